/*
 * A text view title that opens and closes a dropdown popup holding an inflated content view each
 * time it is clicked. initAttributes reads the styled attributes, sets up the title, builds the
 * popup and wires the listeners. togglePopup shows the popup below the title with the configured
 * size and offsets, switches the title to its selected colour and can dim the host activity's
 * window. Closing it by any route, detaching the view included, runs the dismiss listener, which
 * restores the title colour and, after a short delay, the window alpha.
 */
package com.lorvodex.lib.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvodex.lib.common.Style;
import com.lorvodex.lib.common.Styleable;

/**
 * A TextView clickable and expand content view
 */

public class ExpandableSpinner extends AppCompatTextView {

    /**
     * Title bar click listener
     */
    public interface OnTitleClickListener {
    }

    /**
     * Offsets passed to showAsDropDown, in pixels from the title's bottom-left corner.
     */
    private int xOffset;

    private int yOffset;

    /**
     * When true, yOffset is reduced by the view's height once the view is laid out.
     */
    private boolean alignTop;

    /**
     * The expand content popup window
     */
    private DropdownPopup popup;

    /**
     * Content view
     */
    private View popupView;

    /**
     * The title's text colour before selection, restored whenever the popup closes.
     */
    private int titleColor;

    private int titleSelectedColor;

    /**
     * Popup window size
     */
    private int expandWidth;
    private int expandHeight;

    /**
     * Read on every show and every dismiss: 0.4 window alpha while open, 1 after closing.
     */
    private boolean darkBackground;

    public ExpandableSpinner(Context context) {
        this(context, null);
    }

    public ExpandableSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle, int style) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ExpandableSpinner, defStyle, style);
        String title = a.getString(Styleable.ExpandableSpinner_title_text);
        titleSelectedColor = a.getColor(Styleable.ExpandableSpinner_title_selected_color, Color.parseColor("#0099CC"));
        Drawable title_background = a.getDrawable(Styleable.ExpandableSpinner_title_background);
        Drawable expand_background = a.getDrawable(Styleable.ExpandableSpinner_expand_background);
        // Read as plain integers, so they are pixel counts or the layout constants -1 (match
        // parent) and -2 (wrap content), handed straight to the popup.
        expandHeight = a.getInteger(Styleable.ExpandableSpinner_expand_height, LinearLayout.LayoutParams.MATCH_PARENT);
        expandWidth = a.getInteger(Styleable.ExpandableSpinner_expand_width, LinearLayout.LayoutParams.MATCH_PARENT);
        int layoutId = a.getResourceId(Styleable.ExpandableSpinner_expand_layout, -1);
        alignTop = a.getBoolean(Styleable.ExpandableSpinner_expand_align_top, false);
        xOffset = a.getDimensionPixelSize(Styleable.ExpandableSpinner_expand_x_offset, 0);
        yOffset = a.getDimensionPixelSize(Styleable.ExpandableSpinner_expand_y_offset, 0);
        darkBackground = a.getBoolean(Styleable.ExpandableSpinner_expand_background_dark, false);
        // The default -1 means no layout was given; the throwaway LinearLayout parent lets the
        // root's layout params be resolved without attaching it.
        if (layoutId > 0) {
            popupView = LayoutInflater.from(context).inflate(layoutId, new LinearLayout(context), false);
        }
        a.recycle();

        this.setText(title);
        // Captured after setText and before any selection, so it is the colour the title returns
        // to.
        titleColor = this.getCurrentTextColor();
        this.setBackground(title_background);

        // Initialize the popup window
        popup = new DropdownPopup(context, attrs, defStyle);
        // Without an expand_background the popup gets a plain white background.
        if (expand_background == null) {
            expand_background = new ColorDrawable(Color.WHITE);
        }
        popup.setBackgroundDrawable(expand_background);
        if (popupView != null) {
            popup.setContentView(popupView);
        }
        // A focusable popup takes key input such as the back key, which dismisses it.
        popup.setFocusable(true);
        popup.setAnimationStyle(Style.drop_popup_anim_style);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTitleSelected(false);
                if (darkBackground) {
                    // Restore background alpha after dismiss popup windows
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setBackgroundAlpha(1f);
                        }
                    }, 300);
                }
            }
        });

        // The click listener
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup();
            }
        });
        // When aligned to top, shift the popup up by the view's height once it is laid out
        post(new Runnable() {
            @Override
            public void run() {
                yOffset += alignTop ? -getHeight() : 0;
            }
        });
    }

    public void togglePopup() {
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            setTitleSelected(true);
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);

            popup.setWidth(expandWidth);
            popup.setHeight(expandHeight);
            // The popup hangs below the title's bottom edge, shifted by the offsets; with alignTop
            // a 48 px title adds -48, putting the popup's top at the title's top.
            popup.showAsDropDown(ExpandableSpinner.this, xOffset, yOffset);
            if (darkBackground) {
                setBackgroundAlpha(0.4f);
            }
        }
    }

    private void setBackgroundAlpha(float alpha) {
        Context context = getContext();
        // Only an Activity context has a window to dim; with any other context this does nothing,
        // and the alpha covers the whole window, title included.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }

    private void setTitleSelected(boolean selected) {
        setTextColor(selected ? titleSelectedColor : titleColor);
    }

    public OnTitleClickListener getOnTitleClickListener() {
        return null;
    }

    public View getPopupView() {
        return popupView;
    }

    public void setPopupView(View popupView) {
        this.popupView = popupView;
        if (popup != null) {
            popup.setContentView(popupView);
        }
    }

    public void setTitle(String title) {
        this.setText(title);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
    }

    public void setAnimationStyle(int styleId) {
        popup.setAnimationStyle(styleId);
    }

    public void setOutsideTouchable(boolean touchable) {
        popup.setOutsideTouchable(touchable);
    }

    public void setBackgroundDark(boolean darkBackground) {
        this.darkBackground = darkBackground;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Close popup window when the view is detached
        if (popup.isShowing()) {
            // Dismissing runs the dismiss listener, so the title colour and window alpha are reset
            // too.
            popup.dismiss();
        }
    }

    /**
     * Popup window holding the expand content
     */
    class DropdownPopup extends PopupWindow {

        GestureDetector gd = new GestureDetector(getContext(), new
                GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        Log.i("GestureDetector", "detector");
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }
                });

        /**
         * Built from the spinner's own attributes and style, so PopupWindow attributes in the same
         * XML apply to it.
         */
        public DropdownPopup(Context context, AttributeSet attrs, int defStyleAttr) {
            this(context, attrs, defStyleAttr, 0);
        }

        public DropdownPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            setupPopup();
        }

        private void setupPopup() {
            Log.i("set ", "touch");
            // With INPUT_METHOD_FROM_FOCUSABLE the popup's keyboard interaction follows its
            // focusable flag, which initAttributes sets to true.
            setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        }
    }
}
