/*
 * Shows short or long toasts from text or from a string resource, resolving resources through the
 * BaseApplication instance rather than the passed context. showToast displays the toast at once on
 * the main thread. On any other thread it posts the same call to the handler returned by
 * BaseApplication.get().getHandler().
 */
package app.util;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.lorvodex.lib.common.BaseApplication;

public abstract class ToastUtil {

    public static void showShortResId(final Context context, int resid) {
        CharSequence text = BaseApplication.get().getText(resid);
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortText(final Context context, final CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongResId(final Context context, int resid) {
        CharSequence text = BaseApplication.get().getText(resid);
        showToast(context, text, Toast.LENGTH_LONG);
    }

    public static void showLongText(final Context context, final CharSequence text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    private static void showToast(final Context context, final CharSequence text, final int duration) {
        // Looper.myLooper() is null on a thread without a looper, so such threads also take the
        // posted path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            BaseApplication.get().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, duration).show();
                }
            });
        }
    }

}
