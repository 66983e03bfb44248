/*
 * Drives one signed-in account through three screens in turn, each opened by clicking a profile
 * row and then built from the intent the application recorded as started, so every click must come
 * before its buildActivity call. The profile object fetched right after login is shared by all the
 * steps. The test writes to it directly to set the maximum heart rate and FTP the zone screens
 * read, and to clear the birthday before reading it back. Effects on the server side are checked
 * in the test API's data directory, and background work is waited for by polling while the main
 * looper is advanced.
 */
package co.qualano.sprint.ui.account.athlete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.function.BooleanSupplier;
import java.time.Duration;

import app.util.DateUtil;
import co.qualano.sprint.R;
import co.qualano.sprint.TestApp;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.ui.account.AccountProfileUI;
import co.qualano.sprint.ui.account.ProfileScreen;
import co.qualano.sprint.ui.account.athlete.hr.HeartRateZoneActivity;
import co.qualano.sprint.ui.account.athlete.pw.PowerZoneActivity;

/**
 * From the launcher, the main screen's profile entry opens the profile screen. Its athlete row
 * opens the athlete screen, where a picked birthday is shown, saved to the account on the server
 * and read back with the rest of the profile (height and weight in the profile's units); its zone
 * rows show the heart-rate zones of the profile's maximum heart rate and the power zones of its
 * FTP, each labelled with the percents it is computed from.
 */
@RunWith(RobolectricTestRunner.class)
public class AthleteInformationActivityTest {

    @Test
    public void aPickedBirthdayIsSavedAndTheZonesFollowTheProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The registration result is discarded and only the login that follows is asserted, so a
        // failed login stops the test before any screen opens.
        AccountRepository.get().register("athlete@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("athlete@example.com", "secret-1").toBlocking().first().isSuccess());
        // The test relies on this being the profile the screens read, because later steps set
        // values on it and read them back from it.
        UserProfile profile = AccountManager.getInstance().getUserProfile();
        AccountProfileUI home = ProfileScreen.open();

        ProfileScreen.row(home, R.string.st_athlete_info).performClick();
        AthleteInformationActivity screen = Robolectric.buildActivity(AthleteInformationActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        AthleteInformationPreferenceScreen preferences = (AthleteInformationPreferenceScreen)
                screen.getSupportFragmentManager().findFragmentById(R.id.athlete_information_fragment);
        Preference birthday = preferences.findPreference("birthday");
        birthday.performClick();
        // The click shows the date dialog, and the latest-dialog shadow returns it without a view
        // lookup.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, Calendar.MAY, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper tasks the positive button posted, so the summary is updated before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Calendar day = Calendar.getInstance();
        // Starting from the epoch sets the hour, minute, second and millisecond fields to the
        // epoch's own rather than to the current time, so the expected instant for the day is the
        // same on every run.
        day.setTimeInMillis(0);
        day.set(1990, Calendar.MAY, 17);
        // The birthday is held in whole seconds: the millisecond value divided by 1000 is what
        // both the account file and the profile getter are compared against.
        long seconds = day.getTimeInMillis() / 1000;
        // formatDate with style 1 gives the text the summary must show, which ties the summary to
        // that helper rather than to a fixed string.
        assertEquals(DateUtil.formatDate(day.getTimeInMillis(), 1), birthday.getSummary().toString());
        File users = new File(TestApp.api().dataDir(), "users.json");
        // The save reaches the server asynchronously, so the account file is polled until the
        // seconds value appears in it; read returns empty text while the file is missing.
        awaitOnMain(() -> read(users).contains(String.valueOf(seconds)));
        // Clearing the local value first means the next wait passes only once the profile has been
        // refreshed from the server, not because of the value the picker set.
        profile.setBirthday(0);
        AccountManager.getInstance().requestUserProfile();
        awaitOnMain(() -> profile.getBirthday() == seconds);
        // A newly registered account has no height or weight, so both read as zero, shown in
        // metric units.
        assertEquals("0 cm", preferences.findPreference("height").getSummary().toString());
        assertEquals("0 kg", preferences.findPreference("weight").getSummary().toString());

        // Written to the shared profile before the zone screen opens, since that screen reads the
        // value when it is set up.
        profile.setMaxHeartRate("180");
        ProfileScreen.row(home, R.string.st_hr_zones).performClick();
        HeartRateZoneActivity zones = Robolectric.buildActivity(HeartRateZoneActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // its rows scroll in a column of their own, as the power zone screen's do
        ViewGroup rows = (ViewGroup) zones.binding.tvValue.getParent();
        // Index 0 is the maximum itself. After it, each zone takes three texts (lower bound, a
        // middle text not checked here, upper bound), from zone 5 at indices 1 to 3 down to zone 1
        // at indices 13 to 15.
        assertEquals("180", text(rows, 0));
        // zone 5 (the second and fourth rows) to zone 1 (the 14th and 16th): tenths of 180 from 50%
        assertEquals("162", text(rows, 1));
        assertEquals("180", text(rows, 3));
        assertEquals("90", text(rows, 13));
        assertEquals("108", text(rows, 15));
        // the edit icon and the zone tabs below the rows keep their height
        assertTrue(zones.binding.ivEdit.getHeight() > 0 && zones.binding.llTabs.getHeight() > 0);

        // The FTP is set on the shared profile in the same way, before its screen is built.
        profile.setFtp("265");
        ProfileScreen.row(home, R.string.st_pw_zones).performClick();
        PowerZoneActivity power = Robolectric.buildActivity(PowerZoneActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // its rows scroll in a column of their own; zone 3 (the 13th to 15th rows): 75% to 87% of 265 W
        rows = (ViewGroup) power.binding.tvValue.getParent();
        // Power bounds drop the fraction rather than round to nearest: 265 × 0.75 is 198.75, shown
        // as 198, and 265 × 0.87 is 230.55, shown as 230.
        assertEquals("198", ((TextView) rows.getChildAt(12)).getText().toString());
        // The middle text names the percents the two bounds are computed from.
        assertEquals("75% to 87% of FTP", ((TextView) rows.getChildAt(13)).getText().toString());
        assertEquals("230", ((TextView) rows.getChildAt(14)).getText().toString());
    }

    /** The index-th text of the zone rows. */
    private static String text(ViewGroup rows, int index) {
        // An index past the last child makes getChildAt return null, so the cast call fails with a
        // NullPointerException rather than an assertion failure.
        return ((TextView) rows.getChildAt(index)).getText().toString();
    }

    private static String read(File file) {
        try {
            // A missing or unreadable file reads as empty text, so polling callers keep waiting
            // instead of failing on an exception. Bytes are decoded with the platform default
            // charset.
            return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        } catch (Exception e) {
            return "";
        }
    }

    private static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds. Each round sleeps 100 ms so background threads can progress, then
        // runs the main-looper tasks due within the next 100 ms, which bounds the wait at about 10
        // s.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The condition is checked once more after the loop, so a pass on the last round still
        // counts and a miss fails with the message.
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }
}
