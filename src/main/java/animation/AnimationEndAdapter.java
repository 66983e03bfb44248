/*
 * Lets a listener be written by overriding only the callbacks it needs; every callback here does
 * nothing.
 */
package animation;

import android.view.animation.Animation;

/**
 * An {@link Animation.AnimationListener} with empty methods, for callers that only act when the
 * animation ends and override {@link #onAnimationEnd(Animation)}.
 */
public abstract class AnimationEndAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Empty as well, so a subclass that does not override it ignores the end too.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
