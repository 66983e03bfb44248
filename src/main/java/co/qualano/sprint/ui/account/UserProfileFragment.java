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
import co.qualano.sprint.ui.base.BasePreferenceFragment;
import co.qualano.sprint.view.strava.StravaLoginView;
import co.qualano.sprint.view.trainingpeaks.TrainingPeaksAuthorizeView;
import co.qualano.sprint.widget.preference.AccountProfilePreference;
import co.qualano.sprint.widget.preference.ProfileAvatarPreference;

import dagger.android.support.AndroidSupportInjection;

/**
 * The user tab: the avatar header (profile and notices), the athlete data, the heart-rate and
 * power zones, the account's security, and the linked training services, whose sign-in results
 * come back through the presenters.
 */
public class UserProfileFragment extends BasePreferenceFragment implements StravaLoginView, TrainingPeaksAuthorizeView {

    AccountManager accountManager;
    StravaLoginPresenter stravaPresetner;
    TrainingPeaksPresenter trainingPeaksPresenter;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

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
        AccountProfilePreference trainingPeaks = new AccountProfilePreference(requireContext());
        trainingPeaks.setKey(AccountProfilePreference.KEY_USER_TRAININGPEAKS);
        trainingPeaks.setTitle(R.string.account_settings_title_trainingpeaks);
        trainingPeaks.setOnPreferenceClickListener(preference -> {
            if (trainingPeaksPresenter.isLogged()) {
                trainingPeaksPresenter.logout();
            } else {
                trainingPeaksPresenter.login(this);
            }
            return true;
        });
        screen.addPreference(trainingPeaks);
        setPreferenceScreen(screen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        stravaPresetner.onActivityResult(requestCode, resultCode, data);
        trainingPeaksPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stravaPresetner.destroy();
        trainingPeaksPresenter.destroy();
    }

    private void refresh() {
        if (getPreferenceScreen() != null) {
            for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
                Preference preference = getPreferenceScreen().getPreference(i);
                preference.setSummary(preference.getSummary());
            }
        }
    }

    @Override
    public void onStravaAuthorizeSuccess() {
        refresh();
    }

    @Override
    public void onStravaLoginResult(String error) {
        if (error != null) {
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
        toast(throwable.getMessage());
        refresh();
    }

    @Override
    public void onTrainingPeaksLogoutSuccess() {
        refresh();
    }
}
