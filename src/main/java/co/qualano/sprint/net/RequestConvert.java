/*
 * Builds the User-Agent header for API requests from the app version, the device model, the
 * Android release and the signed-in user's uuid.
 */
package co.qualano.sprint.net;

import android.os.Build;

import app.net.RequestConverter;

import co.qualano.sprint.App;
import co.qualano.sprint.common.entity.IXUser;
import co.qualano.sprint.kernel.account.UserProfile;

import util.DecimalRounding;

class RequestConvert extends RequestConverter {
    @Override
    protected String getUserAgent() {

        // Stays empty when no user is signed in or the user is not a UserProfile, so the header
        // then ends with "user:".
        String userUuid = "";

        IXUser user = App.get().getSignInUser();
        if (user != null && user instanceof UserProfile) {
            userUuid = ((UserProfile) user).getUuid();
        }
        // The result has the form "App-Android/<version> (<model>; Android <release>)
        // user:<uuid>".
        return "App-Android" + "/" + DecimalRounding.getAppVersion() + " (" + DecimalRounding.getDeviceModel() + "; Android " + Build.VERSION.RELEASE + ") user:" + userUuid;
    }
}
