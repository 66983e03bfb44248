/*
 * Holds three parallel int arrays and turns them into one JSON object under the keys sections,
 * counts and percents, and back again through the string constructor. The array constructor and
 * the getters hand over the very same array references, so writing into an array a getter returned
 * changes what serialize writes later. Both directions go element by element through toInts and
 * toArray.
 */
package segment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cadence zones of a workout: the lower bound of each zone, the number of track points in each and
 * their share in percent. Stored with the workout as the text {@link #serialize()} gives.
 */
public class CadenceSegmentParser {

    private final int[] sections;
    private final int[] counts;
    private final int[] percents;

    public CadenceSegmentParser(int[] sections, int[] counts, int[] percents) {
        this.sections = sections;
        this.counts = counts;
        this.percents = percents;
    }

    /** Reads the text {@link #serialize()} gives; throws IllegalArgumentException on other text. */
    public CadenceSegmentParser(String serialized) {
        try {
            JSONObject json = new JSONObject(serialized);
            // A missing key or an element that is not a number makes org.json throw JSONException,
            // which is caught below; reading stops at the first failure.
            sections = toInts(json.getJSONArray("sections"));
            counts = toInts(json.getJSONArray("counts"));
            percents = toInts(json.getJSONArray("percents"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a cadence segment: " + serialized, e);
        }
    }

    public String serialize() {
        try {
            JSONObject json = new JSONObject();
            json.put("sections", toArray(sections));
            json.put("counts", toArray(counts));
            json.put("percents", toArray(percents));
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public int[] getSections() {
        return sections;
    }

    public int[] getCounts() {
        return counts;
    }

    public int[] getPercents() {
        return percents;
    }

    private static int[] toInts(JSONArray array) throws JSONException {
        // Sized from the JSON array, so an empty array gives an empty int array rather than
        // failing.
        int[] values = new int[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.getInt(i);
        }
        return values;
    }

    private static JSONArray toArray(int[] values) {
        JSONArray array = new JSONArray();
        for (int value : values) {
            array.put(value);
        }
        return array;
    }
}
