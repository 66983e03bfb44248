/*
 * Deletes session and persistent cookies alike without waiting for the result, then flush writes
 * the emptied store to storage at once.
 */
package co.qualano.sprint.utils.ui;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Clears the cookies of the in-app web views (the sign-in pages of the linked services), as on
 * sign-out.
 */
public class WebkitUtil {

    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
