/*
 * Checks the RemoteSharedPreference singleton. Writes of each supported kind are read back, passed
 * to the registered listener in order, and broadcast under the _BG action with the key as an
 * extra. An incoming _MAIN broadcast updates the store without being broadcast again. Writing null
 * removes a key, and a value of an unsupported kind is refused before anything is stored or sent.
 * The instance is released before and after each test so that it stays bound to that test's
 * application.
 */
package app.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evrolio.lib_record.RecordTestApplication;
import com.lorvodex.lib.common.storage.OnSPChangedListener;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings store shared by the app's main and recording processes: values written here are
 * read back, told to the listeners and sent to the other process; values the other process sends
 * are taken in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordTestApplication.class)
public class RemoteSharedPreferenceTest {

    private final List<String> changes = new ArrayList<>();
    /**
     * The listener records each change as "key=value" in order, so an index into the list
     * identifies a specific write.
     */
    private final OnSPChangedListener listener = (key, data) -> changes.add(key + "=" + data);
    private RemoteSharedPreference store;

    @Before
    public void setUp() {
        // a process static: start from the store of this test's application
        RemoteSharedPreference.releaseInstance();
        store = RemoteSharedPreference.getInstance();
        store.registerSPChangedListener(listener);
    }

    @After
    public void tearDown() {
        // Releasing the singleton here keeps the listener, and this test's application, from
        // leaking into the next test.
        RemoteSharedPreference.releaseInstance();
    }

    @Test
    public void valuesRoundTripAndTravelBetweenTheProcesses() {
        store.setValue("key_auto_pause", true);
        store.setValue("key_ftp", 250);
        store.setValue("key_last_sync", 1_700_000_000_000L);
        store.setValue("key_wheel_length", 2.105f);
        // A double is stored and read back with getFloat; 72.5 is exact as a float, so the
        // comparison can use a tolerance of 0.
        store.setValue("key_weight", 72.5d);
        store.setValue("key_unit", "metric");
        // The location write also stores the city under key_cur_city, and, as the count below
        // shows, it sends no broadcast.
        store.setCurLocation(48.137154, 11.576124, "Munich");

        assertTrue(store.getBoolean("key_auto_pause", false));
        assertEquals(250, store.getInt("key_ftp", 0));
        assertEquals(1_700_000_000_000L, store.getLong("key_last_sync", 0));
        assertEquals(2.105f, store.getFloat("key_wheel_length", 0), 0f);
        assertEquals(72.5f, store.getFloat("key_weight", 0), 0f);
        assertEquals("metric", store.getString("key_unit", null));
        IGeoPoint location = store.getCurLocation();
        assertEquals(48.137154, location.getLatitude(), 1e-5);
        assertEquals(11.576124, location.getLongitude(), 1e-5);
        assertEquals("Munich", store.getString("key_cur_city", null));
        // key_unit was the sixth write, so its change sits at index 5.
        assertEquals("key_unit=metric", changes.get(5));

        // Each public write goes to the recording process; the location stays in this one.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The six broadcasts are the boolean, int, long, float, double and string writes; the
        // location write does not add to the count.
        assertEquals(6, sent.stream().filter(i -> "im.evrolio.action.REMOTE_SP_CHANGED_BG".equals(i.getAction())).count());
        // The last broadcast carries the key of the last public write.
        assertEquals("key_unit", sent.get(sent.size() - 1).getStringExtra("EXTRA_REMOTE_SP_CHANGED_KEY"));

        // The recording process changed the wheel length.
        Intent fromOther = new Intent("im.evrolio.action.REMOTE_SP_CHANGED_MAIN")
                .putExtra("EXTRA_REMOTE_SP_CHANGED_KEY", "key_wheel_length")
                .putExtra("EXTRA_REMOTE_SP_CHANGED_VALUE", 2.096f)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(fromOther);
        // The receiver runs on the main looper, and idling the looper delivers the broadcast
        // before the store is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2.096f, store.getFloat("key_wheel_length", 0), 0f);
        // and is not sent back
        assertEquals(6, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "im.evrolio.action.REMOTE_SP_CHANGED_BG".equals(i.getAction())).count());

        // Writing null removes the key instead of storing a null.
        store.setValue("key_unit", null);
        assertFalse(store.contains("key_unit"));
    }

    @Test
    public void aValueOfAnotherKindIsRefusedAndNotSent() {
        // The current broadcast count is taken first, so the check below can show that the refused
        // write added nothing.
        int sentBefore = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        try {
            store.setValue("key_devices", new ArrayList<String>());
            throw new AssertionError("stored a list");
        } catch (IllegalArgumentException expected) {
            // only booleans, numbers and strings
        }
        assertFalse(store.contains("key_devices"));
        assertTrue(changes.isEmpty());
        assertEquals(sentBefore, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }
}
