/*
 * Drives the Strava connection flow for a login screen and keeps the shared account record in step
 * with the authentication model. A login call opens Strava authorization, either as a view intent
 * or as an in-app activity started for a result. The returned authorization code reaches
 * postAccessCodeFromStrava through onStravaCode or onActivityResult and is posted on an IO thread.
 * Logout and profile requests also run on IO threads, deliver on the main thread, and end in
 * updateAccountSnsInfo, which copies the connection state and display name into the
 * AccountManager's Strava info. Callbacks treat the view as optional because destroy() clears it.
 */
package co.qualano.sprint.presenter.strava.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.SnsInfo;
import co.qualano.sprint.model.strava.StravaAuthenticationModel;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.presenter.strava.StravaLoginPresenter;
import co.qualano.sprint.ui.sprint.StravaLoginUI;
import co.qualano.sprint.utils.event.BundleWrapper;
import co.qualano.sprint.utils.event.FirebaseEventUtils;
import co.qualano.sprint.utils.ui.WebkitUtil;
import co.qualano.sprint.view.strava.StravaLoginView;

import com.sweetzpot.stravazpot.authenticaton.api.AccessScope;
import com.sweetzpot.stravazpot.authenticaton.api.ApprovalPrompt;
import com.sweetzpot.stravazpot.authenticaton.api.AuthorizeIntentBuilder;
import com.sweetzpot.stravazpot.authenticaton.model.LoginResult;

import java.io.IOException;

import auth.Named;

import analytics.AnalyticsEvents;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Strava login presenter.
 */
public class StravaLoginPresenterImpl extends BasePresenter implements StravaLoginPresenter {

    /**
     * Request code passed to startActivityForResult in the fragment login; onActivityResult
     * ignores results carrying any other code.
     */
    private static final int REQUEST_STRAVA_ACCESS_TOKEN = 1000;
    private static String STRAVA_HOST = "https://www.strava.com";

    /**
     * Stays null when the two-argument constructor is used, until the members injector sets it;
     * updateAccountSnsInfo dereferences it, so logout and profile callbacks need it set.
     */
    AccountManager accountManager;

    StravaAuthenticationModel authenticationModel;
    StravaLoginView view;

    /**
     * Stored by both login overloads; the only reader is the deprecated token path, so they hold
     * nothing until a login call has run.
     */
    private int appid;
    private String appSecure;

    /**
     * Leaves accountManager null; the generated factory uses this constructor and injects the
     * account manager afterwards.
     */
    public StravaLoginPresenterImpl(StravaAuthenticationModel authenticationModel,
                                    StravaLoginView view) {
        this.authenticationModel = authenticationModel;
        this.view = view;
    }

    public StravaLoginPresenterImpl(StravaAuthenticationModel authenticationModel,
                                    StravaLoginView view,
                                    AccountManager accountManager) {
        this.authenticationModel = authenticationModel;
        this.view = view;
        this.accountManager = accountManager;
    }

    @Deprecated
    public void postAccessTokenFromStrava(String code) {
        view.showLoadingDialog(R.string.st_connect_with_strava, true);

        addSubscription(Observable.just(code)
                        .subscribeOn(Schedulers.io())
                        .map(new Func1<String, LoginResult>() { // convert code to token

                            @Override
                            public LoginResult call(String code) {
                                authenticationModel.login(appid, appSecure, code);
                                return null;
                            }
                        })
                        .flatMap(new Func1<LoginResult, Observable<LoginResult>>() {

                            @Override
                            public Observable<LoginResult> call(LoginResult loginResult) {
                                return authenticationModel.postStravaToken(loginResult);
                            }
                        })

                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<LoginResult>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The view is checked because destroy() may have cleared it while
                                // the request was running.
                                if (view != null) {
                                    view.toast(e.getMessage());
                                    view.onStravaLoginResult(null);
                                    view.dismissLoadingDialog();
                                }
                            }

                            @Override
                            public void onNext(LoginResult loginResult) {
                                // no login result is ever produced on this path
                                if (view != null) {
                                    throw new NullPointerException();
                                }
                            }
                        }));
    }


    /**
     * Posts the access code received from Strava to the app server.
     *
     * @param code authorization code from Strava
     */
    public void postAccessCodeFromStrava(String code) {
        // Unlike the callbacks, this line dereferences view directly, so the method must not be
        // called after destroy().
        view.showLoadingDialog(R.string.st_connect_with_strava, true);

        addSubscription(Observable.just(code)
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Func1<String, Observable<Boolean>>() {

                            @Override
                            public Observable<Boolean> call(String code) {
                                // Runs on the IO scheduler because subscribeOn applies to the
                                // whole chain above observeOn, including this flatMap.
                                return authenticationModel.postStravaCode(code);
                            }
                        })

                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.toast(e.getMessage());
                                    view.onStravaLoginResult(null);
                                    view.dismissLoadingDialog();
                                }
                                // Sent whether or not the view still exists, so failures are
                                // reported even after the screen is gone.
                                FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.STRAVA_LOGIN, new BundleWrapper().putValue("result", "fail"));
                            }

                            @Override
                            public void onNext(Boolean result) {
                                // Any emitted value, true or false, is handled as a successful
                                // authorization; only an error reaches the failure branch.
                                if (view != null) {
                                    view.onStravaAuthorizeSuccess();
                                    view.dismissLoadingDialog();
                                }
                            }
                        }));
    }


    /**
     * Opens the authorization page through an ACTION_VIEW intent, so the result does not come back
     * through onActivityResult; the code is expected to arrive later through onStravaCode. The
     * caller's state string is sent unchanged as the state parameter.
     */
    @Override
    public void login(Activity activity, int appid, String appSecure, String state) {
        this.appid = appid;
        this.appSecure = appSecure;
        // Query parameters are appended in order, so with appid 42 the built URI carries
        // client_id=42 first, then redirect_uri, response_type, approval_prompt, scope and state.
        Uri uri = Uri.parse(STRAVA_HOST + "/oauth/mobile/authorize");
        uri = uri
                .buildUpon()
                .appendQueryParameter("client_id", String.valueOf(this.appid))
                .appendQueryParameter("redirect_uri", "exampleapp://response.vendor.example")
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("approval_prompt", "auto")
                .appendQueryParameter("scope", AccessScope.OAUTH2_UPLOAD_ACTIVITY.toString())
                .appendQueryParameter("state", state)
                .build();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Requires a non-null view, since the context comes from view.getActivity() and not from the
     * fragment; calling it after destroy() fails.
     */
    @Override
    public void login(Fragment fragment, int appid, String appSecure, String statUUID) {
        this.appid = appid;
        this.appSecure = appSecure;
        Context context = view.getActivity();
        Intent intent = AuthorizeIntentBuilder.builder(context.getApplicationContext())
                .clientId(this.appid) //clientID
                .scope(AccessScope.VIEW_PRIVATE_WRITE)
                .approvalPrompt(ApprovalPrompt.AUTO)
                .state(statUUID)
                .build();

        // Replacing the component makes the builder's intent open StravaLoginUI inside this app
        // instead of whatever activity the builder targeted.
        intent.setComponent(new ComponentName(context, StravaLoginUI.class));
        // Started from the fragment, so the result is delivered to that fragment's
        // onActivityResult, which must forward it here for the code to be posted.
        fragment.startActivityForResult(intent, REQUEST_STRAVA_ACCESS_TOKEN);
    }

    /**
     * Only drops the view reference; it does not unsubscribe anything, so running requests still
     * complete and their callbacks skip the view.
     */
    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public String getUsername() {
        return authenticationModel.getAthleteName();
    }

    @Override
    public boolean isLogged() {
        return authenticationModel.isLoggin();
    }

    /**
     * Dereferences view before subscribing, so it must be called while the view is still attached.
     */
    @Override
    public void logout() {
        view.showLoadingDialog(R.string.dialog_in_progress, true);
        addSubscription(Observable.just(true)
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        try {
                            authenticationModel.logout();
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                        // Emits the model's login state read after logout, so a completed logout
                        // normally yields false.
                        return Observable.just(authenticationModel.isLoggin());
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
                        // Called on both success and error so the account record mirrors whatever
                        // state the model is left in, even when logout threw.
                        updateAccountSnsInfo(authenticationModel.isLoggin());
                        if (view != null) {
                            view.dismissLoadingDialog();
                            view.onStravaLogoutResult(null);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        updateAccountSnsInfo(authenticationModel.isLoggin());
                        if (view != null) {
                            view.dismissLoadingDialog();
                            // Passes the login state as text, for example "false", while the error
                            // branch passes null, letting the view tell the two outcomes apart.
                            view.onStravaLogoutResult(String.valueOf(aBoolean));
                        }
                    }
                }));
    }

    /**
     * Acts only on REQUEST_STRAVA_ACCESS_TOKEN with RESULT_OK; cancelled or foreign results are
     * dropped without touching the view.
     */
    @Deprecated
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_STRAVA_ACCESS_TOKEN) {
            if (resultCode == Activity.RESULT_OK) {
                String code = data.getStringExtra("StravaLoginActivity.RESULT_CODE");
                postAccessCodeFromStrava(code);
            }
        }
    }

    @Override
    public void onStravaCode(String code) {
        postAccessCodeFromStrava(code);
    }

    /**
     * Runs without a loading dialog or any view callback; its only visible effect is the updated
     * account record.
     */
    @Override
    public void requestUserProfile() {
        addSubscription(Observable.just(true)
                .flatMap(new Func1<Boolean, Observable<Named>>() {
                    @Override
                    public Observable<Named> call(Boolean aBoolean) {
                        // Only IOException is converted here; other exceptions thrown in this
                        // function are still routed to onError by RxJava.
                        try {
                            return Observable.just(authenticationModel.requestUserProfile());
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
                        updateAccountSnsInfo(authenticationModel.isLoggin());
                    }

                    @Override
                    public void onNext(Named userProfile) {
                        updateAccountSnsInfo(authenticationModel.isLoggin());
                    }
                }));
    }

    /**
     * Runs on the main thread from the subscribers. Null first or last names become empty strings,
     * so one emptiness test covers both null and empty.
     */
    private void updateAccountSnsInfo(boolean isLogged) {
        final SnsInfo stravaInfo = accountManager.getUserProfile().getStravaInfo();
        stravaInfo.setConnected(isLogged);
        Named userProfile = authenticationModel.getUserProfile();

        String firstName = userProfile != null ? userProfile.getFirstName() : null;
        String lastName = userProfile != null ? userProfile.getLastName() : null;

        firstName = firstName == null ? "" : firstName;
        lastName = lastName == null ? "" : lastName;

        String name = null;
        // Worked cases: "Ana" and "Ruiz" give "Ana Ruiz", "Ana" with no last name gives "Ana", and
        // two empty names leave name null.
        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
            name = firstName + " " + lastName;
        } else if (!TextUtils.isEmpty(firstName)) {
            name = firstName;
        } else if (!TextUtils.isEmpty(lastName)) {
            name = lastName;
        }
        stravaInfo.setUsername(name);

        // Listeners are notified after both the connection flag and the username are written, so
        // they see a consistent record.
        accountManager.notifyChanged();
        // Cookies are cleared only when the model reports a logged-in state, not after a completed
        // logout.
        if (isLogged) {
            WebkitUtil.clearCookies(App.get().getApplicationContext());
        }
    }

    /**
     * Reads the AccountManager singleton here, not the injected accountManager field.
     */
    @Override
    public boolean shouldRequestUserProfile() {
        Named userProfile = authenticationModel.getUserProfile();
        // Because && binds tighter than ||, this is true when no profile is cached, or when Strava
        // is marked connected and both names are empty; a cached profile with first name "Ana"
        // gives false.
        return userProfile == null || AccountManager.getInstance().getUserProfile().getStravaInfo().isConnected()
                && TextUtils.isEmpty(userProfile.getFirstName())
                && TextUtils.isEmpty(userProfile.getLastName());
    }
}
