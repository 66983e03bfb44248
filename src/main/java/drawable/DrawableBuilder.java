/*
 * Collects corner, fill and stroke settings in fields and turns them into a new GradientDrawable
 * on each build call, so one builder can make several backgrounds. Fill and stroke are boxed
 * Integers left null until set, so build applies only what was set, and a color of 0 still counts
 * as set. Each naming pair forwards to one implementation.
 */
package drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

/**
 * Builds rounded-rectangle backgrounds: {@code DrawableBuilder.of(context).cornerRadius(4).solidColor(R.color.x).build()}
 * (the screens call it by two sets of names). Corner radii are in dp; solidColor takes a color resource,
 * selectedSolidColor and strokeColor a color.
 */
public class DrawableBuilder {

    private final Context context;
    private float cornerRadiusDp;
    private Integer solidColor;
    private int strokeWidth;
    private Integer strokeColor;

    private DrawableBuilder(Context context) {
        this.context = context;
    }

    public static DrawableBuilder of(Context context) {
        return new DrawableBuilder(context);
    }

    public static DrawableBuilder create(Context context) {
        return of(context);
    }

    public DrawableBuilder cornerRadius(float dp) {
        cornerRadiusDp = dp;
        return this;
    }

    public DrawableBuilder solidColor(int colorRes) {
        // The resource is resolved into a color int at call time, using this builder's context.
        solidColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    /** The fill of the background of a selected item. */
    public DrawableBuilder selectedSolidColor(int color) {
        // Shares the fill field with solidColor, so whichever of the two is called last sets the
        // fill.
        solidColor = color;
        return this;
    }

    public DrawableBuilder strokeColor(int widthPx, int color) {
        // The width is used as pixels; it is not converted the way the corner radius is.
        strokeWidth = widthPx;
        strokeColor = color;
        return this;
    }

    public DrawableBuilder corner(float dp) {
        return cornerRadius(dp);
    }

    public DrawableBuilder solid(int colorRes) {
        return solidColor(colorRes);
    }

    /** As {@link #selectedSolidColor}. */
    public DrawableBuilder strokeColor(int color) {
        return selectedSolidColor(color);
    }

    /** As {@link #strokeColor(int, int)}. */
    public DrawableBuilder stroke(int widthPx, int color) {
        return strokeColor(widthPx, color);
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // dp times density gives pixels: 4 dp at density 2.75 is 11 px. An unset radius gives
        // square corners.
        drawable.setCornerRadius(cornerRadiusDp * context.getResources().getDisplayMetrics().density);
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (strokeColor != null) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
