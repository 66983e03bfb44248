/*
 * Slides the map's bottom bar vertically while fading it, as one 200 ms animation set. onCreate
 * must be called once after construction: it records the context, offset and direction, then init
 * adds the translate and alpha children.
 */
package co.qualano.sprint.anim;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class MapbottomBarAnim extends AnimationSet {

    private Context mContext = null;
    private int mTranY = 0;

    private boolean mbDoShowAnim = false;// true is show animation else hide

    private TranslateAnimation mAnimTrans = null;
    private AlphaAnimation mAnimAlpha = null;


    public MapbottomBarAnim(boolean shareInterpolator) {
        super(shareInterpolator);
    }

    private void init() {

        if (mbDoShowAnim) {
            // Show starts y pixels below the resting place, e.g. y = 120 moves from 120 to 0 while
            // alpha rises from 0 to 1.
            mAnimTrans = new TranslateAnimation(0, 0, mTranY, 0);
            mAnimAlpha = new AlphaAnimation(0, 1);
        } else {
            mAnimTrans = new TranslateAnimation(0, 0, 0, mTranY);
            mAnimAlpha = new AlphaAnimation(1, 0);
        }

        addAnimation(mAnimTrans);
        addAnimation(mAnimAlpha);

        setDuration(200);
        // Keeps the end state after finishing, so a hidden bar stays faded out and shifted down.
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
