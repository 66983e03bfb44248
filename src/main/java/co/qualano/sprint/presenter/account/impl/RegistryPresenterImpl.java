/*
 * Drives the sign-up screen: it reads email, username, password and code from the registry view,
 * runs account model calls as RxJava observables and reports results back to the view on the
 * Android main thread. requestVerificationCode stores the server's token in registryToken and
 * starts a 60 second resend countdown. register later sends that token with the code the user
 * typed, so the token is null unless a code request succeeded first. destroy clears the view and
 * stops the timer, and every callback checks the view for null so late results are dropped.
 */
package co.qualano.sprint.presenter.account.impl;

import android.os.CountDownTimer;
import android.text.TextUtils;

import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.net.account.AccountApiHelper;
import co.qualano.sprint.net.utils.NetSubscriber;
import co.qualano.sprint.presenter.account.AccountPresenter;
import co.qualano.sprint.presenter.account.RegistryPresenter;
import co.qualano.sprint.view.account.AccountView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistryPresenterImpl extends AccountPresenter implements RegistryPresenter {

    /**
     * Set by the members injector and nulled in destroy; asynchronous callbacks check it before
     * use.
     */
    AccountView.RegistryView registryView;

    AccountModel accountModel;
    /**
     * Holds at most one running countdown; startCountdown cancels the previous one before creating
     * a new timer.
     */
    CountDownTimer countDownTimer;
    /**
     * Token from the last successful code request; stays null until then and is passed unchanged
     * to register.
     */
    private String registryToken;

    /**
     * Counts down 60000 ms in 1000 ms steps, so the view gets about one tick per second with the
     * remaining seconds (59000 ms left shows 59). At the end, the view is allowed to request a new
     * code. Cancelling first keeps two timers from ticking at once when a code is requested again.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (registryView != null) {
                    registryView.onTick((int) millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (registryView != null) {
                    registryView.allowRequestVerificationCode();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void checkUsername() {
        String username = registryView.getUsername();
        // A null or empty username is ignored silently, and the view is told nothing.
        if (username == null || TextUtils.isEmpty(username)) {
            return;
        }
        // A name that fails the local check is reported as unavailable without any network call.
        if (!isUsernameAvailable(username)) {
            registryView.onUsernameAvailability(false);
            return;
        }
        // The check runs on the IO scheduler and delivers on the main thread. The subscription is
        // registered with the base presenter so it can be released there.
        Subscription subscription = accountModel.checkUsername(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (registryView == null || isUnsubscribed()) {
                            return;
                        }
                        // A failed check is shown to the user as an unavailable name rather than
                        // as an error.
                        registryView.onUsernameAvailability(false);
                    }

                    @Override
                    public void onNext(Boolean available) {
                        if (registryView == null || isUnsubscribed()) {
                            return;
                        }
                        // A null result counts as unavailable.
                        registryView.onUsernameAvailability(available != null && available);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void destroy() {
        // Base teardown runs first. The view is then cleared so any pending callback returns
        // early, and the countdown is stopped so it no longer calls the view.
        super.destroy();
        registryView = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void register() {
        String email = registryView.getEmail();
        String username = registryView.getUsername();
        String password = registryView.getPassword();
        String verificationCode = registryView.getVerificationCode();

        // The dialog is shown before the request starts; both the error path and the success path
        // dismiss it.
        registryView.showLoadingDialog(R.string.account_message_signing_up, true);
        // Unlike checkUsername, no subscribeOn is set here, so the thread that does the work
        // depends on the observable returned by the model.
        addSubscription(accountModel.register(email, password, username, registryToken, verificationCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<UserProfile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The NetSubscriber base handles the error first; the view updates below
                        // run only if the view is still attached.
                        super.onError(e);
                        if (registryView == null) {
                            return;
                        }
                        // parseError gets the failure resource as a fallback. When it returns null
                        // no toast is shown, but the dialog is still dismissed.
                        String message = AccountApiHelper.parseError(registryView.getActivity(), e, R.string.account_toast_sign_up_on_failure);
                        if (message != null) {
                            registryView.toast(message);
                        }
                        registryView.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(UserProfile userProfile) {
                        if (registryView != null) {
                            registryView.toast(R.string.account_toast_sign_up_on_success);
                            registryView.dismissLoadingDialog();
                            registryView.onRegistered();
                        }
                    }
                }));
    }

    @Override
    public void requestVerificationCode() {
        String email = registryView.getEmail();
        // The request button is disabled at once. It is re-enabled right away on failure, or by
        // the countdown after success.
        registryView.disallowRequestVerificationCode();
        // mode 2: verification code for sign-up
        addSubscription(accountModel.requestVerificationCode(2, email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (registryView == null) {
                            return;
                        }
                        String message = AccountApiHelper.parseError(registryView.getActivity(), e, R.string.account_toast_request_verification_on_failure);
                        if (message != null) {
                            registryView.toast(message);
                        }
                        registryView.allowRequestVerificationCode();
                        registryView.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String verificationToken) {
                        // The token is kept even when the view has already been cleared; only the
                        // toast, the dialog and the countdown depend on the view.
                        registryToken = verificationToken;
                        if (registryView != null) {
                            registryView.toast(R.string.account_toast_request_verification_on_success);
                            registryView.dismissLoadingDialog();
                            startCountdown();
                        }
                    }
                }));
    }
}
