/*
 * Measures an image view from the width spec size alone once a drawable is set, overriding the
 * height spec; with no drawable the normal ImageView measuring applies.
 */
package com.lorvodex.lib.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with card_view style : height equals width,
 * or follows the drawable's aspect ratio when the base type is 1
 */

public class CardImageView extends AppCompatImageView {

    /**
     * Any value other than 1, including this default, gives a square view.
     */
    private int baseType = 2;

    public CardImageView(Context context) {
        super(context);
    }

    public CardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getBaseType() {
        return baseType;
    }

    /**
     * Only stores the mode; it takes effect at the next measure pass.
     */
    public void setScaleType(int baseType) {
        this.baseType = baseType;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height;
            if (baseType == 1) {
                // Example: width 300 with a 400 x 200 drawable gives 300 * 200 / 400 = 150.
                height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            } else {
                height = width;
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
