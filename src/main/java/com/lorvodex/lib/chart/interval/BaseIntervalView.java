/*
 * Abstract LinearLayout base for interval charts. A subclass supplies section views, target
 * progress values and colors, and doAnimation pairs them by index: each section gets its color and
 * an 800 ms animation of its "progress" property from 0 to its target. initView must run before
 * any subscription is stored, and onDestory unsubscribes every stored subscription that is still
 * active. The class also keeps an ActionListener for setting and about clicks, which a subclass
 * may call.
 */
package com.lorvodex.lib.chart.interval;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lorvodex.lib.chart.beans.ZoneData;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public abstract class BaseIntervalView extends LinearLayout {
    protected Context context;
    /**
     * Created only by initView, so it stays null until a subclass calls super.initView.
     */
    protected List<Subscription> subscriptionList;//订阅事件列表

    public BaseIntervalView(Context context) {
        super(context);
    }

    public BaseIntervalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIntervalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseIntervalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    abstract public void setData(ZoneData zoneData);

    /**
     * 执行进度条动画
     */
    public void doAnimation() {
        // Returns early while any supplier is null, for example when a subclass has not built its
        // progress values yet.
        if (progressSectionViews() == null || progressArray() == null || progressColor() == null) {
            return;
        }
        // The loop runs over the list size and reads both arrays at the same index, so each array
        // must hold at least as many entries as the list.
        if (progressSectionViews().size() > 0 && progressArray().length > 0 && progressColor().length > 0) {
            for (int j = 0; j < progressSectionViews().size(); j++) {
                progressSectionViews().get(j).setColor(progressColor()[j]);
                // ObjectAnimator needs the section view to expose a setter for the "progress"
                // property, which it calls on each frame.
                ObjectAnimator animator = ObjectAnimator.ofFloat(progressSectionViews().get(j), "progress", 0, progressArray()[j]);
                animator.setDuration(800);
                animator.start();
            }
        }
    }

    public abstract List<ProgressSectionView> progressSectionViews();

    public abstract float[] progressArray();

    public abstract int[] progressColor();

    public interface ActionListener {
        void onSettingClick();

        void onAboutClick();
    }

    protected ActionListener actionListener;

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener mActionListener) {
        this.actionListener = mActionListener;
    }

    /**
     * Subclasses that override this must call it first, because it sets the context they later
     * use.
     */
    protected void initView(Context context) {
        this.context = context;
        subscriptionList = new ArrayList<>();
    }

    /**
     * 取消订阅事件
     */
    public void onDestory() {
        // The null check covers onDestory being called before initView.
        if (null != subscriptionList && subscriptionList.size() > 0) {
            for (Subscription subscription : subscriptionList) {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

}
