/*
 * Signs the user in with the email and password from the login view, showing a loading dialog
 * while accountModel.login runs and handling the result on the main thread. Success counts only
 * when the response carries data, the subscription is still active and the AccountManager
 * singleton reports a logged-in user. The view then closes the dialog, shows a success toast and
 * receives onLogged. Errors become a message through AccountApiHelper.parseError, with a sign-in
 * failure fallback. destroy clears loginView so later callbacks skip the view.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.net.account.AccountApiHelper;
import co.qualano.sprint.net.account.AccountClient;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.account.LoginResult;
import co.qualano.sprint.net.utils.NetSubscriber;
import co.qualano.sprint.presenter.account.AccountPresenter;
import co.qualano.sprint.presenter.account.LoginPresenter;
import co.qualano.sprint.view.account.AccountView;

import rx.android.schedulers.AndroidSchedulers;

public class LoginPresenterImpl extends AccountPresenter implements LoginPresenter {

    AccountClient accountClient;

    AccountModel accountModel;

    /**
     * Cleared by destroy; both the error and success callbacks check it for null before use.
     */
    AccountView.LoginView loginView;

    @Override
    public void destroy() {
        super.destroy();
        loginView = null;
    }

    @Override
    public void login(int loginType) {
        // Whatever loginType is passed, this signs in with the view's email and password.
        String email = loginView.getEmail();
        String password = loginView.getPassword();
        loginView.showLoadingDialog(R.string.account_message_signing_in, true);
        addSubscription(accountModel.login(email, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<GenericResponse<LoginResult>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base NetSubscriber handling runs before the view check, so it still
                        // happens after destroy.
                        super.onError(throwable);
                        if (loginView == null) {
                            return;
                        }
                        int messageId = R.string.account_toast_sign_in_on_failure;
                        String message = AccountApiHelper
                                .parseError(loginView.getActivity(), throwable, messageId);
                        // parseError may return null; then no toast is shown, but the dialog still
                        // closes.
                        if (message != null) {
                            loginView.toast(message);
                        }
                        loginView.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(GenericResponse<LoginResult> response) {
                        // login success.
                        if (response.getData() != null && !isUnsubscribed()
                                && AccountManager.getInstance().isLogged()) {
                            if (loginView != null) {
                                loginView.dismissLoadingDialog();
                                loginView.toast(R.string.account_toast_sign_in_on_success);
                                loginView.onLogged();
                            }
                        }
                    }
                }));
    }
}
