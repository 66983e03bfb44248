package com.allen.library.shape;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for the shape builder of the com.allen.library widget library (not served here): the
 * solid colour and corner radius of a rounded rectangle, set as a view's background by
 * {@link #into(View)}.
 */
public class ShapeBuilder {

    private int solidColor = Color.TRANSPARENT;
    private float cornerRadius;

    public ShapeBuilder setShapeSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public ShapeBuilder setCornerRadius(float radius) {
        this.cornerRadius = radius;
        return this;
    }

    public void into(View view) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(cornerRadius);
        view.setBackground(drawable);
    }
}
