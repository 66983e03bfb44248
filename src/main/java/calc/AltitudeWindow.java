/*
 * Holds state for an altitude window: running distance and altitude sums, a count, a
 * LimitedLinkedList created with limit 8, elevation, grade and fixed 0.7/0.3 weights. reset clears
 * the sums, count, list and outputs, but leaves lastAltitude and the weights as the constructor
 * set them.
 */
package calc;

import com.lorvodex.lib.core.utils.LimitedLinkedList;

/**
 * 高度累计
 */

public class AltitudeWindow {
    private double distanceSum;
    private double altitudeSum;
    private float lastAltitude;
    private int count;

    private LimitedLinkedList points;
    private float elevation;
    private float grade;

    private final float keepWeight;
    private final float newWeight;


    public AltitudeWindow() {
        lastAltitude = -50000;
        points = new LimitedLinkedList(8);
        keepWeight = 0.7f;
        newWeight = 0.3f;
    }


    public void reset() {
        points.clear();
        distanceSum = 0;
        altitudeSum = 0;
        count = 0;
        elevation = 0;
        grade = 0;
    }
}
