/*
 * Reads the zones array of the stored zone JSON into the bounds and percent arrays the getters
 * return. For two zones {min 100, max 120, percent 33.4} and {min 120, max 150, percent 66.6} it
 * gives sections [0, 100, 120, 150] and percents [33, 67].
 */
package segment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The heart-rate zones of a workout, from the zone data stored with it (the JSON of a HeartRateZoneData):
 * the zone bounds (0, then the lower bound of each zone, then the upper bound of the last) and the share of
 * the time in each zone, in whole percent.
 */
public class HeartRateSegmentParser {

    private final int[] sections;
    private final int[] percents;

    /** Throws IllegalArgumentException on text that is not heart-rate zone data. */
    public HeartRateSegmentParser(String zoneDataJson) {
        try {
            JSONArray zones = new JSONObject(zoneDataJson).getJSONArray("zones");
            int count = zones.length();
            // Two slots more than zones: slot 0 keeps the default 0 and the last slot takes the
            // last zone's max; with no zones both slots stay 0.
            sections = new int[count + 2];
            percents = new int[count];
            for (int i = 0; i < count; i++) {
                JSONObject zone = zones.getJSONObject(i);
                sections[i + 1] = zone.optInt("min");
                percents[i] = (int) Math.round(zone.optDouble("percent", 0));
                if (i == count - 1) {
                    sections[count + 1] = zone.optInt("max");
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("not heart-rate zone data: " + zoneDataJson, e);
        }
    }

    public int[] getSections() {
        return sections;
    }

    public int[] getPercents() {
        return percents;
    }
}
