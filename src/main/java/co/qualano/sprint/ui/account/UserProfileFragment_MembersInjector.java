/*
 * Fills the three dependency fields of UserProfileFragment from Dagger providers. The create
 * factory and the constructor only store the providers. injectMembers then pulls one value from
 * each provider, in the order account manager, Strava presenter, TrainingPeaks presenter, and
 * writes each straight into the fragment's field through the static inject methods. Those methods
 * can also be called on their own to set a single field.
 */
package co.qualano.sprint.ui.account;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.strava.StravaLoginPresenter;
import co.qualano.sprint.presenter.traingingpeaks.TrainingPeaksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector {
    private final Provider accountManagerProvider;
    private final Provider stravaPresetnerProvider;
    private final Provider trainingPeaksPresenterProvider;

    public UserProfileFragment_MembersInjector(Provider provider,
                                               Provider provider2, Provider provider3) {
        this.accountManagerProvider = provider;
        this.stravaPresetnerProvider = provider2;
        this.trainingPeaksPresenterProvider = provider3;
    }

    public static MembersInjector create(
            Provider provider, Provider provider2, Provider provider3) {
        return new UserProfileFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Each call asks every provider again, so whether the fragment gets a shared or a new instance
     * depends on how each provider is bound.
     */
    public void injectMembers(UserProfileFragment userProfileFragment) {
        injectAccountManager(userProfileFragment, (AccountManager) this.accountManagerProvider.get());
        injectStravaPresetner(userProfileFragment, (StravaLoginPresenter) this.stravaPresetnerProvider.get());
        injectTrainingPeaksPresenter(userProfileFragment, (TrainingPeaksPresenter) this.trainingPeaksPresenterProvider.get());
    }

    /**
     * Untyped entry point required by the raw MembersInjector interface; an argument that is not a
     * UserProfileFragment fails with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((UserProfileFragment) instance);
    }

    public static void injectAccountManager(UserProfileFragment userProfileFragment, AccountManager accountManager) {
        userProfileFragment.accountManager = accountManager;
    }

    public static void injectStravaPresetner(UserProfileFragment userProfileFragment, StravaLoginPresenter stravaLoginPresenter) {
        userProfileFragment.stravaPresetner = stravaLoginPresenter;
    }

    public static void injectTrainingPeaksPresenter(UserProfileFragment userProfileFragment, TrainingPeaksPresenter trainingPeaksPresenter) {
        userProfileFragment.trainingPeaksPresenter = trainingPeaksPresenter;
    }
}
