package co.qualano.sprint.net.retrofit;

import android.os.Build;

import co.qualano.sprint.App;
import co.qualano.sprint.common.entity.IXUser;
import co.qualano.sprint.kernel.account.UserProfile;

import util.DecimalRounding;

public final class XossRetrofitApiClientKt {
    /**
     * Builds the user agent from the app version, device model, Android release
     * and the signed-in user's uuid (empty when nobody is signed in).
     *
     * @return String
     */
    public static final String getUserAgent() {
        // A user counts only when the signed-in user is a UserProfile; any other IXUser leaves
        // uuid empty.
        IXUser signInUser = App.get().getSignInUser();

        String uuid = "";
        if (!(signInUser == null) && signInUser instanceof UserProfile) {
            uuid = ((UserProfile) signInUser).getUuid();
        }
        // Example form: "XOSS-Android/<app version> (<model>; Android <release>) user:<uuid>",
        // ending in "user:" with nothing after it when nobody is signed in.
        return "XOSS-Android/" + DecimalRounding.getAppVersion() + " (" + DecimalRounding.getDeviceModel() + "; Android " + Build.VERSION.RELEASE + ") user:" + uuid;
    }
}
