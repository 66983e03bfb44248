/*
 * Builds the user tab's preference rows in code and keeps them in step with the account and the
 * two training-service presenters. onAttach injects the account manager and the presenters.
 * onCreatePreferences adds the header, four rows that each open a screen by intent, and two
 * service rows, then listens for account changes until onDestroy. A tap on a service row reaches
 * onDisplayPreferenceDialog, and sign-in results return through onActivityResult to both
 * presenters. Every callback from the presenters or the account ends in refresh, which reads each
 * row's summary again.
 */
package co.qualano.sprint.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.strava.StravaLoginPresenter;
import co.qualano.sprint.presenter.traingingpeaks.TrainingPeaksPresenter;
import co.qualano.sprint.ui.account.athlete.AthleteInformationActivity;
import co.qualano.sprint.ui.account.athlete.hr.HeartRateZoneActivity;
import co.qualano.sprint.ui.account.athlete.pw.PowerZoneActivity;
import co.qualano.sprint.ui.account.security.AccountSecurityActivity;
import co.qualano.sprint.ui.account.sns.SnsActivity;
import co.qualano.sprint.ui.base.BasePreferenceFragment;
import co.qualano.sprint.view.strava.StravaLoginView;
import co.qualano.sprint.view.trainingpeaks.TrainingPeaksAuthorizeView;
import co.qualano.sprint.widget.preference.AccountProfilePreference;
import co.qualano.sprint.widget.preference.ProfileAvatarPreference;

import dagger.android.support.AndroidSupportInjection;

import java.util.UUID;

/**
 * The user tab (hosted by AccountProfileUI): the avatar header (profile and notices), the athlete
 * data, the heart-rate and power zones, the account's security, and the training services, whose
 * sign-in results come back through the presenters; the rows follow the account's changes.
 */
public class UserProfileFragment extends BasePreferenceFragment implements StravaLoginView, TrainingPeaksAuthorizeView,
        AccountManager.AccountManagerListener {

    /**
     * The training service's app id its authorize page is asked for: a placeholder, as the other
     * service's client id in its presenter is (the app's registration with the service is not in
     * the tree).
     */
    private static final int STRAVA_CLIENT_ID = 0;

    /**
     * Set by injection in onAttach, before any of the methods below can run.
     */
    AccountManager accountManager;
    StravaLoginPresenter stravaPresetner;
    TrainingPeaksPresenter trainingPeaksPresenter;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the fields are set before the preference screen
        // is built.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Adds a plain row whose tap starts screenClass through its intent, and returns the row in
     * case more setup is needed.
     */
    private Preference link(PreferenceScreen screen, @StringRes int title, Class<?> screenClass) {
        Preference preference = new Preference(requireContext());
        preference.setTitle(title);
        preference.setIntent(new Intent(requireContext(), screenClass));
        screen.addPreference(preference);
        return preference;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        screen.addPreference(new ProfileAvatarPreference(requireContext()));
        link(screen, R.string.st_athlete_info, AthleteInformationActivity.class);
        link(screen, R.string.st_hr_zones, HeartRateZoneActivity.class);
        link(screen, R.string.st_pw_zones, PowerZoneActivity.class);
        link(screen, R.string.account_and_security, AccountSecurityActivity.class);
        service(screen, AccountProfilePreference.KEY_USER_STRAVA, R.string.account_settings_title_strava);
        service(screen, AccountProfilePreference.KEY_USER_TRAININGPEAKS, R.string.account_settings_title_trainingpeaks);
        setPreferenceScreen(screen);
        // Registered here and removed in onDestroy, so account changes reach refresh for the rest
        // of the fragment's life.
        accountManager.registerAccountManagerListener(this);
    }

    private void service(PreferenceScreen screen, String key, @StringRes int title) {
        // The key decides which service a tap belongs to in onDisplayPreferenceDialog, which
        // matches the same AccountProfilePreference constants.
        AccountProfilePreference service = new AccountProfilePreference(requireContext());
        service.setKey(key);
        service.setTitle(title);
        screen.addPreference(service);
    }

    /**
     * The account rows are DialogPreferences, so a tap lands here: a linked service opens its
     * status and disconnect ({@link SnsActivity}), an unlinked one its authorize page, whose code
     * comes back in onActivityResult. The header has its own taps (profile, notices).
     */
    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // Rows with any other key return without calling super, so no dialog is shown for them.
        boolean strava = AccountProfilePreference.KEY_USER_STRAVA.equals(preference.getKey());
        if (!strava && !AccountProfilePreference.KEY_USER_TRAININGPEAKS.equals(preference.getKey())) {
            return;
        }
        if (strava ? stravaPresetner.isLogged() : trainingPeaksPresenter.isLogged()) {
            // A "Param_type" of 1 or 2 tells SnsActivity which service to show. SnsActivity treats
            // 2 as the second service and any other value as the first.
            startActivity(new Intent(requireContext(), SnsActivity.class).putExtra("Param_type", strava ? 1 : 2));
        } else if (strava) {
            // Each login gets a new random UUID string as its last argument, with null as the
            // third.
            stravaPresetner.login(this, STRAVA_CLIENT_ID, null, UUID.randomUUID().toString());
        } else {
            trainingPeaksPresenter.login(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both presenters get every result, whatever its request code.
        stravaPresetner.onActivityResult(requestCode, resultCode, data);
        trainingPeaksPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreatePreferences. The presenters are destroyed after
        // it.
        accountManager.unregisterAccountManagerListener(this);
        stravaPresetner.destroy();
        trainingPeaksPresenter.destroy();
    }

    private void refresh() {
        // The screen is null until onCreatePreferences sets it, so account callbacks that arrive
        // earlier change nothing.
        if (getPreferenceScreen() != null) {
            for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
                Preference preference = getPreferenceScreen().getPreference(i);
                // Each row's summary is set to what its getSummary returns now, so a row that
                // works out its summary from the account shows the new state.
                preference.setSummary(preference.getSummary());
            }
        }
    }

    /**
     * The server took the code: the linked athlete is read back, which marks the service linked.
     */
    @Override
    public void onStravaAuthorizeSuccess() {
        stravaPresetner.requestUserProfile();
    }

    @Override
    public void onStravaLoginResult(String error) {
        if (error != null) {
            // error is null on success. In both cases the rows are refreshed.
            toast(error);
        }
        refresh();
    }

    @Override
    public void onStravaLogoutResult(String loggedIn) {
        // The presenter hands on the login state after the logout, or null when it failed.
        refresh();
    }

    @Override
    public void onTrainingPeaksAuthorizeSuccess() {
        refresh();
    }

    @Override
    public void onTrainingPeaksAuthorizeFailure(Throwable throwable) {
        // A failed authorization shows the throwable's message, then refreshes the rows the same
        // way a success does.
        toast(throwable.getMessage());
        refresh();
    }

    @Override
    public void onTrainingPeaksLogoutSuccess() {
        refresh();
    }

    /**
     * All three account manager events refresh the rows: the account set up, released or
     * refreshed.
     */
    @Override
    public void onAccountInitialized() {
        refresh();
    }

    @Override
    public void onAccountReleased() {
        refresh();
    }

    @Override
    public void onAccountRefresh() {
        refresh();
    }
}
