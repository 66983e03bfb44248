/*
 * Requests and checks an email verification code for a mode passed in by the caller.
 * requestVerificationCode sends the mode and email, stores the returned token and starts a 60
 * second resend countdown. checkVerificationCode later sends the mode, email, typed code and that
 * stored token, so the request must succeed first for the check to carry a token.
 * getVerificationToken hands the same token to other code. Results reach the view on the main
 * thread, and destroy detaches the view so pending callbacks return early.
 */
package co.qualano.sprint.presenter.account.impl;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import co.qualano.sprint.R;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.net.account.AccountApiHelper;
import co.qualano.sprint.net.utils.NetSubscriber;
import co.qualano.sprint.presenter.account.AccountPresenter;
import co.qualano.sprint.presenter.account.RequestVerificationCodePresenter;
import co.qualano.sprint.view.account.AccountView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestVerificationCodePresenterImpl extends AccountPresenter implements RequestVerificationCodePresenter {

    AccountView.RequestVerificationCodeView view;
    AccountModel accountModel;
    /**
     * Null until a code request succeeds; each later success overwrites it.
     */
    private String verificationToken;
    private CountDownTimer countDownTimer;

    /**
     * Runs for 60000 ms in 1000 ms steps, giving roughly 60 ticks with the remaining whole
     * seconds; when it finishes, the view may request a code again. Any previous timer is
     * cancelled first, so repeated requests never leave two timers running.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (view != null) {
                    view.onTick((int) millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.allowRequestVerificationCode();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void checkVerificationCode(int mode) {
        String email = view.getEmail();
        String verificationCode = view.getVerificationCode();
        // The subscription is created before the dialog so the cancel listener can refer to it.
        // Cancelling the dialog hands it to cancelSubscription, and both callbacks skip the view
        // once the subscriber is unsubscribed.
        Subscription subscription = accountModel.checkVerificationCode(mode, email, verificationCode, verificationToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null || isUnsubscribed()) {
                            return;
                        }
                        view.dismissLoadingDialog();
                        String message = AccountApiHelper.parseError(view.getActivity(), e, R.string.account_toast_verification_code_check_fail);
                        if (message != null) {
                            view.toast(message);
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (view == null || isUnsubscribed()) {
                            return;
                        }
                        view.dismissLoadingDialog();
                        // The Boolean is passed on as it is, so a null result reaches the view
                        // unchanged.
                        view.onCheckResult(result);
                    }
                });
        view.showLoadingDialog(R.string.dialog_requesting, true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelSubscription(subscription);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void destroy() {
        // Only the view is cleared here. A running countdown keeps going, but its callbacks skip
        // the view once it is null.
        super.destroy();
        view = null;
    }

    @Override
    public String getVerificationToken() {
        return verificationToken;
    }

    /**
     * 发送验证码，已知的模式有：2-注册
     * @param mode 能有的各种模式
     */
    @Override
    public void requestVerificationCode(int mode) {
        // The view must still be attached: the email is read and the request button disabled
        // before the call starts.
        String email = view.getEmail();
        view.disallowRequestVerificationCode();
        addSubscription(accountModel.requestVerificationCode(mode, email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) {
                            return;
                        }
                        String message = AccountApiHelper.parseError(view.getActivity(), e, R.string.account_toast_request_verification_on_failure);
                        if (message != null) {
                            view.toast(message);
                        }
                        // On failure the button is re-enabled at once, with no countdown.
                        view.allowRequestVerificationCode();
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String verificationToken) {
                        // The outer class name is needed because the parameter has the same name
                        // as the field. The token is kept even if the view is gone.
                        RequestVerificationCodePresenterImpl.this.verificationToken = verificationToken;
                        if (view != null) {
                            view.toast(R.string.account_toast_request_verification_on_success);
                            view.dismissLoadingDialog();
                            startCountdown();
                        }
                    }
                }));
    }
}
