package co.qualano.sprint.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.scheme.XossDeepLinkActivity;
import co.qualano.sprint.ui.dagger.DaggerActivity;

/**
 * The main screen: hosts MainFragment, which holds the drawer, the tabs and the device pages. As
 * a DaggerActivity it injects the device pages MainFragment adds (SprintHomeUI, XossDeviceHomeUI).
 */
public class MainUI extends DaggerActivity {

    private MainFragment mainFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager has already put MainFragment back.
        mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        if (mainFragment == null) {
            mainFragment = MainFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, mainFragment, MainFragment.class.getName())
                    .commit();
        }
        // LauncherUI hands on the link or file the app was opened with.
        if (savedInstanceState == null && getIntent().getData() != null) {
            XossDeepLinkActivity.Companion.dispatch(this, new Intent(getIntent()));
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
        if (what == R.id.close_drawer) {
            mainFragment.closeDrawer();
            return true;
        }
        return false;
    }
}
