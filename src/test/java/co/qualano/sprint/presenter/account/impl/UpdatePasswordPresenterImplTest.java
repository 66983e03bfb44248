/*
 * Drives UpdatePasswordPresenterImpl with dynamic proxies in place of its view and its account
 * model, recording every view call with its arguments and every model argument in order. The view
 * proxy answers the three password getters with fixed strings; the model proxy returns the first
 * observable for updatePassword and the second for any other method. Each test calls the
 * presenter, runs the main looper so the main-thread callbacks arrive, and compares what was
 * recorded.
 */
package co.qualano.sprint.presenter.account.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import co.qualano.sprint.R;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.view.account.AccountView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Change of password: the presenter sends the fields of the screen to the account model and
 * reports the outcome to the screen; a refused request or a wrong old password is told as such.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordPresenterImplTest {

    /**
     * Entries are the method name followed by Arrays.toString of its arguments, such as toast[id];
     * a call without arguments is recorded as the bare name.
     */
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object> modelArgs = new ArrayList<>();

    private UpdatePasswordPresenterImpl presenter(Observable<String> update, Observable<Boolean> check) {
        UpdatePasswordPresenterImpl presenter = new UpdatePasswordPresenterImpl();
        // The presenter's fields are assigned directly, so no injection is needed.
        presenter.updatePasswordView = (AccountView.UpdatePasswordView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AccountView.UpdatePasswordView.class},
                (proxy, method, args) -> {
                    // The getters answer without being recorded, so viewCalls holds only what the
                    // presenter tells the screen.
                    switch (method.getName()) {
                        case "getOldPassword": return "old-secret";
                        case "getNewPassword1": return "new-secret";
                        case "getNewPassword2": return "new-secret";
                        default:
                            viewCalls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                            return null;
                    }
                });
        presenter.accountModel = (AccountModel) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AccountModel.class},
                (proxy, method, args) -> {
                    // Arguments of every model call are appended in call order, across all calls
                    // in one test.
                    modelArgs.addAll(Arrays.asList(args));
                    // Any method other than updatePassword gets the second observable, which is
                    // how checkPassword receives its answer.
                    return method.getName().equals("updatePassword") ? update : check;
                });
        return presenter;
    }

    @Test
    public void theNewPasswordIsSentAndTheScreenToldOfTheSuccess() {
        presenter(Observable.just("ok"), null).updatePassword();
        shadowOf(Looper.getMainLooper()).idle();
        // The old password and both new entries reach the model, in the order the screen's getters
        // give them.
        assertEquals(Arrays.asList("old-secret", "new-secret", "new-secret"), modelArgs);
        // The loading dialog opens before the request and closes after the success is told.
        assertEquals(Arrays.asList("showLoadingDialog[" + R.string.dialog_in_progress + ", true]",
                "onUpdateSuccess", "dismissLoadingDialog"), viewCalls);
    }

    @Test
    public void aFailedRequestIsToldAsAFailureAndTheDialogCloses() {
        presenter(Observable.error(new IOException("refused")), null).updatePassword();
        shadowOf(Looper.getMainLooper()).idle();
        // The failure is told through a toast with the failure string, the dialog still closes,
        // and no success is reported.
        assertTrue(viewCalls.contains("toast[" + R.string.account_label_change_password_failure + "]"));
        assertTrue(viewCalls.contains("dismissLoadingDialog"));
        assertFalse(viewCalls.contains("onUpdateSuccess"));
    }

    @Test
    public void aRefusedOldPasswordChecksFalse() {
        presenter(null, Observable.error(new IOException("wrong password"))).checkPassword();
        // the check runs on the io scheduler and answers on the main thread
        for (int i = 0; i < 200 && viewCalls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Only the old password is passed to the check.
        assertEquals(Arrays.asList("old-secret"), modelArgs);
        // The error from the model is told to the screen as a false check result, not as an error.
        assertEquals(Arrays.asList("onCheckResult[false]"), viewCalls);
    }
}
