/*
 * Static helpers for starting activities with shared-element transitions and for reading screen
 * facts. The jumpActivity overloads build ActivityOptionsCompat from one view and one transition
 * name, or from parallel arrays of them. When no view is given, they fall back to a plain start.
 * getNavigationBarHeight combines isTablet, the current orientation and hasNavBar to choose a
 * system dimension and read it.
 */
package co.qualano.sprint.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

/**
 * 常用UI操作封装
 */
public class ViewerUtils {

    /**
     * 启动新的 Activity，带过渡动画
     */
    public static void jumpActivity(Intent intent, Activity activity,
                                    int requestCode,
                                    View animView, String animName) {
        // In both branches the result reaches the activity's onActivityResult under requestCode. A
        // null animView only drops the transition.
        if (animView != null) {
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, animView,
                    animName);
            activity.startActivityForResult(intent, requestCode, activityOptions.toBundle());
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 启动新的 Activity，带过渡动画
     */
    public static void jumpActivity(Intent intent, Activity activity,
                                    View animView, String animName) {
        if (animView != null) {
            ActivityOptionsCompat activityOptions =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, animView, animName);

            activity.startActivity(intent, activityOptions.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    public static void jumpActivity(Intent intent, Activity activity,
                                    View[] animArray, String[] animNameArray) {
        if (animArray == null) {
            activity.startActivity(intent);
        } else {
            // animNameArray is indexed alongside animArray, so it must be at least as long. Pair i
            // links view i to name i.
            Pair<View, String>[] pairs = new Pair[animArray.length];
            for (int i = 0, len = animArray.length; i < len; i++) {
                pairs[i] = new Pair<>(animArray[i], animNameArray[i]);
            }
            ActivityOptionsCompat activityOptions =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
            activity.startActivity(intent, activityOptions.toBundle());
        }
    }

    /**
     * For example, a phone in landscape reads the system dimen "navigation_bar_width", a tablet in
     * landscape reads "navigation_bar_height_landscape", and any device in portrait reads
     * "navigation_bar_height". getIdentifier returns 0 when the name is absent, and the height is
     * then 0. With ignoreNavBarShown true, the size is returned even when hasNavBar is false.
     */
    public static int getNavigationBarHeight(Context context, boolean ignoreNavBarShown) {
        String dimenName;
        Resources resources = context.getResources();
        int orientation = resources.getConfiguration().orientation;
        boolean isTablet = isTablet(context);
        if (isTablet) {
            dimenName = orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height"
                    : "navigation_bar_height_landscape";
        } else {
            dimenName = orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height"
                    : "navigation_bar_width";
        }
        int id = resources.getIdentifier(dimenName, "dimen", "android");
        if (id > 0 && (ignoreNavBarShown || hasNavBar(context))) {
            return resources.getDimensionPixelSize(id);
        }
        return 0;
    }

    public static boolean hasNavBar(Context context) {
        // A build fingerprint starting with "generic" counts as having a navigation bar, with no
        // further checks.
        if (Build.FINGERPRINT.startsWith("generic")) {
            return true;
        }

        boolean hasPermanenMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // no hardware menu or back key means the keys are on screen
        boolean noNavBar = !hasPermanenMenuKey && !hasBackKey;
        Resources resources = context.getResources();
        int resourceId = resources
                .getIdentifier("config_showNavigationBar", "bool", "android");
        // When the system flag config_showNavigationBar exists, a true value forces the result to
        // true. Otherwise only the key check decides.
        if (resourceId > 0) {
            return resources.getBoolean(resourceId) || noNavBar;
        }
        return noNavBar;
    }

    public static boolean isInLayout(View view) {
        return view.isInLayout();
    }

    public static boolean isTablet(Context context) {
        Configuration cfg = context.getResources().getConfiguration();
        // SCREENLAYOUT_SIZE_MASK isolates the size class. LARGE and XLARGE count as tablet; SMALL,
        // NORMAL and UNDEFINED do not.
        int size = cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
