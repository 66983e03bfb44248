/*
 * Compares two dotted version strings by their numeric parts and returns 1, -1 or 0.
 */
package co.qualano.sprint.ui.devices.xoss.fg.utils;

import android.util.Log;

public class NewVersionHelper {


    public static int compareVersion(final String version1, final String version2) {
        // Null or empty input on either side counts as equal.
        if (version1 == null || version2 == null || version1.isEmpty() || version2.isEmpty()) {
            return 0;
        }
        try {
            // compare number, not letters
            String verTag1 = version1.replaceAll("[a-zA-Z]", "");
            String verTag2 = version2.replaceAll("[a-zA-Z]", "");
            if (verTag1.equals(verTag2)) {
                return 0;
            }
            String[] version1Array = verTag1.split("\\.");
            String[] version2Array = verTag2.split("\\.");
            Log.d("HomePageActivity", "version1Array==" + version1Array.length);
            Log.d("HomePageActivity", "version2Array==" + version2Array.length);
            int minLen = Math.min(version1Array.length, version2Array.length);
            Log.d("HomePageActivity", "verTag2=2222=" + version1Array[0]);
            int diff = 0;
            //first compare version digit size
            int idx = 0;
            // Walks the shared prefix until the first pair that differs; diff holds that
            // difference or stays 0.
            while (idx < minLen && (diff = Integer.parseInt(version1Array[idx]) - Integer.parseInt(version2Array[idx])) == 0) {
                idx += 1;
            }
            // With an equal prefix, any nonzero leftover part decides: "1.2.1" vs "1.2" gives 1,
            // while "1.2.0" vs "1.2" gives 0.
            if (diff == 0) {
                for (int i = idx; i < version1Array.length; i++) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1;
                    }
                }

                for (int i = idx; i < version2Array.length; i++) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return -1;
                    }
                }
                return 0;
            } else {
                return diff > 0 ? 1 : -1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


}
