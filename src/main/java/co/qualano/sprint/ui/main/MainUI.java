/*
 * Opens the main screen. onCreate finds or adds MainFragment under its class name and forwards any
 * launch data to the deep-link dispatcher. On a fresh start it then either opens the device-choice
 * guide or asks for the stored device page. Both the guide's successful result and the stored
 * choice reach MainFragment as a switch_tab message, and the fragment's close_drawer message comes
 * back through onMessage. registerMessageEvent returns true so that the activity takes part in
 * those messages.
 */
package co.qualano.sprint.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.scheme.XossDeepLinkActivity;
import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.ui.guide.ChooseDeviceGuideActivity;

/**
 * The main screen: hosts MainFragment, which holds the drawer, the tabs and the device pages. As
 * a DaggerActivity it injects the device pages MainFragment adds (SprintHomeUI, XossDeviceHomeUI).
 */
public class MainUI extends DaggerActivity {

    /**
     * onActivityResult matches this request code, so results from any other request are ignored
     * there.
     */
    private static final int REQUEST_CHOOSE_DEVICE = 1;

    private MainFragment mainFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager has already put MainFragment back.
        mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        if (mainFragment == null) {
            // The tag set here (the class name) is what findFragmentByTag looks for after a
            // recreation. Changing one without the other would stack a second MainFragment on top
            // of the restored one.
            mainFragment = MainFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, mainFragment, MainFragment.class.getName())
                    .commit();
        }
        // LauncherUI hands on the link or file the app was opened with.
        if (savedInstanceState == null && getIntent().getData() != null) {
            // A copy of the intent is dispatched, so whatever the dispatcher does to it leaves
            // getIntent() as it was. The savedInstanceState check keeps a recreation from
            // dispatching the same link twice.
            XossDeepLinkActivity.Companion.dispatch(this, new Intent(getIntent()));
        }
        // A first start (the flag unset, or set again at log-out) asks for the rider's computer;
        // any other opens the page of the computer last stored.
        if (savedInstanceState == null) {
            // The default of true means that a missing key counts as a first start.
            if (SharedManager.getInstance().getBoolean("KEY_FIRST_TIME_CHOOSE_DEVICE", true)) {
                startActivityForResult(new Intent(this, ChooseDeviceGuideActivity.class), REQUEST_CHOOSE_DEVICE);
            } else {
                switchToLastDevice();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the guide switches pages; a cancelled guide sends no
        // switch_tab message.
        if (requestCode == REQUEST_CHOOSE_DEVICE && resultCode == ChooseDeviceGuideActivity.RESULT_OK) {
            switchToLastDevice();
        }
    }

    /**
     * MainFragment switches to the device page whose index ble_device_last_connected holds (the
     * guide's choice or the computer last connected), if one is stored.
     */
    private void switchToLastDevice() {
        // contains is checked first, so the default 0 of getInt is never sent as an index when
        // nothing was stored.
        if (SharedManager.getInstance().contains("ble_device_last_connected")) {
            // The stored index travels as the message's first argument, which onMessage-style
            // handlers receive as arg1.
            sendMessageDelayed(R.id.switch_tab, SharedManager.getInstance().getInt("ble_device_last_connected", 0), 0, null, null, 0);
        }
    }

    @Override
    protected boolean registerMessageEvent() {
        return true;
    }

    /**
     * MainFragment asks for its drawer to close (R.id.close_drawer) once it has switched to a
     * device page.
     */
    @Override
    public boolean onMessage(int what, int arg1, int arg2, Object obj, Bundle data) {
        // Any other message id returns false, so it stays unhandled here.
        if (what == R.id.close_drawer) {
            mainFragment.closeDrawer();
            return true;
        }
        return false;
    }
}
