/*
 * Turns dp into whole pixels by the display density and pixels back into unrounded dp; dpToPx is
 * dp2px under another name.
 */
package co.qualano.sprint.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp / px conversion from the display density. The forms without a context use the system display.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        return toPixels(Resources.getSystem().getDisplayMetrics().density, dp);
    }

    public static int dp2px(Context context, float dp) {
        return toPixels(context.getResources().getDisplayMetrics().density, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    private static int toPixels(float density, float dp) {
        // The cast truncates toward zero, so half a pixel is added with the sign of dp: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5, and -3 dp gives -5.
        return (int) (dp * density + (dp < 0 ? -0.5f : 0.5f));
    }
}
