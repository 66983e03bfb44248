/*
 * Builds two outgoing requests: a store link for a package name, and a mail handed to
 * PostMan.senEmail with a chooser title, whose body carries the device details that SystemUtil
 * reads.
 */
package co.qualano.sprint.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.qualano.sprint.R;
import util.DecimalRounding;

/**
 * The app-store page of the app, and the feedback mail to the support address.
 */
public class MarketUtil {

    /**
     * Opens the store's page of the package; nothing happens without a store app.
     */
    public static void goGooglePlayPage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // The new-task flag lets the link start from a context that is not an activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a mail to the support address with the phone's and the app's versions, as the
     * "contact us" entry of the main screen does.
     */
    public static void goFeedBack(Context context) {
        // The body opens with blank lines for the user's text, then one comma-separated line:
        // brand, model, language, Android release and DecimalRounding.getVersionName().
        PostMan.Email email = new PostMan.Email()
                .sendTo("support@company.example")
                .setTitle(context.getString(R.string.app_name))
                .setBody("\n\n\n" + SystemUtil.getDeviceBrand() + "," + SystemUtil.getSystemModel() + ","
                        + SystemUtil.getSystemLanguage() + "," + SystemUtil.getSystemVersion() + ","
                        + DecimalRounding.getVersionName());
        PostMan.senEmail(context, email, "Choose Email Client");
    }
}
