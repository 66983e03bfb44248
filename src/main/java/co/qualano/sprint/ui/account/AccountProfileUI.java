/*
 * Opens on UserProfileFragment. Each time a new intent reaches the activity, it swaps in
 * AccountPreferenceUI on the back stack, so Back returns to the profile.
 */
package co.qualano.sprint.ui.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.dagger.DaggerActivity;

/**
 * The screen of the user's own profile: hosts {@link UserProfileFragment} (athlete data, zones,
 * account security, notices, training services). Its header opens this screen again, which,
 * being on top (singleTop), shows {@link AccountPreferenceUI} (avatar and name) in its place.
 */
public class AccountProfileUI extends DaggerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_toolbar_container);
        setupActionBar(true);
        setTitle(R.string.device_common_profile_personal);
        // After recreation, the fragment manager restores the fragment already shown; replacing it
        // again here would discard that restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new UserProfileFragment())
                    .commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent adds another back-stack entry, so after two such intents it takes two
        // Back presses to reach the profile.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new AccountPreferenceUI())
                .addToBackStack(null)
                .commit();
    }
}
