/*
 * A LinearLayout that infers whether the soft keyboard has opened or closed from changes in its
 * own height during measurement, and reports that to a single optional listener. Each onMeasure
 * compares the offered height with the height from the last layout before measuring as usual.
 */
package co.qualano.sprint.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 监听软键盘状态变化的布局
 */
public class ListenerKeyboardLayout extends LinearLayout {

    public ListenerKeyboardLayout(Context context) {
        this(context, null);
    }

    public ListenerKeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListenerKeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnKeyboardStateChangeListener onKeyboardStateChangeListener;

    public interface OnKeyboardStateChangeListener {
        void keyboardStateChange(boolean open);
    }

    public void setOnKeyboardStateChangeListener(OnKeyboardStateChangeListener l) {
        this.onKeyboardStateChangeListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The offered size is in pixels, the same unit as getHeight.
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int height = getHeight();
        // Skips the first measure, when no layout has given the view a height yet, and specs that
        // offer size 0.
        if (size != 0 && height != 0) {
            //如果键盘打开
            if (height - size > 100) {
                if (onKeyboardStateChangeListener != null) {
                    onKeyboardStateChangeListener.keyboardStateChange(true);
                }
            }
            //如果键盘关闭
            if (size - height > 100) {
                if (onKeyboardStateChangeListener != null) {
                    onKeyboardStateChangeListener.keyboardStateChange(false);
                }
            }
        }
        // Measuring after the check keeps getHeight at the previous layout's value while it is
        // compared.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
