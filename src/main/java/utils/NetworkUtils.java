/*
 * Both public checks ask ConnectivityManager for the active network; isConnected takes the
 * application from BaseApplication, so it needs no Context.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvodex.lib.common.BaseApplication;

/**
 * The active network as the app sees it.
 */
public class NetworkUtils {

    /**
     * @return the type of the connected network (ConnectivityManager.TYPE_MOBILE = 0,
     * TYPE_WIFI = 1, ...), or -1 with no connection
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that is present but still connecting counts as none and gives -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo(BaseApplication.get());
        return info != null && info.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the system has no default network or no ConnectivityManager.
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
