/* Stand-in for the support library's android.support.v4.app.ActivityCompat (support-v4 is not served here, and no jetifier rewrites
   ARouter's calls to androidx): only the members ARouter's navigation calls, handed on to androidx.core.app.ActivityCompat. */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** How ARouter starts the activity of a route: from a context, or from an activity for its result. */
public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
