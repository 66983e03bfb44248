/*
 * Paints an activity's status bar in an opaque color that is darkened toward black by an alpha
 * amount. setStatusBarColor2 sets the window flags that let the window draw the bar, then applies
 * the color computed by applyAlpha.
 */
package ui;

import android.app.Activity;
import android.view.WindowManager;

public abstract class StatusBarUtils {
    private static final int fakeStatusBarViewId = ViewIds.statusbarutil_fake_status_bar_view;
    private static final int translucentViewId = ViewIds.statusbarutil_translucent_view;

    private static int applyAlpha(int baseColor, int alpha) {
        if (alpha == 0) {
            return baseColor;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded. For example, 0x808080 with alpha 51
        // gives 128 times 0.8, about 102 per channel, so 0xFF666666; alpha 255 gives opaque black.
        final float alphaRatio = 1.0f - alpha / 255.0f;
        final int tr = (int) (((baseColor >> 16) & 0xFF) * alphaRatio + 0.5);
        final int tg = (int) (((baseColor >> 8) & 0xFF) * alphaRatio + 0.5);
        final int tb = (int) ((baseColor & 0xFF) * alphaRatio + 0.5);
        return 0xFF << 24 | (tr << 16) | (tg << 8) | tb;
    }

    public static void setStatusBarColor2(Activity activity, int colorValue, int alpha) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(applyAlpha(colorValue, alpha));
    }

}
