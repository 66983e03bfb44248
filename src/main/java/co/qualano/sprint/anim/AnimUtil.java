/*
 * Builds the top or bottom bar slide-and-fade animation: each factory creates the set with a
 * shared interpolator, has onCreate set the context, offset y and show-or-hide direction, then
 * attaches the caller's listener before returning it.
 */
package co.qualano.sprint.anim;

import android.content.Context;
import android.view.animation.Animation;

public class AnimUtil {

    public static MapTopBarAnim getTopAnim(Context context, int y, boolean showAnim,
            Animation.AnimationListener listener) {
        MapTopBarAnim anim = new MapTopBarAnim(true);
        anim.onCreate(context, y, showAnim);
        anim.setAnimationListener(listener);
        return anim;
    }

    public static MapbottomBarAnim getBottomAnim(Context context, int y, boolean showAnim,
            Animation.AnimationListener listener) {
        MapbottomBarAnim anim = new MapbottomBarAnim(true);
        anim.onCreate(context, y, showAnim);
        anim.setAnimationListener(listener);
        return anim;
    }
}
