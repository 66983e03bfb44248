/*
 * Keeps the signed-in user's profile for the whole app as one shared instance. initialize builds
 * it, restores the last session from the local user table and shared preferences, and loads the
 * region. The in-memory UserProfile is the working copy: persistentProfile writes it to the user
 * table, setLogged flips the logged flag and records or clears the session, and the request and
 * upload methods call AccountModel on an IO thread. notifyChanged, setLogged and successful server
 * replies end in dispatchRefresh on the main thread, which calls onAccountRefresh on listeners in
 * registration order. getInstance throws until an instance exists.
 */
package co.qualano.sprint.kernel.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.DaoProxy;

import auth.Named;

import co.qualano.sprint.App;
import co.qualano.sprint.dagger.account.AccountInjector;
import co.qualano.sprint.devices.connector.XossAutoConnector;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.model.account.RegionModel;
import co.qualano.sprint.model.strava.StravaAuthenticationModel;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.User;
import co.qualano.sprint.ui.account.IntroActivity;
import co.qualano.sprint.ui.guide.GuideHelper;
import co.qualano.sprint.utils.ui.WebkitUtil;

import dagger.Lazy;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import logging.Logger;


import query.QueryCondition;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import app.ble.AppStorageHelper;

import trainingpeaks.TrainingPeaksAuthModel;

public class AccountManager {

    private static final String TAG = "AccountManager";

    /**
     * The shared instance, set by the constructor and replaced by initialize; getUserProfile reads
     * its userProfile through this static field rather than through this.
     */
    private static AccountManager instance;
    /**
     * Keeps listeners in registration order, and a listener added twice is stored once, so it is
     * called once per dispatch.
     */
    private final Set<AccountManagerListener> accountListenerSet;
    /**
     * Filled in before initializeInner runs; requestUserProfile caches its value into accountModel
     * on first use.
     */
    Lazy accountModelRef;
    /**
     * Resolved each time initRegion runs, so it must be set before initializeInner.
     */
    Lazy regionModelLazy;

    private static final String PREFERENCES_NAME = "account_manager";
    private static final String KEY_IS_LOGGED = "key_is_logged";
    private static final String KEY_LAST_LOGGED_EMAIL = "key_last_logged_email";
    private static final String KEY_LAST_LOGGED_USER_ID = "key_last_logged_user_id";

    private SharedPreferences preferences;
    /**
     * Set at the start of initializeInner and never cleared, so initialize returns early once an
     * initialized instance exists.
     */
    private boolean isInitialized;
    private Handler mainHandler;

    private UserProfile userProfile;

    private AccountModel accountModel;

    public void notifyChanged() {
        notifyChanged(false);
    }

    /**
     * Uploads first only when asked; the upload is asynchronous and sends its own refresh on
     * success. It then writes the profile to the user table synchronously on the calling thread.
     * Finally it refreshes listeners, directly when already on the main looper and otherwise
     * posted to mainHandler, so these callbacks run on the main thread.
     */
    public void notifyChanged(boolean upload) {
        if (upload) {
            uploadUserProfile();
        }
        persistentProfile();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatchRefresh();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchRefresh();
                }
            });
        }
    }

    /**
     * onAccountInitialized is also sent straight to a listener that registers after
     * initialization.
     */
    public interface AccountManagerListener {
        void onAccountInitialized();
        void onAccountReleased();
        void onAccountRefresh();
    }

    /**
     * Package-private, and it registers itself as the shared instance at once. That happens before
     * injection and initialization, so getInstance can return an instance that is not initialized
     * yet.
     */
    AccountManager() {
        accountListenerSet = new LinkedHashSet<>();
        instance = this;
    }

    private void dispatchInitialized() {
        for (AccountManagerListener listener : accountListenerSet) {
            listener.onAccountInitialized();
        }
    }

    private void dispatchRefresh() {
        for (AccountManagerListener listener : accountListenerSet) {
            listener.onAccountRefresh();
        }
    }

    private void dispatchReleased() {
        for (AccountManagerListener listener : accountListenerSet) {
            listener.onAccountReleased();
        }
    }

    @NonNull
    public static AccountManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("instance == null");
        }
        return instance;
    }

    /**
     * Looks up the single row whose userId matches. Any exception from the query is printed and
     * turned into null, so callers treat a failed lookup like a missing user.
     */
    private User getUserById(long userId) {
        DaoProxy userDaoWrapper = DaoWrapperManager.getInstance().getUserDaoWrapper();
        try {
            return (User) userDaoWrapper.queryBuilder().whereAnd(QueryCondition.eq("userId", userId)).unique();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts the intro screen from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
     * CLEAR_TASK drops the existing activity stack, so pressing back does not return to earlier
     * screens.
     */
    public static void gotoLogin() {
        Context context = App.get();
        Intent intent = new Intent(context, IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Subscribes without choosing schedulers, so the work runs where RegionModel's observable
     * runs. Success is only logged, and a failure is logged with its stack trace and not retried.
     */
    private void initRegion(Context context) {
        ((RegionModel) regionModelLazy.get()).loadRegion().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(TAG, "Failed to load region.");
                Logger.error(TAG, Log.getStackTraceString(e));
            }

            @Override
            public void onNext(Boolean aBoolean) {
                Logger.info(TAG, "Load region on successful.");
            }
        });
    }

    /**
     * Defers the blocking profile request with flatMap so it runs on an IO thread, then applies
     * the result to the Strava SnsInfo on the main thread. An IOException becomes an error that is
     * ignored, leaving the info unchanged.
     */
    private void initStravaProfile(UserProfile userProfile) {
        final UserProfile finalUserProfile = userProfile;
        StravaAuthenticationModel authenticationModel = AccountInjector.getStravaAuthenticationModel();
        Observable.just(true).flatMap(
                new Func1<Boolean, Observable<Named>>() {
                    @Override
                    public Observable<Named> call(Boolean aBoolean) {
                        try {
                            Named profile = authenticationModel.requestUserProfile();
                            return Observable.just(profile);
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
                    }

                    @Override
                    public void onNext(Named profile) {
                        SnsInfo info = finalUserProfile.getStravaInfo();
                        // The connected flag comes from the auth model's own state rather than the
                        // response, and it is set even when the profile is null.
                        info.setConnected(authenticationModel.isLoggin());
                        // Builds the display name from the two parts: "Ann" and "Lee" give "Ann
                        // Lee", null and "Lee" give "Lee", and "Ann" and null give "Ann". When
                        // both parts are null or empty the name is null.
                        if (profile != null) {
                            String firstName = profile.getFirstName();
                            String lastName = profile.getLastName();
                            firstName = firstName == null ? "" : firstName;
                            lastName = lastName == null ? "" : lastName;
                            if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                                firstName += " " + lastName;
                            } else if (TextUtils.isEmpty(firstName)) {
                                firstName = !TextUtils.isEmpty(lastName) ? lastName : null;
                            }
                            info.setUsername(firstName);
                        }
                    }
                });
    }

    /**
     * Follows the same flow as initStravaProfile, against the TrainingPeaks auth model and its
     * SnsInfo, with the same name rules.
     */
    private void initTraningPeaksProfile(UserProfile userProfile) {
        final UserProfile finalUserProfile = userProfile;
        TrainingPeaksAuthModel trainingPeaksModel = AccountInjector.getTrainingPeaksModel();
        Observable.just(true).flatMap(
                new Func1<Boolean, Observable<Named>>() {
                    @Override
                    public Observable<Named> call(Boolean aBoolean) {
                        try {
                            Named profile = trainingPeaksModel.requestUserProfile();
                            return Observable.just(profile);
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
                    }

                    @Override
                    public void onNext(Named profile) {
                        SnsInfo info = finalUserProfile.getTrainingPeaksInfo();
                        info.setConnected(trainingPeaksModel.isLoggin());
                        if (profile != null) {
                            String firstName = profile.getFirstName();
                            String lastName = profile.getLastName();
                            firstName = firstName == null ? "" : firstName;
                            lastName = lastName == null ? "" : lastName;
                            if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                                firstName += " " + lastName;
                            } else if (TextUtils.isEmpty(firstName)) {
                                firstName = !TextUtils.isEmpty(lastName) ? lastName : null;
                            }
                            info.setUsername(firstName);
                        }
                    }
                });
    }

    /**
     * Returns early only when an initialized instance already exists; otherwise a fresh instance
     * with its own empty listener set replaces the old one. Injection must come before
     * initializeInner because initRegion and requestUserProfile resolve the injected lazy fields.
     */
    public static void initialize(Context context) {
        if (instance != null && instance.isInitialized()) {
            return;
        }
        instance = new AccountManager();
        AccountInjector.inject(instance);
        instance.initializeInner(context);
    }

    /**
     * Order matters here. mainHandler and preferences must exist before initProfile, because it
     * reads the last user id from preferences and may call setLogged, which writes preferences and
     * posts to mainHandler.
     */
    private void initializeInner(Context context) {
        isInitialized = true;
        mainHandler = new Handler(Looper.getMainLooper());
        preferences = context.getSharedPreferences(
                PREFERENCES_NAME,
                Context.MODE_PRIVATE
        );
        initProfile(context);
        initRegion(context);

        dispatchInitialized();
    }

    /**
     * setLogged(false) runs first, clearing the stored token and resetting the profile. Only then
     * are the linked accounts, web cookies, guide state and device connections reset. Exceptions
     * propagate to the caller.
     */
    public static void logout(Context context) {
        getInstance().setLogged(false);
        AccountInjector.getStravaAuthenticationModel().reset();
        AccountInjector.getTrainingPeaksModel().reset();
        WebkitUtil.clearCookies(context);
        GuideHelper.clearAllGuideState();
        XossAutoConnector.Companion.getInstance().stop();
        AppStorageHelper.disconnectAll();
    }

    /**
     * Nothing runs until subscription. logout then runs on an IO thread, and true followed by
     * completion is delivered on the main thread. Any exception is printed and delivered as
     * onError, without onNext.
     */
    public static Observable<Boolean> logoutRx() {
        final Context context = App.get();
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    logout(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Upserts the in-memory profile: the existing row for the profile's userId is reused, or a new
     * User is built. Every profile field is copied over and insertOrReplace writes the row on the
     * caller's thread. Unlike getUserById, query exceptions are not caught here.
     */
    private void persistentProfile() {
        UserProfile userProfile = getUserProfile();
        DaoProxy userDaoWrapper = DaoWrapperManager.getInstance().getUserDaoWrapper();
        User user = (User) userDaoWrapper.queryBuilder().whereAnd(QueryCondition.eq("userId", userProfile.getUserId())).unique();
        if (user == null) {
            user = new User();
        }
        // A freshly built row gets a userId only when the profile has one.
        if (userProfile.getUserId() != null) {
            user.setUserId(userProfile.getUserId());
        }
        user.setName(userProfile.getUsername());
        user.setEmail(userProfile.getEmail());
        user.setAccessToken(userProfile.getToken());
        user.setAvatar(userProfile.getAvatar());
        user.setPassword(userProfile.getPassword());
        user.setCountry(userProfile.getNation());
        user.setState(userProfile.getProvince());
        user.setCity(userProfile.getCity());
        user.setUuid(userProfile.getUuid());
        user.setMeasurement_pref(userProfile.getMeasurement_pref());
        user.setTemperature_pref(userProfile.getTemperature_pref());
        user.setHeight(userProfile.getHeight());
        user.setWeight(userProfile.getWeight());
        user.setGender(userProfile.getGender());
        user.setBirthdayTimeStamp(userProfile.getBirthday());
        user.setIsEmailVerify(userProfile.isEmailVerified());
        user.setMaxHeartRate(userProfile.getMaxHeartRate());
        user.setFtp(userProfile.getFtp());
        user.setLthr(userProfile.getLthr());
        user.setAlahr(userProfile.getAlahr());
        user.setAlaspeed(userProfile.getAlaspeed());

        userDaoWrapper.insertOrReplace(user);
    }

    /**
     * Does nothing without a user id. Sends the current profile on an IO thread; success refreshes
     * listeners on the main thread, and errors are dropped.
     */
    private void uploadUserProfile() {
        if (getUserId() == null) {
            return;
        }
        if (accountModel == null) {
            accountModel = (AccountModel) accountModelRef.get();
        }

        ((AccountModel) accountModelRef.get()).uploadUserProfile(getUserProfile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserProfile userProfile) {
                        dispatchRefresh();
                    }
                });
    }

    @Nullable
    public String getLastEmail() {
        return preferences.getString(KEY_LAST_LOGGED_EMAIL, null);
    }

    @Nullable
    public long getLastUserId() {
        return preferences.getLong(KEY_LAST_LOGGED_USER_ID, -1);
    }

    @Nullable
    public String[] getLoginHistory() {
        List<User> user = DaoWrapperManager.getInstance().getUserDaoWrapper().loadAll();
        if (user == null || user.isEmpty()) {
            return null;
        }
        String[] strings = new String[user.size()];
        for (int i = 0; i < user.size(); i++) {
            strings[i] = user.get(i).getEmail();
        }
        return strings;
    }

    /**
     * Reads the in-memory profile, so it reflects initProfile, refreshUser or setLogged rather
     * than the database.
     */
    public String getToken() {
        return getUserProfile().getToken();
    }

    @Nullable
    public Long getUserId() {
        return getUserProfile().getUserId();
    }

    @NonNull
    public UserProfile getUserProfile() {
        synchronized (UserProfile.class) {
            if (instance.userProfile == null) {
                instance.userProfile = new UserProfile();
            }
        }
        return instance.userProfile;
    }

    /**
     * Restores the last logged-in user from the user table and then asks the server for the
     * profile; that reply only triggers a listener refresh here. Otherwise it calls
     * setLogged(false), which clears any leftover token and resets the profile.
     */
    public void initProfile(Context context) {
        long lastUserId = getLastUserId();
        UserProfile userProfile = getUserProfile();
        User user = getUserById(lastUserId);
        // The last session is restored only when its stored access token is present.
        if (user != null && user.getAccessToken() != null && !user.getAccessToken().isEmpty()) {
            // Nickname and username both come from the stored name.
            userProfile.setNickname(user.getName());
            userProfile.setUserId(user.getUserId());
            userProfile.setEmail(user.getEmail());
            userProfile.setUsername(user.getName());
            userProfile.setToken(user.getAccessToken());
            userProfile.setAvatar(user.getAvatar());
            userProfile.setUuid(user.getUuid());
            requestUserProfile();
        } else {
            setLogged(false);
        }
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Reads the persisted flag rather than the in-memory profile, so it survives restarts; it is
     * false when never set.
     */
    public boolean isLogged() {
        return preferences.getBoolean(KEY_IS_LOGGED, false);
    }

    /**
     * Resets the in-memory profile and fills five fields from the stored row for userId. It is a
     * no-op when the row is missing or the lookup fails. It neither writes to the database nor
     * notifies listeners.
     */
    public void refreshUser(long userId) {
        User user = getUserById(userId);
        if (user == null) {
            return;
        }
        UserProfile userProfile = getUserProfile();
        userProfile.reset();
        userProfile.setUserId(user.getUserId());
        userProfile.setEmail(user.getEmail());
        userProfile.setUsername(user.getName());
        userProfile.setToken(user.getAccessToken());
        userProfile.setAvatar(user.getAvatar());
    }

    /**
     * Null is ignored despite the annotation. A listener registered after initialization receives
     * onAccountInitialized immediately on the calling thread, so it does not miss that event.
     */
    public void registerAccountManagerListener(@NonNull AccountManagerListener listener) {
        if (listener == null) {
            return;
        }
        accountListenerSet.add(listener);
        if (isInitialized()) {
            listener.onAccountInitialized();
        }
    }

    /**
     * Drops the cached AccountModel, so the next requestUserProfile resolves it again from
     * accountModelRef.
     */
    public void release() {
        if (accountModel != null) {
            accountModel = null;
        }
    }

    /**
     * Returns silently without a user id. The fetch runs on an IO thread, success only calls
     * dispatchRefresh on the main thread, and errors are swallowed.
     */
    public void requestUserProfile() {
        Long userId = getUserId();
        if (userId == null) {
            return;
        }
        if (accountModel == null) {
            accountModel = (AccountModel) accountModelRef.get();
        }

        accountModel.requestUserProfile(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserProfile userProfile) {
                        dispatchRefresh();
                    }
                });
    }

    /**
     * Writes the flag with apply(), which saves in the background. On login it also records the
     * last email and user id, and putLong unboxes getUserId(), so logging in requires a profile
     * that holds a user id. On login the whole profile is then persisted.
     */
    public void setLogged(boolean logged) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_IS_LOGGED, logged);
        if (logged) {
            editor.putString(KEY_LAST_LOGGED_EMAIL, getUserProfile().getEmail());
            editor.putLong(KEY_LAST_LOGGED_USER_ID, getUserProfile().getUserId());
        }
        editor.apply();

        if (!logged) {
            // Logging out drops the stored token so the session is not restored on the next start.
            UserProfile userProfile = getUserProfile();
            User user = null;
            if (userProfile.getUserId() != null) {
                user = getUserById(userProfile.getUserId());
            }
            if (user != null) {
                user.setAccessToken(null);
                DaoWrapperManager.getInstance().getUserDaoWrapper().update(user);
            }
            // The reset comes after the row update because the lookup needs the profile's userId.
            getUserProfile().reset();
        } else {
            persistentProfile();
        }

        // Always posted, even from the main thread, so listeners run after the current message
        // finishes.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchRefresh();
            }
        });
    }

    /**
     * Null is ignored, and removing a listener that was never registered does nothing.
     */
    public void unregisterAccountManagerListener(@NonNull AccountManagerListener listener) {
        if (listener == null) {
            return;
        }
        accountListenerSet.remove(listener);
    }
}
