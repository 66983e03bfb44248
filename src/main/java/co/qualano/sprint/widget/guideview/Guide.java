/*
 * Adds a full-screen MaskView to the activity's decor view. The mask dims the screen, erases a
 * hole over the target on every draw, and holds the component views as children placed by margins.
 * show() and dismiss() check whether maskView is set, so the listener gets exactly one onShown and
 * one onDismiss per cycle, and the guide can be shown again afterwards. The guide reads the
 * builder's fields each time it shows or draws rather than copying them. Changes made to the
 * builder after createGuide therefore still apply.
 */
package co.qualano.sprint.widget.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A first-time guide over an activity: the screen dimmed except around the target view, and the
 * components placed beside it; a tap dismisses it (with auto-dismiss) .
 */
public class Guide {

    private final GuideBuilder builder;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        // A second show before dismiss, or a missing target, does nothing and calls no listener.
        if (maskView != null || builder.targetView == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Posted so that both views have window positions before the bounds are measured.
        // placeComponents returns early if the guide was dismissed before the post ran.
        maskView.post(this::placeComponents);
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onDismiss();
        }
    }

    /**
     * The target's bounds in the mask's coordinates, with the highlight's padding.
     */
    private RectF targetBounds() {
        int[] target = new int[2];
        int[] mask = new int[2];
        builder.targetView.getLocationInWindow(target);
        maskView.getLocationInWindow(mask);
        // Both locations are in window coordinates, so subtracting the mask's gives the target's
        // position inside the mask. For example, a 200x80 target at (100, 400) with the mask at
        // (0, 0) and padding 10 gives 90,390 to 310,490.
        float left = target[0] - mask[0] - builder.paddingLeft;
        float top = target[1] - mask[1] - builder.paddingTop;
        return new RectF(left, top,
                target[0] - mask[0] + builder.targetView.getWidth() + builder.paddingRight,
                target[1] - mask[1] + builder.targetView.getHeight() + builder.paddingBottom);
    }

    private void placeComponents() {
        if (maskView == null) {
            return;
        }
        RectF bounds = targetBounds();
        LayoutInflater inflater = LayoutInflater.from(maskView.getContext());
        for (Component component : builder.components) {
            View view = component.getView(inflater, null);
            // Unlimited specs let the view take the size it asks for. That size is then fixed in
            // its layout params, so the frame does not resize it.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            float x;
            float y;
            switch (component.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    // The view's right edge meets the left edge of the bounds.
                    x = bounds.left - width;
                    y = fit(component.getFitPosition(), bounds.top, bounds.bottom, height);
                    break;
                case Component.ANCHOR_RIGHT:
                    x = bounds.right;
                    y = fit(component.getFitPosition(), bounds.top, bounds.bottom, height);
                    break;
                case Component.ANCHOR_TOP:
                    x = fit(component.getFitPosition(), bounds.left, bounds.right, width);
                    y = bounds.top - height;
                    break;
                case Component.ANCHOR_OVER:
                    x = fit(component.getFitPosition(), bounds.left, bounds.right, width);
                    y = bounds.top;
                    break;
                case Component.ANCHOR_BOTTOM:
                default:
                    x = fit(component.getFitPosition(), bounds.left, bounds.right, width);
                    y = bounds.bottom;
                    break;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = (int) x + component.getXOffset();
            params.topMargin = (int) y + component.getYOffset();
            maskView.addView(view, params);
        }
    }

    private static float fit(int fitPosition, float start, float end, int size) {
        if (fitPosition == Component.FIT_END) {
            return end - size;
        }
        if (fitPosition == Component.FIT_CENTER) {
            // Centres the view on the span. For example, bounds 90..310 and a width of 100 give
            // (400 - 100) / 2 = 150, so the view spans 150..250 around 200.
            return (start + end - size) / 2f;
        }
        // FIT_START and any unknown value align the view to the start edge.
        return start;
    }

    private class MaskView extends FrameLayout {

        private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context) {
            super(context);
            // FrameLayout skips onDraw by default, so this is needed for the dim and the hole to
            // be painted.
            setWillNotDraw(false);
            // The software layer gives CLEAR a layer of this view's own to erase. The hole then
            // shows the activity underneath rather than a blank.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dimPaint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            if (!builder.overlayTarget) {
                RectF bounds = targetBounds();
                // Style 1 draws a circle whose diameter is the larger side, so it covers the whole
                // bounds. Any other style draws a rounded rectangle with the builder's corner
                // radius.
                if (builder.graphStyle == 1) {
                    canvas.drawCircle(bounds.centerX(), bounds.centerY(),
                            Math.max(bounds.width(), bounds.height()) / 2f, clearPaint);
                } else {
                    canvas.drawRoundRect(bounds, builder.corner, builder.corner, clearPaint);
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && builder.autoDismiss) {
                dismiss();
            }
            // Every touch that reaches the mask is consumed, so the activity underneath gets none
            // while the guide is shown. Without autoDismiss, the guide stays until dismiss() is
            // called.
            return true;
        }
    }
}
