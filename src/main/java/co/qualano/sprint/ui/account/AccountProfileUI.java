package co.qualano.sprint.ui.account;

import android.os.Bundle;

import androidx.annotation.Nullable;

import co.qualano.sprint.ui.dagger.DaggerActivity;

/**
 * The screen of the user's own profile: hosts {@link AccountPreferenceUI}.
 */
public class AccountProfileUI extends DaggerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new AccountPreferenceUI())
                    .commit();
        }
    }
}
