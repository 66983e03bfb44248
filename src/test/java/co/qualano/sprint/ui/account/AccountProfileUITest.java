/*
 * Registers and signs in an account through AccountRepository, blocking on each call. It then
 * opens the profile screen from the main screen's drawer avatar, taps the header and hands the
 * intent it starts back to the same activity with newIntent. It checks that the avatar and name
 * rows show, registers a chooser activity with the shadow package manager, and taps the avatar
 * row, expecting a chooser intent that wraps ACTION_PICK.
 */
package co.qualano.sprint.ui.account;

import static co.qualano.sprint.ui.TappableViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import co.qualano.sprint.R;
import co.qualano.sprint.Start;
import co.qualano.sprint.repository.AccountRepository;

/**
 * The profile header, seen and labelled, opens the avatar-and-name screen (AccountPreferenceUI), whose rows show their
 * titles and the account's name; a tap on the avatar row opens the image picker (it used to throw
 * for want of a dialog for its preference type).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileUITest {

    @Test
    public void theAvatarRowOpensTheImagePicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // toBlocking().first() waits for the first result, so the account exists before the login
        // below.
        AccountRepository.get().register("marta.v@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("marta.v@example.com", "secret-1").toBlocking().first().isSuccess());
        // from the launcher: the main screen's profile entry (the drawer's avatar)
        Start.mainScreen().findViewById(R.id.nav_header_user_avatar).performClick();
        // The intent recorded by the avatar click builds the profile activity, and setup() takes
        // it through create, start and resume.
        ActivityController<AccountProfileUI> controller = Robolectric.buildActivity(AccountProfileUI.class,
                shadowOf(app).getNextStartedActivity()).setup();
        AccountProfileUI screen = controller.get();
        assertTrue(shows(screen.findViewById(R.id.toolbar), app.getString(R.string.device_common_profile_personal)));
        // header() also fails if any tappable view in the header has no size or shows nothing.
        ProfileScreen.header(screen).findViewById(R.id.ll_header).performClick();
        // singleTop: the header's intent reaches the screen on top
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        // Running the main looper lets the work posted while the new intent is handled finish
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        View avatar = ProfileScreen.rowView(screen, 0);
        assertTrue(shows(avatar, app.getString(R.string.account_settings_title_avatar)));
        // The name row shows the part of the registered email before the @.
        assertTrue(shows(ProfileScreen.rowView(screen, 1), "marta.v"));
        // a chooser to pick the image with, as a phone has
        ComponentName chooser = new ComponentName("android", "android.app.Chooser");
        // The chooser activity and its filter are registered so that the chooser intent resolves
        // on the shadow package manager.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, choose);
        avatar.performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // The chooser carries the intent it offers in EXTRA_INTENT, which must be a pick.
        assertEquals(Intent.ACTION_PICK, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
