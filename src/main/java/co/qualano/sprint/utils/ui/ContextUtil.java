/*
 * Walks down the wrapper chain of a context to the activity underneath, if any, and checks that
 * activity's lifecycle flags.
 */
package co.qualano.sprint.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Whether a context can still show a dialog: it exists and, when it is (or wraps) an activity,
 * that activity is neither finishing nor destroyed.
 */
public class ContextUtil {

    public static boolean isContextExisted(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        // Unwraps layers such as a theme wrapper around an activity until an activity or a plain
        // context is reached; the loop stops at a null or self-referencing base so it cannot spin
        // forever.
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context inner = ((ContextWrapper) base).getBaseContext();
            if (inner == null || inner == base) {
                break;
            }
            base = inner;
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
