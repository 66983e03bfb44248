/*
 * Resets a password: it reads email, code, token and both password entries from the view, sends
 * them through the account model and reports the outcome on the main thread. The token is read
 * from the view rather than kept by this presenter, so the screen must hold it before this call.
 * On success, the view shows the message text emitted by the model as a toast and onSuccess is
 * called. On failure, a parsed error message is shown.
 */
package co.qualano.sprint.presenter.account.impl;

import android.os.CountDownTimer;

import co.qualano.sprint.R;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.net.account.AccountApiHelper;
import co.qualano.sprint.presenter.account.AccountPresenter;
import co.qualano.sprint.presenter.account.ResetPasswordPresenter;
import co.qualano.sprint.view.account.AccountView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordPresenterImpl extends AccountPresenter implements ResetPasswordPresenter {
    AccountView.ResetPasswordView resetPasswordView;
    AccountModel accountModel;
    CountDownTimer countDownTimer;

    @Override
    public void destroy() {
        // Base teardown runs, then any timer is cancelled. The view reference is not cleared, so
        // the callbacks check isUnsubscribed as well as null.
        super.destroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void resetPassword() {
        String email = resetPasswordView.getEmail();
        String verificationCode = resetPasswordView.getVerificationCode();
        String verificationCodeToken = resetPasswordView.getVerificationToken();
        String password = resetPasswordView.getPassword();
        String confirmPassword = resetPasswordView.getConfirmPassword();
        // The dialog is shown before the request. Both result paths dismiss it, but only while the
        // subscriber is still subscribed.
        resetPasswordView.showLoadingDialog(R.string.dialog_requesting, false);
        addSubscription(accountModel.resetPassword(email, verificationCode, verificationCodeToken, password, confirmPassword)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (resetPasswordView == null || isUnsubscribed()) {
                            return;
                        }
                        resetPasswordView.dismissLoadingDialog();
                        String message = AccountApiHelper.parseError(resetPasswordView.getActivity(), e, R.string.account_toast_failed_to_reset_password);
                        if (message != null) {
                            resetPasswordView.toast(message);
                        }
                    }

                    @Override
                    public void onNext(String message) {
                        if (resetPasswordView != null && !isUnsubscribed()) {
                            resetPasswordView.dismissLoadingDialog();
                            // The success toast uses the string emitted by the model, not a local
                            // resource.
                            resetPasswordView.toast(message);
                            resetPasswordView.onSuccess();
                        }
                    }
                }));
    }
}
