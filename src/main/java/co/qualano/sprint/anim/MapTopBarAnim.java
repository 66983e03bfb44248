/*
 * Slides the map's top bar vertically while fading it, as one 200 ms animation set. Create it,
 * then call onCreate once before starting it: onCreate stores the context, distance and direction,
 * and init builds both child animations from them.
 */
package co.qualano.sprint.anim;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class MapTopBarAnim extends AnimationSet {

    private Context mContext = null;
    private int mTranY = 0;

    private boolean mbDoShowAnim = false;// true is show animation else hide

    private TranslateAnimation mAnimTrans = null;
    private AlphaAnimation mAnimAlpha = null;


    public MapTopBarAnim(boolean shareInterpolator) {
        super(shareInterpolator);
    }

    private void init() {

        if (mbDoShowAnim) {
            // Show starts y pixels above the resting place, e.g. y = 120 moves from -120 to 0
            // while alpha rises from 0 to 1.
            mAnimTrans = new TranslateAnimation(0, 0, -mTranY, 0);
            mAnimAlpha = new AlphaAnimation(0, 1);
        } else {
            mAnimTrans = new TranslateAnimation(0, 0, 0, -mTranY);
            mAnimAlpha = new AlphaAnimation(1, 0);
        }

        addAnimation(mAnimTrans);
        addAnimation(mAnimAlpha);

        setDuration(200);
        // Keeps the end state after finishing, so a hidden bar stays faded out and shifted up.
        setFillAfter(true);
        if (mbDoShowAnim) {
            setInterpolator(mContext, android.R.anim.decelerate_interpolator);
        } else {
            setInterpolator(mContext, android.R.anim.accelerate_interpolator);
        }

        setZAdjustment(Animation.ZORDER_BOTTOM);
    }

    public void onCreate(Context context, int y, boolean doShowAnim) {

        mContext = context;
        mTranY = y;
        mbDoShowAnim = doShowAnim;

        init();
    }
}
