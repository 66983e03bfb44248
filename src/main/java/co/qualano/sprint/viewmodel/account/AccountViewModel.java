/*
 * Drives account screens: email availability checks, sign-in, sign-up, password reset mail,
 * verification mail and the global server list. Each network method subscribes to an
 * AccountRepository call observed on the Android main thread. It sets a show-loading action when
 * the subscription starts and a hide-loading action on the first result or error. It then
 * publishes a TipAction and, on success, usually an ACTION_FINISH. UI commands go through the
 * action LiveData and messages through the tips LiveData inherited from BaseViewModel, while
 * email-check results and the server list have their own LiveData fields.
 */
package co.qualano.sprint.viewmodel.account;

import static co.qualano.sprint.viewmodel.ContextAction.ACTION_FINISH;
import static co.qualano.sprint.viewmodel.ContextAction.ACTION_HIDE_LOADING;
import static co.qualano.sprint.viewmodel.ContextAction.ACTION_SHOW_LOADING;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import co.qualano.sprint.R;
import co.qualano.sprint.net.HostManager;
import co.qualano.sprint.net.account.AccountApiHelper;
import co.qualano.sprint.net.exception.ApiException;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.ServerBean;
import co.qualano.sprint.net.model.account.CheckResult;
import co.qualano.sprint.net.model.account.LoginResult;
import co.qualano.sprint.net.model.account.RegistryResult;
import co.qualano.sprint.net.utils.NetSubscriber;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.utils.event.FirebaseEventUtils;
import co.qualano.sprint.viewmodel.BaseViewModel;
import co.qualano.sprint.viewmodel.ContextAction;
import co.qualano.sprint.viewmodel.TipAction;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import analytics.AnalyticsEvents;

import rx.android.schedulers.AndroidSchedulers;

public class AccountViewModel extends BaseViewModel {

    public static final String REGEX_EMAIL
            = "^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$";
    /**
     * Second element of the isEmailValid pair: ERROR_NETWORK when the check did not complete,
     * ERROR_EMAIL_EXISTED whenever a server answer arrived, whatever the availability.
     */
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_EMAIL_EXISTED = 2;

    /**
     * Declared as MutableLiveData but backed by a MediatorLiveData. The pair is (available,
     * reason), and reason is ERROR_EMAIL_EXISTED even when available is true, so observers must
     * test the boolean first; for example (true, 2) means the address is free.
     */
    public MutableLiveData<Pair<Boolean, Integer>> isEmailValid = new MediatorLiveData<>();
    /**
     * Holds the server list, or null after a failed lookup, so observers must treat null as the
     * error case.
     */
    public MutableLiveData<List<ServerBean>> servers = new MediatorLiveData<>();
    /**
     * Last email for which the server returned a check result; it stays empty until the first
     * successful check and is not cleared when a later check fails.
     */
    private String latestVerifiedEmail = "";

    public AccountViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Results arrive through isEmailValid and the tips LiveData rather than a return value; the
     * context is used only to load the failure string.
     */
    public void checkEmail(Context context, String email) {
        AccountRepository.get().checkEmail(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<CheckResult>() {

                    @Override
                    public void onStart() {
                        // LiveData allows setValue only on the main thread, and onStart runs when
                        // subscribe is called rather than after observeOn, so this method is
                        // expected to be called from the main thread.
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_SHOW_LOADING));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // setValue delivers the hide at once, before the posted values below are
                        // dispatched on a later main-thread pass.
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_HIDE_LOADING));
                        // A failure here is reported as unavailable with ERROR_NETWORK, and
                        // latestVerifiedEmail keeps its previous value.
                        getIsEmailValid().postValue(new Pair<>(false, ERROR_NETWORK));
                        getTipsMutableLiveData().postValue(new TipAction(context.getString(R.string.could_not_check_email), false));
                    }

                    @Override
                    public void onNext(CheckResult checkResult) {
                        // Recorded before availability is examined, so an address that is already
                        // taken is still stored here.
                        latestVerifiedEmail = email;
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_HIDE_LOADING));
                        getIsEmailValid().postValue(new Pair<>(checkResult.isAvailable(), ERROR_EMAIL_EXISTED));
                    }
                });

    }

    public MutableLiveData<Pair<Boolean, Integer>> getIsEmailValid() {
        return isEmailValid;
    }

    public String getLatestVerifiedEmail() {
        return latestVerifiedEmail;
    }

    /**
     * Signs in with the given credentials; the outcome is signalled only through tips and actions.
     */
    public void login(Context context, String email, String password) {
        AccountRepository.get().login(email, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<GenericResponse<LoginResult>>() {

                    @Override
                    public void onStart() {
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_SHOW_LOADING));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_HIDE_LOADING));
                        // parseError may return null, in which case no tip is posted and only the
                        // loading indicator is hidden.
                        String msg = AccountApiHelper.parseError(context, e, R.string.account_toast_sign_in_on_failure);
                        if (msg != null) {
                            getTipsMutableLiveData().postValue(new TipAction(msg, false));
                        }
                    }

                    @Override
                    public void onNext(GenericResponse<LoginResult> loginResultGenericResponse) {
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_HIDE_LOADING));

                        // Sent for every server response, before isSuccess is checked, so failed
                        // sign-ins are counted too.
                        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.LOGIN);

                        if (loginResultGenericResponse.isSuccess()) {
                            getTipsMutableLiveData().postValue(new TipAction(context.getString(R.string.account_toast_sign_in_on_success), true));
                            // The hide above was set synchronously, so this posted finish on the
                            // same action LiveData cannot coalesce with it. With two postValue
                            // calls before dispatch, only the later one would reach observers.
                            getActionLiveData().postValue(new ContextAction().setAction(ACTION_FINISH));
                        } else {
                            // A response that arrives but reports failure shows the server's
                            // message and keeps the screen open.
                            getTipsMutableLiveData().postValue(new TipAction(loginResultGenericResponse.getMsg(), false));
                        }
                    }
                });

    }

    /**
     * Follows the same flow as login for account creation, with its own failure string and the
     * REGISTER analytics event.
     */
    public void register(Context context, String email, String password) {
        AccountRepository.get().register(email, password).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<GenericResponse<RegistryResult>>() {

                    @Override
                    public void onStart() {
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_SHOW_LOADING));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_HIDE_LOADING));
                        String msg = AccountApiHelper.parseError(context, e, R.string.account_toast_sign_up_on_failure);
                        if (msg != null) {
                            getTipsMutableLiveData().postValue(new TipAction(msg, false));
                        }
                    }

                    @Override
                    public void onNext(GenericResponse<RegistryResult> registryResultGenericResponse) {
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_HIDE_LOADING));

                        // Also fires for unsuccessful responses, because it runs before the
                        // isSuccess branch.
                        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.REGISTER);

                        if (registryResultGenericResponse.isSuccess()) {
                            getTipsMutableLiveData().postValue(new TipAction(context.getString(R.string.account_toast_sign_up_on_success), true));
                            getActionLiveData().postValue(new ContextAction().setAction(ACTION_FINISH));
                        } else {
                            getTipsMutableLiveData().postValue(new TipAction(registryResultGenericResponse.getMsg(), false));
                        }
                    }
                });

    }

    /**
     * Unlike the other requests, this uses a HostManager callback and sets no loading actions;
     * postValue lets the listener deliver on any thread.
     */
    public void requestGlobalServers() {
        HostManager.getInstance().getGlobalServers(new HostManager.OnHostArrivalListener() {
            @Override
            public void onError() {
                // Null tells observers of servers that the lookup failed.
                servers.postValue(null);
            }

            @Override
            public void onServers(List<ServerBean> serverBeans) {
                servers.postValue(serverBeans);
            }
        });
    }

    /**
     * Requests a password-reset email: a true result shows success and finishes the screen, while
     * false or an error leaves it open with a failure tip.
     */
    public void senResetPWDEmail(Context context, String email) {
        AccountRepository.get().resetPWD(email).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<Boolean>() {
                    @Override
                    public void onStart() {
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_SHOW_LOADING));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_HIDE_LOADING));
                        if (e instanceof ApiException) {
                            // For API errors the tip text is the message of the response held by
                            // the exception; any other error uses the generic send_failure string.
                            getTipsMutableLiveData().postValue(new TipAction(((ApiException) e).getResponse().message(), false));
                        } else {
                            getTipsMutableLiveData().postValue(new TipAction(context.getString(R.string.send_failure), false));
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_HIDE_LOADING));
                        if (aBoolean) {
                            getTipsMutableLiveData().postValue(new TipAction(context.getString(R.string.send_success), true));
                            getActionLiveData().postValue(new ContextAction().setAction(ACTION_FINISH));
                        } else {
                            getTipsMutableLiveData().postValue(new TipAction(context.getString(R.string.send_failure), false));
                        }
                    }
                });
    }

    /**
     * Requests a verification email for userId; unlike the other requests it never posts
     * ACTION_FINISH, so the screen stays open.
     */
    public void sendVerifyEmail(Context context, long userId) {
        AccountRepository.get().sendVerifyEmail(userId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<GenericResponse<String>>() {
                    @Override
                    public void onStart() {
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_SHOW_LOADING));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_HIDE_LOADING));
                        if (e instanceof ApiException) {
                            // The error body is read as a raw GenericResponse so that its msg can
                            // be shown as the tip.
                            GenericResponse response = ((ApiException) e).bodyAsType(new TypeToken<GenericResponse>() {
                            }.getType());
                            getTipsMutableLiveData().postValue(new TipAction(response.getMsg(), false));
                        } else {
                            getTipsMutableLiveData().postValue(new TipAction(context.getString(R.string.send_failure), false));
                        }
                    }

                    @Override
                    public void onNext(GenericResponse<String> response) {
                        getActionLiveData().setValue(new ContextAction().setAction(ACTION_HIDE_LOADING));
                        // An unsuccessful response only hides loading, and no tip is posted.
                        if (response.isSuccess()) {
                            getTipsMutableLiveData().postValue(new TipAction(context.getString(R.string.send_success), true));
                        }
                    }
                });
    }
}
