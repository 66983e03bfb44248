/*
 * Runs the account view model through sign-up, a refused login, a good login and the verify mail.
 * Each step is judged by the tip it posts and by the actions the screen would receive. The state
 * carries over between steps, because AccountManager is global and the account created at the
 * start is the one logged into.
 */
package co.qualano.sprint.viewmodel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import co.qualano.sprint.R;
import co.qualano.sprint.TestApp;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.viewmodel.ContextAction;
import co.qualano.sprint.viewmodel.TipAction;

/**
 * Sign up, log in (a wrong password refused with the server's word) and the verify mail,
 * through the sign-in screens' view model against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountViewModelTest {

    /**
     * Every tip posted by the model, in the order it arrived. nextTip reads from this list.
     */
    private final List<TipAction> tips = new ArrayList<>();
    private final List<String> actions = new ArrayList<>();

    /**
     * Waits up to 500 rounds of 20 ms, about 10 s, for a tip beyond those already seen. It returns
     * the first new one, not the latest, so each step reads its own tip.
     */
    private TipAction nextTip() throws InterruptedException {
        int seen = tips.size();
        for (int i = 0; i < 500 && tips.size() == seen; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no tip came", tips.size() > seen);
        return tips.get(seen);
    }

    @Test
    public void signUpThenLogInAndSendTheVerifyMail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountViewModel model = new AccountViewModel(app);
        // The observers run on the test's main thread once the looper is idled, which nextTip
        // does.
        model.getTipsMutableLiveData().observeForever(tips::add);
        model.getActionLiveData().observeForever(action -> actions.add(action.getAction()));
        String email = "signup@example.com";

        model.register(app, email, "secret-12");
        TipAction tip = nextTip();
        assertEquals(app.getString(R.string.account_toast_sign_up_on_success), tip.getMsg());
        // Sign-up closes its screen on success.
        assertTrue(actions.contains(ContextAction.ACTION_FINISH));

        // Cleared so the check after the failed login sees only that login's actions.
        actions.clear();
        model.login(app, email, "not-the-secret");
        tip = nextTip();
        assertFalse(tip.isSuccess());
        // A refused login must keep the screen open.
        assertFalse(actions.contains(ContextAction.ACTION_FINISH));

        model.login(app, email, "secret-12");
        tip = nextTip();
        assertEquals(app.getString(R.string.account_toast_sign_in_on_success), tip.getMsg());
        // A successful login updates the global AccountManager, and the next step takes its user
        // id from there.
        assertTrue(AccountManager.getInstance().isLogged());

        model.sendVerifyEmail(app, AccountManager.getInstance().getUserId());
        assertEquals(app.getString(R.string.send_success), nextTip().getMsg());
        // The mail file in TestApp.api()'s data directory must name the address the verify mail
        // went to.
        String outbox = new String(Files.readAllBytes(new File(TestApp.api().dataDir(), "mail.json").toPath()));
        assertTrue(outbox.contains(email));
    }
}
