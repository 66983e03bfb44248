/*
 * Static helpers that show an overlay guide highlighting a given anchor view, plus one method that
 * resets the stored first-show flags. Each show method builds a new GuideBuilder, targets the
 * anchor with an overlay alpha of 150 and configures the highlight shape. It then registers the
 * caller's visibility listener, adds one guide component and shows the guide on the given
 * activity. The listener is the caller's only hook for reacting when the guide appears or
 * disappears.
 */
package co.qualano.sprint.ui.guide;

import android.app.Activity;
import android.view.View;

import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.utils.DensityUtil;
import co.qualano.sprint.view.guide.FGHomeGuideComponent;
import co.qualano.sprint.view.guide.MainFragmentGuideComponent;
import co.qualano.sprint.view.guide.RouteBookCreateGuideComponent;
import co.qualano.sprint.widget.guideview.GuideBuilder;

public class GuideHelper {

    /**
     * Sets all four first-show flags back to true. One of them is KEY_FIRST_TIME_CHOOSE_DEVICE,
     * which ChooseDeviceGuideActivity sets to false.
     */
    public static void clearAllGuideState() {
        SharedManager.getInstance().setValue("KEY_FIRST_TIME_CHOOSE_DEVICE", true);
        SharedManager.getInstance().setValue("KEY_FIRST_SHOW_GUIDE_MAIN_FRAGMENT", true);
        SharedManager.getInstance().setValue("KEY_FIRST_SHOW_GUIDE_NAV", true);
        SharedManager.getInstance().setValue("KEY_FIRST_SHOW_ROUTE_BOOK_CREATE", true);
    }

    /**
     * Pads the highlight by 2dp on the left and right only, rounds its corners by 5dp and turns
     * off target overlay. DensityUtil.dp2px turns these dp values into pixels. It is the only
     * helper here that sets auto-dismiss.
     */
    public static void showFGDeviceHomeGuide(Activity activity, View anchor, GuideBuilder.OnVisibilityChangedListener listener) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(anchor)
                .setAlpha(150)
                .setAutoDismiss(true)
                .setOverlayTarget(false)
                .setHighTargetPaddingLeft(DensityUtil.dp2px(2.0F))
                .setHighTargetPaddingRight(DensityUtil.dp2px(2.0F))
                .setHighTargetCorner(DensityUtil.dp2px(5.0F))
                .setHighTargetGraphStyle(0);
        builder.setOnVisibilityChangedListener(listener);
        builder.addComponent(new FGHomeGuideComponent());
        builder.createGuide().show(activity);
    }

    /**
     * Passes a padding of 20 with no dp conversion and uses graph style 1. It sets no corner and
     * no overlay flag.
     */
    public static void showAvatarIndicatorGuide(Activity activity, View anchor, GuideBuilder.OnVisibilityChangedListener listener) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(anchor)
                .setAlpha(150)
                .setHighTargetPadding(20)
                .setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(listener);
        builder.addComponent(new MainFragmentGuideComponent());
        builder.createGuide().show(activity);
    }

    /**
     * Uses the same MainFragmentGuideComponent as the avatar guide but sets no graph style. Its
     * corner of 20 and padding of 10 are passed as raw values with no dp conversion.
     */
    public static void showNavigationIndicatorGuide(Activity activity, View anchor, GuideBuilder.OnVisibilityChangedListener listener) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(anchor)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(listener);
        builder.addComponent(new MainFragmentGuideComponent());
        builder.createGuide().show(activity);
    }


    /**
     * Turns off target overlay and passes zero for both the corner and the padding of the
     * highlight.
     */
    public static void showRouteBookCreateGuide(Activity activity, View anchor, GuideBuilder.OnVisibilityChangedListener listener) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(anchor)
                .setAlpha(150)
                .setOverlayTarget(false)
                .setHighTargetCorner(0)
                .setHighTargetPadding(0);
        builder.setOnVisibilityChangedListener(listener);
        builder.addComponent(new RouteBookCreateGuideComponent());
        builder.createGuide().show(activity);
    }
}
