package co.qualano.sprint.viewmodel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import co.qualano.sprint.R;
import co.qualano.sprint.TestApp;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.repository.AccountRepository;

/**
 * J4: deleting the account through the delete screens' view model: the code mail moves the flow
 * a step on, the mailed code confirms it, the account goes and the app is logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountViewModelTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static String mailedCode(String purpose) throws Exception {
        String code = null;
        File outbox = new File(TestApp.api().dataDir(), "mail.json");
        for (JsonElement mail : JsonParser.parseString(new String(Files.readAllBytes(outbox.toPath()))).getAsJsonArray()) {
            JsonObject m = mail.getAsJsonObject();
            if (purpose.equals(m.get("purpose").getAsString())) {
                code = m.get("code").getAsString();
            }
        }
        return code;
    }

    @Test
    public void theMailedCodeDeletesTheAccountAndLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String email = "j4-rider@example.com";
        AccountRepository.get().register(email, "secret-12").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-12").toBlocking().first().isSuccess());

        DeleteAccountViewModel model = new DeleteAccountViewModel(app);
        model.getCurrentStep().observeForever(step -> { });
        model.requestDelete(app);
        await(() -> Integer.valueOf(1).equals(model.getCurrentStep().getValue()));

        model.setTempConfirmCode(mailedCode("delete_account"));
        model.confirmDelete(app);
        await(() -> model.getTipsMutableLiveData().getValue() != null
                && !app.getString(R.string.send_success).equals(model.getTipsMutableLiveData().getValue().getMsg()));
        assertEquals(app.getString(R.string.toast_delete_successful), model.getTipsMutableLiveData().getValue().getMsg());
        await(() -> !AccountManager.getInstance().isLogged());
        assertFalse(AccountRepository.get().login(email, "secret-12").onErrorReturn(e -> null)
                .toBlocking().first() != null);
    }
}
