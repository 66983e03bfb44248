/*
 * Converts density-independent pixels to physical pixels using the system display density.
 */
package co.qualano.sprint.utils.kt;

import android.content.res.Resources;

public final class DimenUtilsKt {
    
    public static final float getDpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
