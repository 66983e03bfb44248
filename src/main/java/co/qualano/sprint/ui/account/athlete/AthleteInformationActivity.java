/*
 * Hosts the athlete information layout, sets up the action bar and title, and sends an analytics
 * view event every time the activity is created, recreation after a configuration change included.
 */
package co.qualano.sprint.ui.account.athlete;

import android.os.Bundle;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.base.BaseActivity;
import co.qualano.sprint.utils.event.FirebaseEventUtils;

import analytics.AnalyticsEvents;

public class AthleteInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_athlete_information);
        setupActionBar(true);
        setTitle(R.string.st_athlete_info);

        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.ATHLETE_INFO_VIEW);
    }
}
