/*
 * Links the user's TrainingPeaks account. login opens an authorization screen for a result.
 * onActivityResult passes the returned code to a background exchange for an OAuth token, which is
 * then posted to the account server. Logout and profile refresh also run on the io scheduler and
 * report on the main thread. These flows write the connected flag and a display name into the
 * shared account profile through updateAccountSnsInfo. destroy nulls the view and the model, and
 * the main-thread callbacks check them, so results that arrive after destroy are dropped.
 */
package co.qualano.sprint.presenter.traingingpeaks.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.SnsInfo;
import co.qualano.sprint.net.account.AccountClient;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.presenter.traingingpeaks.TrainingPeaksPresenter;
import co.qualano.sprint.ui.web.TrainingPeaksAuthorizeUI;
import co.qualano.sprint.utils.ui.WebkitUtil;
import co.qualano.sprint.view.trainingpeaks.TrainingPeaksAuthorizeView;

import java.io.IOException;

import oauth.OAuthToken;

import auth.Named;
import trainingpeaks.TrainingPeaksAuthModel;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TrainingPeaksPresenterImpl extends BasePresenter implements TrainingPeaksPresenter {

    TrainingPeaksAuthModel authModel;
    TrainingPeaksAuthorizeView view;

    /**
     * Package-private, like accountClient, so the members injector in this package can assign it
     * after construction; updateAccountSnsInfo needs it set.
     */
    AccountManager accountManager;

    AccountClient accountClient;

    /**
     * Tags the authorization screen launch; onActivityResult acts only on results carrying this
     * code together with RESULT_OK.
     */
    private final int REQUEST_AUTH_CODE = 2000;

    /**
     * Leaves accountManager and accountClient null. The Dagger factory uses this constructor and
     * then fills both fields through the members injector.
     */
    public TrainingPeaksPresenterImpl(TrainingPeaksAuthModel authModel,
                                      TrainingPeaksAuthorizeView view) {
        this.authModel = authModel;
        this.view = view;
    }


    @Override
    public void login(Activity activity) {
        // The authorization screen gets the client id and redirect URL as extras, and its result
        // comes back through onActivityResult.
        Intent i = new Intent(activity, TrainingPeaksAuthorizeUI.class);
        i.putExtra("EXTRA_CLIENT_ID", "YOUR_TRAININGPEAKS_CLIENT_ID");
        i.putExtra("EXTRA_REDIRECT_URL", "exampleapp://trainingpeaks//authorize");
        activity.startActivityForResult(i, REQUEST_AUTH_CODE);
    }

    public TrainingPeaksPresenterImpl(TrainingPeaksAuthModel authModel,
                                      TrainingPeaksAuthorizeView view,
                                      AccountManager accountManager,
                                      AccountClient accountClient) {
        this.authModel = authModel;
        this.view = view;
        this.accountManager = accountManager;
        this.accountClient = accountClient;
    }

    @Override
    public void login(Fragment fragment) {
        // Same launch as the activity variant, but started from the fragment, so the result is
        // delivered to the fragment's onActivityResult.
        Intent i = new Intent(fragment.getContext(), TrainingPeaksAuthorizeUI.class);
        i.putExtra("EXTRA_CLIENT_ID", "YOUR_TRAININGPEAKS_CLIENT_ID");
        i.putExtra("EXTRA_REDIRECT_URL", "exampleapp://trainingpeaks//authorize");
        fragment.startActivityForResult(i, REQUEST_AUTH_CODE);
    }

    private void loginWithAuthorizeCode(String authorizeCode) {
        // The dialog is dismissed only in onNext or onError, and only while the view is still set.
        view.showLoadingDialog(R.string.dialog_in_progress, true);
        addSubscription(Observable.just(authorizeCode)
                .flatMap(new Func1<String, Observable<OAuthToken>>() {
                    @Override
                    public Observable<OAuthToken> call(String s) {
                        // Runs on the io scheduler, so updateAccountSnsInfo runs off the main
                        // thread here. The code is exchanged for a token, the token is sent to the
                        // account server, and the profile is marked connected. An IOException from
                        // either call marks the profile disconnected and becomes onError.
                        try {
                            // OAuth expects the code exchange to repeat the redirect URL used to
                            // obtain the code, so this literal matches the one in the login
                            // intents.
                            String redirectUrl = "exampleapp://trainingpeaks//authorize";
                            OAuthToken authorization = authModel.authorize(s, redirectUrl);

                            accountClient.postTrainingPeaksAccessToken(authorization.getToken());
                            updateAccountSnsInfo(true);
                            return Observable.just(authorization);
                        } catch (IOException e) {
                            updateAccountSnsInfo(false);
                            return Observable.error(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OAuthToken>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // view is null after destroy, so a late result does not touch the screen.
                        if (view != null) {
                            view.dismissLoadingDialog();
                            view.onTrainingPeaksAuthorizeFailure(e);
                        }
                    }

                    @Override
                    public void onNext(OAuthToken trainingPeaksAuthorization) {
                        if (view != null) {
                            view.dismissLoadingDialog();
                            view.onTrainingPeaksAuthorizeSuccess();
                        }
                    }
                }));
    }


    /**
     * Writes the connected flag and a display name into the account's TrainingPeaks entry, then
     * notifies listeners. When both names are non-empty they are joined with a space; otherwise
     * whichever one is present is used. For example, first "Ann" with last null gives "Ann", and
     * both empty or no profile gives null.
     */
    private void updateAccountSnsInfo(boolean connected) {
        SnsInfo trainingPeaksInfo = accountManager.getUserProfile().getTrainingPeaksInfo();
        trainingPeaksInfo.setConnected(connected);

        Named userProfile = authModel.getUserProfile();
        String username = null;
        if (userProfile != null) {
            String firstName = userProfile.getFirstName();
            String lastName = userProfile.getLastName();
            firstName = firstName == null ? "" : firstName;
            lastName = lastName == null ? "" : lastName;

            if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                username = firstName + " " + lastName;
            } else if (!TextUtils.isEmpty(firstName)) {
                username = firstName;
            } else if (!TextUtils.isEmpty(lastName)) {
                username = lastName;
            }
        }
        trainingPeaksInfo.setUsername(username);
        accountManager.notifyChanged();

        // Cookies are cleared only after a successful connect, not on disconnect.
        if (connected) {
            WebkitUtil.clearCookies(App.get().getApplicationContext());
        }
    }

    @Override
    public void destroy() {
        // The callbacks test these fields for null, but isLogged, logout and
        // shouldRequestUserProfile dereference authModel directly, so they must not be called
        // after destroy.
        view = null;
        authModel = null;
    }

    @Override
    public boolean isLogged() {
        return authModel.isLoggin();
    }

    @Override
    public void logout() {
        // On both success and failure, the connected flag is rewritten from the model's current
        // login state, so a failed logout that leaves the session valid stays marked connected.
        // Only success tells the view about the logout.
        view.showLoadingDialog(R.string.dialog_in_progress, true);
        addSubscription(Observable.just(true)
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        try {
                            authModel.deauthorize(null);
                            return Observable.just(authModel.isLoggin());
                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (authModel != null) {
                            updateAccountSnsInfo(authModel.isLoggin());
                        }
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (authModel != null) {
                            updateAccountSnsInfo(authModel.isLoggin());
                        }

                        if (view != null) {
                            TrainingPeaksPresenterImpl.this.view.onTrainingPeaksLogoutSuccess();
                            view.dismissLoadingDialog();
                        }
                    }
                }));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes are ignored; the authorization code is read
        // from the "code" extra.
        if (requestCode == REQUEST_AUTH_CODE && resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("code");
            loginWithAuthorizeCode(code);
        }
    }

    @Override
    public void requestUserProfile() {
        // Fetches the profile on the io scheduler without a loading dialog. Success and failure
        // both refresh the stored SNS info from isLoggin and authModel.getUserProfile, and the
        // view is not notified.
        addSubscription(Observable.just(true)
                .flatMap(new Func1<Boolean, Observable<Named>>() {
                    @Override
                    public Observable<Named> call(Boolean aBoolean) {
                        try {
                            return Observable.just(authModel.requestUserProfile());
                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Named>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (authModel != null) {
                            updateAccountSnsInfo(authModel.isLoggin());
                        }
                    }

                    @Override
                    public void onNext(Named trainingPeaksProfile) {
                        if (authModel != null) {
                            updateAccountSnsInfo(authModel.isLoggin());
                        }
                    }
                }));
    }

    @Override
    public boolean shouldRequestUserProfile() {
        Named userProfile = authModel.getUserProfile();

        // && binds tighter than ||, so this is true when no profile is held, or when the account
        // is marked connected and both names are empty. For example, names "" and null with
        // connected true give true, with connected false give false, and any non-empty name gives
        // false. The flag is read through AccountManager.getInstance(), not the injected field.
        return userProfile == null
                || AccountManager.getInstance().getUserProfile().getTrainingPeaksInfo().isConnected()
                && TextUtils.isEmpty(userProfile.getFirstName()) && TextUtils.isEmpty(userProfile.getLastName());
    }
}
