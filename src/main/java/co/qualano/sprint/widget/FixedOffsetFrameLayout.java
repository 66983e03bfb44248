/*
 * A FrameLayout whose constructors only chain to the superclass and whose onLayout override hands
 * every call straight to it, so children are measured and placed exactly as in a plain
 * FrameLayout.
 */
package co.qualano.sprint.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class FixedOffsetFrameLayout extends FrameLayout {
    public FixedOffsetFrameLayout(@NonNull Context context) {
        super(context);
    }

    public FixedOffsetFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedOffsetFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Callable only on API 21 or newer, where FrameLayout offers the four-argument constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FixedOffsetFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The bounds are handed on as given, so children are placed within this view's own span.
        super.onLayout(changed, left, top, right, bottom);
    }
}
