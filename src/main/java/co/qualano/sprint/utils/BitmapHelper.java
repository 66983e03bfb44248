/*
 * A single static helper that draws any drawable into a bitmap of a fixed size.
 */
package co.qualano.sprint.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers for the workout icons (SpliceIconUtil).
 */
public class BitmapHelper {

    /**
     * Draws the drawable scaled to width x height pixels into a new bitmap; a null drawable gives
     * null.
     */
    public static Drawable zoomDrawable(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        }
        // Width and height must be positive, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This also changes the bounds of the drawable that was passed in, not only of the new
        // copy.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return new BitmapDrawable(null, bitmap);
    }
}
