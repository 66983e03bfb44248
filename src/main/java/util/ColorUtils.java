/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package util;

import android.content.res.Resources;

/**
 * Color helpers for the data-binding expressions that hand over a color resource id.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * The color value of colorRes, or 0 (transparent) when there are no resources or no id.
     */
    public static int resolve(Resources resources, int colorRes) {
        if (resources == null || colorRes == 0) {
            return 0;
        }
        // A null theme resolves the color without theme attributes; an id that names no resource
        // makes getColor throw.
        return resources.getColor(colorRes, null);
    }
}
