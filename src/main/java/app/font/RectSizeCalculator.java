/*
 * Single-method contract turning a height and a RectF into an int.
 */
package app.font;

import android.graphics.RectF;

public interface RectSizeCalculator {

    int measure(int height, RectF rect);
}
