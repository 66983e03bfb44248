/*
 * Checks and changes the account password for a password screen. checkPassword sends the old
 * password from the view to the model on an io thread and reports the outcome to the view.
 * updatePassword reads the old password and both new entries, shows a loading dialog, and
 * dismisses it on success or failure. Both subscriptions are registered through addSubscription
 * from the base presenter. The callbacks check the view field because destroy sets it to null.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.net.utils.NetSubscriber;
import co.qualano.sprint.presenter.account.AccountPresenter;
import co.qualano.sprint.presenter.account.UpdatePasswordPresenter;
import co.qualano.sprint.view.account.AccountView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePasswordPresenterImpl extends AccountPresenter implements UpdatePasswordPresenter {

    AccountView.UpdatePasswordView updatePasswordView;
    AccountModel accountModel;
    UserProfile userProfile;

    @Override
    public void destroy() {
        super.destroy();

        this.updatePasswordView = null;
        this.accountModel = null;
    }

    @Override
    public void checkPassword() {
        // Reads the view without a null check, so this must not be called after destroy.
        String oldpWd = this.updatePasswordView.getOldPassword();
        this.addSubscription(this.accountModel.checkPassword(oldpWd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (updatePasswordView != null && !isUnsubscribed()) {
                            updatePasswordView.onCheckResult(false);
                        }
                    }

                    // The emitted Boolean is ignored: any value counts as a match, while any
                    // error, including a network failure, counts as a mismatch.
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (updatePasswordView != null && !isUnsubscribed()) {
                            updatePasswordView.onCheckResult(true);
                        }
                    }
                })
        );
    }

    @Override
    public void updatePassword() {
        final String oldpWd = this.updatePasswordView.getOldPassword();
        final String newPwd1 = this.updatePasswordView.getNewPassword1();
        final String newPwd2 = this.updatePasswordView.getNewPassword2();

        // The dialog is shown before subscribing, so both terminal paths below dismiss it, but
        // only while the view still exists.
        this.updatePasswordView.showLoadingDialog(R.string.dialog_in_progress, true);
        // Unlike checkPassword there is no subscribeOn here, so the thread doing the work is
        // whatever the model's observable uses.
        this.addSubscription(this.accountModel.updatePassword(oldpWd, newPwd1, newPwd2)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NetSubscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The superclass handling runs before the null check, so it
                                // happens even after the presenter is destroyed.
                                super.onError(e);
                                if (updatePasswordView == null) {
                                    return;
                                }

                                updatePasswordView.toast(R.string.account_label_change_password_failure);
                                updatePasswordView.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(String s) {
                                if (updatePasswordView != null) {
                                    updatePasswordView.onUpdateSuccess();
                                    updatePasswordView.dismissLoadingDialog();
                                }
                            }
                        })
        );
    }
}
