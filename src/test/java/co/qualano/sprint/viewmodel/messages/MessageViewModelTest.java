package co.qualano.sprint.viewmodel.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import co.qualano.sprint.TestApp;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.repository.AccountRepository;

/**
 * J5: the inbox through the notification screen's view model: the server's notices are fetched
 * into the local store, listed from it, and marked read all at once.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageViewModelTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theNoticesAreFetchedListedAndReadAll() throws Exception {
        Files.write(new File(TestApp.api().dataDir(), "notices.json").toPath(), ("[{\"nid\": 7, \"action\": \"open\","
                + " \"title\": \"New firmware\", \"content\": \"Update ready\", \"target\": \"\", \"target_type\": \"\","
                + " \"link\": \"app://firmware\", \"type\": 1, \"created_at\": 1700000000}]").getBytes(StandardCharsets.UTF_8));
        String email = "j5-rider@example.com";
        AccountRepository.get().register(email, "secret-12").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-12").toBlocking().first().isSuccess());
        long userId = AccountManager.getInstance().getUserId();

        MessageViewModel model = new MessageViewModel(RuntimeEnvironment.getApplication());
        model.requestNotification();
        await(() -> {
            model.queryNotification(userId, 0, 20);
            kotlin.Pair<Integer, java.util.List<co.qualano.sprint.storage.room.entity.Notification>> page =
                    model.getNotificationPageLiveData().getValue();
            return page != null && !page.getSecond().isEmpty();
        });
        assertEquals("New firmware", model.getNotificationPageLiveData().getValue().getSecond().get(0).getTitle());

        model.readAllNotification(userId);
        await(() -> model.getReadAllNotificationLiveData().getValue() != null);
        assertTrue(model.getReadAllNotificationLiveData().getValue());
    }
}
