/*
 * Draws a small rounded red badge that shows a count, or a dot when empty, and attaches itself on
 * top of another view. toTargetView adds the badge to the target's FrameLayout parent. Otherwise
 * it wraps the target in a new FrameContainer at the same index so the two can overlap, and that
 * container hides the badge on touch when auto-hide was on at attach time. The count lives only as
 * the text, so increment and decrement parse it and write it back through setText, which also
 * sizes the badge and shows or hides it. Static helpers keep a per-view "first time" flag in
 * SharedManager.
 */
package co.qualano.sprint.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import co.qualano.sprint.storage.SharedManager;

public class BadgeView extends AppCompatTextView {

    /**
     * When true, null or empty text hides the badge instead of drawing a dot.
     */
    private boolean mHideOnNull = true;
    /**
     * Copied into the wrapper only when toTargetView builds one, so later changes and the
     * FrameLayout-parent case are unaffected.
     */
    private boolean autoHide = false;

    private OnHideListener onHideListener;

    /**
     * Non-static inner class holding the target and the badge; it keeps its own copies of autoHide
     * and the listener, taken at attach time.
     */
    class FrameContainer extends FrameLayout {
        View badge;
        private OnHideListener onHideListener;

        public boolean isAutoHide() {
            return autoHide;
        }

        public FrameContainer setAutoHide(boolean autoHide) {
            this.autoHide = autoHide;
            return this;
        }

        boolean autoHide = false;

        public FrameContainer(@NonNull Context context) {
            super(context);
        }

        public FrameContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public FrameContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public FrameContainer setBadge(View badge) {
            this.badge = badge;
            return this;
        }

        public FrameContainer setOnHideListener(OnHideListener onHideListener) {
            this.onHideListener = onHideListener;
            return this;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Hides on ACTION_DOWN before normal dispatch, so the touch still reaches the target;
            // the listener fires on every down while auto-hide is on, even if the badge is already
            // gone.
            if (ev.getAction() == MotionEvent.ACTION_DOWN && autoHide && null != badge) {
                badge.setVisibility(GONE);
                if (null != onHideListener) onHideListener.onHide();
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return super.onTouchEvent(event);
        }

        public View getBadge() {
            return badge;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }

    public BadgeView(Context context) {
        this(context, null);
    }

    /**
     * Applies the same dp margin to all four sides.
     */
    public BadgeView setBadgeMargin(int dipValue) {
        return setBadgeMargin(dipValue, dipValue, dipValue, dipValue);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView setBadgeMargin(int leftDipValue, int topDipValue, int rightDipValue, int bottomDipValue) {
        // Relies on the FrameLayout.LayoutParams set in init. Each dp value is rounded to pixels,
        // e.g. 4 dp at density 2.0 gives 8.5, which truncates to 8 px.
        FrameLayout.LayoutParams badgeLayoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        badgeLayoutParams.leftMargin = dip2Px(leftDipValue);
        badgeLayoutParams.topMargin = dip2Px(topDipValue);
        badgeLayoutParams.rightMargin = dip2Px(rightDipValue);
        badgeLayoutParams.bottomMargin = dip2Px(bottomDipValue);
        setLayoutParams(badgeLayoutParams);
        return this;
    }

    /**
     * Set only when a wrapper is built, and it holds the latest one.
     */
    private FrameLayout badgeContainer;

    // The target also can be a TabWidget's child.
    public BadgeView toTargetView(View target) {
        // Detaching first lets the badge move between targets; a null target leaves it detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) return this;
        // A FrameLayout parent can already stack children, so the badge is added there directly,
        // with clipping off so it may draw past the parent's bounds.
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).setClipChildren(false);
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            // use a new FrameLayout instead.
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            // The target's position is kept so the wrapper takes its place in the parent's child
            // order.
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);
            badgeContainer = new FrameContainer(getContext()).setBadge(this).setAutoHide(isAutoHide()).setOnHideListener(onHideListener);
            // The wrapper takes over the target's original layout params, and the target is then
            // set to fill the wrapper (-1 is match-parent).
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            badgeContainer.setClipChildren(false);
            badgeContainer.setLayoutParams(parentLayoutParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            parentContainer.addView(badgeContainer, groupIndex, parentLayoutParams);
            badgeContainer.addView(target);
            // Added after the target, so the badge draws on top of it.
            badgeContainer.addView(this);
        } else if (target.getParent() == null) {
            // With no parent nothing is attached; only an error is logged.
            Log.e(getClass().getSimpleName(), "ParentView is needed");
        }
        return this;
    }

    public void toTargetView(TabWidget target, int tabIndex) {
        // Attaches to the tab view at tabIndex.
        View tabView = target.getChildTabViewAt(tabIndex);
        toTargetView(tabView);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private int dip2Px(float dip) {
        // Rounds to the nearest pixel: 18 dp at density 2.625 is 47.25, plus 0.5 gives 47.75,
        // which truncates to 47 px.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getKey(@NonNull View view) {
        // The key joins class name and id, so views of one class that share an id, including the
        // no-id value -1, share a single flag.
        return "guide_" + view.getClass().getName() + "_" + view.getId();
    }

    private void init() {
        // FrameLayout params already present are kept; otherwise the badge wraps its content and
        // sits at the top right.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP | Gravity.RIGHT;
            setLayoutParams(lp);
        }
        // Default look: red fill with 99 dp corners, far larger than the 8 or 18 dp sizes that
        // setText applies.
        setBackground(99, Color.parseColor("#FE4545"));
        setGravity(Gravity.CENTER);
    }

    public static void setNotFirst(View view) {
        // After this, shouldShowByFirstTime returns false for any view with the same key.
        SharedManager.getInstance().setValue(BadgeView.getKey(view), false);
    }

    public static boolean shouldShowByFirstTime(View view) {
        String key = BadgeView.getKey(view);
        // A key that was never stored counts as true, so each new view shows the first time.
        return SharedManager.getInstance().getBoolean(key, true);
    }

    /**
     * decrement the badge number
     *
     * @param offset the amount
     */
    public void decrementBadgeCount(int offset) {
        incrementBadgeCount(-offset);
    }

    /**
     * Returns null for text that is not a plain integer, e.g. "" or "99+", while "5" gives 5.
     */
    public Integer getBadgeCount() {
        if (this.getText() == null) return null;
        String text = this.getText().toString();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public int getBadgeGravity() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        return lp.gravity;
    }

    public int[] getBadgeMargin() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        return new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
    }

    public OnHideListener getOnHideListener() {
        return this.onHideListener;
    }

    public BadgeView hideBadge() {
        setVisibility(GONE);
        return this;
    }

    /**
     * increment the badge number
     *
     * @param offset the amount
     */
    public void incrementBadgeCount(int offset) {
        // Non-numeric text counts as zero, so incrementing a dot by 3 shows "3"; zero or negative
        // results are still shown.
        Integer number = getBadgeCount();
        int value;
        if (number != null) {
            value = number + offset;
        } else {
            value = offset;
        }
        setBadgeCount(value);
    }

    public boolean isAutoHide() {
        return autoHide;
    }

    public boolean isHideOnNull() {
        return mHideOnNull;
    }

    public BadgeView setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    public BadgeView setBackground(int cornerDipValue, int badgeColor) {
        float cornerRadius = dip2Px(cornerDipValue);
        // RoundRectShape takes an x and y radius for each of the four corners, so eight equal
        // values round every corner alike.
        float[] cornerRadiusArray = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        RoundRectShape roundRectShape = new RoundRectShape(cornerRadiusArray, null, null);
        ShapeDrawable bgDrawable = new ShapeDrawable(roundRectShape);
        bgDrawable.getPaint().setColor(badgeColor);

        setBackground(bgDrawable);
        return this;
    }

    public BadgeView setBadgeCount(int count) {
        // The text goes through the overridden setText, which sizes the badge; the badge is then
        // forced visible, even for a count of 0.
        setText(String.valueOf(count), TextView.BufferType.NORMAL);
        setVisibility(VISIBLE);
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.gravity = gravity;
        this.setLayoutParams(lp);
        return this;
    }

    public BadgeView setHideOnNull(boolean hideOnNull) {
        mHideOnNull = hideOnNull;
        // The current text is re-applied so the new rule takes effect at once, e.g. turning it off
        // on an empty badge shows the dot.
        setText(getText());
        return this;
    }

    public BadgeView setOnHideListener(OnHideListener listener) {
        this.onHideListener = listener;
        return this;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Visibility and size are decided before super.setText, and the text is stored even when
        // the badge is hidden.
        if (isHideOnNull() && (text == null || text.toString().isEmpty())) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Empty text with hideOnNull off draws an 8 dp dot with 5 dp padding on each side.
            if (text == null || text.toString().isEmpty()) {
                //原点
                setWidth(dip2Px(8));
                setHeight(dip2Px(8));
                setPadding(dip2Px(5), dip2Px(5), dip2Px(5), dip2Px(5));
            } else {
                // Any text gets a fixed 18 dp square with white bold 8 sp type and no padding, so
                // longer counts get no extra room.
                setWidth(dip2Px(18));
                setHeight(dip2Px(18));
                setTextColor(Color.WHITE);
                setTypeface(Typeface.DEFAULT_BOLD);
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                setPadding(0, 0, 0, 0);
            }
        }
        super.setText(text, type);
    }

    /**
     * Called by the wrapper each time it hides the badge on touch; hideBadge does not call it.
     */
    public interface OnHideListener {
        public void onHide();
    }
}
