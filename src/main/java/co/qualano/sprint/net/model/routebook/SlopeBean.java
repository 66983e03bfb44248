/*
 * Holds a climb summary: a list of Climb entries plus a count, total gain, total distance and
 * average VAM and speed. All are nullable wrappers with plain getters and setters.
 */
package co.qualano.sprint.net.model.routebook;

import com.lorvodex.lib.chart.beans.Climb;

import java.util.List;

public class SlopeBean {

    private List<Climb> climbs;
    /**
     * Stored on its own rather than taken from climbs.size(), so nothing here keeps the two in
     * step.
     */
    private Integer number;
    /**
     * Integer, while totalDistance is a Double; setters do no rounding or conversion.
     */
    private Integer totalGain;
    private Double totalDistance;
    private Integer avgVam;
    private Integer avgSpeed;

    public Integer getAvgSpeed() {
        return avgSpeed;
    }

    public Integer getAvgVam() {
        return avgVam;
    }

    public List<Climb> getClimbs() {
        return climbs;
    }

    public Integer getNumber() {
        return number;
    }

    public Double getTotalDistance() {
        return totalDistance;
    }

    public Integer getTotalGain() {
        return totalGain;
    }

    public void setAvgSpeed(Integer avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setAvgVam(Integer avgVam) {
        this.avgVam = avgVam;
    }

    public void setClimbs(List<Climb> climbs) {
        this.climbs = climbs;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setTotalDistance(Double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalGain(Integer totalGain) {
        this.totalGain = totalGain;
    }


}
