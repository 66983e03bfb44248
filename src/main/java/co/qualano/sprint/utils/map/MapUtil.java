/*
 * Renders a view off-screen into a drawable and formats metre values as display strings. Distances
 * switch to kilometres at 1000 m, and altitudes are rounded to whole metres.
 */
package co.qualano.sprint.utils.map;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.text.DecimalFormat;

public class MapUtil {
    public static Drawable convertView(View view) {
        // Unspecified measure specs let the view take its own natural size. The view must be
        // measured and laid out before the drawing cache has anything to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getResources(), Bitmap.createBitmap(bmp));
        view.destroyDrawingCache();
        return bitmapDrawable;
    }

    /**
     * 根据米为单位的距离，返回需要展示的字符串，
     * 例如：1000m  返回 1.00km ,935m 返回 935m, 9356 返回9.36km
     */
    public static String formatDistance(double m) {
        String unit = "m";
        DecimalFormat format = new DecimalFormat();
        if (m < 1000) {
            format.applyPattern("0");
        } else {
            // Example: 9356 becomes 9.356, which prints with pattern 0.00 as 9.36km. 935 stays
            // under 1000 and prints as 935m.
            m /= 1000D;
            unit = "km";
            format.applyPattern("0.00");
        }
        return format.format(m) + unit;
    }
    public static String formatAltitude(double m) {
        String unit = "m";
        DecimalFormat format = new DecimalFormat();
        // Pattern 0 drops the fraction, so 123.6 prints as 124m.
        format.applyPattern("0");
        return format.format(m) + unit;
    }


}
