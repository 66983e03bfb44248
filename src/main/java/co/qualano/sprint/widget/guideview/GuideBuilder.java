/*
 * Collects the settings that Guide reads from these package-private fields. Each setter returns
 * the builder for chaining. createGuide passes the builder itself, so later changes reach the
 * guide. The defaults are alpha 150, auto-dismiss on, the target cut out, no padding, square
 * corners and a rectangular highlight.
 */
package co.qualano.sprint.widget.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link Guide}: the view to highlight, the dimming, the highlight's padding, corners
 * and shape (0 rectangle, 1 circle), whether a tap anywhere dismisses it, and its components.
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 150;
    boolean autoDismiss = true;
    boolean overlayTarget;
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    int corner;
    int graphStyle;
    OnVisibilityChangedListener onVisibilityChangedListener;
    /**
     * Components are placed in the order they are added, and a later one is drawn above an earlier
     * one where they overlap.
     */
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * The dimming's alpha, 0 to 255.
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * Whether the dimming also covers the target (it is not cut out).
     */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        // Sets all four sides. A single-side setter called afterwards overrides its own side.
        paddingLeft = paddingTop = paddingRight = paddingBottom = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        paddingLeft = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingRight(int padding) {
        paddingRight = padding;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    /**
     * 1 selects a circle; every other value selects the rounded rectangle.
     */
    public GuideBuilder setHighTargetGraphStyle(int graphStyle) {
        this.graphStyle = graphStyle;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
