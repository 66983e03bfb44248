/*
 * Nested view contracts for the account screens. Most of them expose getters for form input and
 * callbacks that receive results. They cover login, registration, password reset and password
 * update, verification codes, region selection and an empty preference view.
 */
package co.qualano.sprint.view.account;

import co.qualano.sprint.storage.db.entity.Region;
import co.qualano.sprint.view.IView;

import java.util.List;

public interface AccountView {
    public interface LoginView extends IView {
        String getEmail();
        String getPassword();
        void onLogged();
    }

    public interface RegistryView extends IView {
        void allowRequestVerificationCode();
        void disallowRequestVerificationCode();
        /**
         * Takes the remaining seconds of a countdown. The registry and verification-code views
         * both pair it with allow and disallow calls for requesting a code.
         */
        void onTick(int countDownSeconds);
        String getUsername();
        String getEmail();
        String getPassword();
        String getVerificationCode();
        void onUsernameAvailability(boolean availability);
        void onRegistered();
    }

    public interface ResetPasswordView extends IView {
        String getVerificationToken();
        String getEmail();
        String getVerificationCode();
        String getPassword();
        String getConfirmPassword();
        void onSuccess();
    }

    public interface RequestVerificationCodeView extends IView {
        void allowRequestVerificationCode();
        void disallowRequestVerificationCode();
        void onTick(int countDownSeconds);
        String getEmail();
        String getVerificationCode();
        void onCheckResult(boolean result);
    }

    public interface UpdatePasswordView extends IView {
        String getOldPassword();
        String getNewPassword1();
        String getNewPassword2();
        void onCheckResult(boolean result);
        void onUpdateSuccess();
    }

    /**
     * Unlike its siblings, this view does not extend IView, so an implementer needs only the three
     * region callbacks.
     */
    public interface SelectionRegionView {
        void onRegion(List<Region> regionList);
        void onFinish();
        void onRegionChanged(Region region);
    }

    public interface AccountPreferenceView extends IView {

    }
}
