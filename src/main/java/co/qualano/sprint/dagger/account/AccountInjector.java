/*
 * Static entry points that hand account objects to a freshly built AccountComponent, either to
 * fill their @Inject members or to read one of its models. Each method first builds the
 * subcomponent through the application component, then makes one call on it, so nothing is kept
 * between calls.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.App;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.strava.StravaAuthenticationModel;
import co.qualano.sprint.model.trainingpeaks.XOSSTrainingPeaksModel;
import co.qualano.sprint.ui.account.AccountEditTextPreferenceDialogUI;
import co.qualano.sprint.ui.main.MainFragment;
import co.qualano.sprint.ui.tool.LauncherUI;
import co.qualano.sprint.widget.preference.AccountProfileAvatarPreference;
import co.qualano.sprint.widget.preference.AccountProfilePreference;
import co.qualano.sprint.widget.preference.ProfileAvatarPreference;

import trainingpeaks.TrainingPeaksAuthModel;

/**
 * AccountComponent 以及依赖 AccountComponent 实例化对象的获取入口
 */
public class AccountInjector {
    public static void inject(AccountEditTextPreferenceDialogUI editTextPreferenceDialogUI) {
        getAccountComponent().inject(editTextPreferenceDialogUI);
    }

    public static void inject(MainFragment mainFragment) {
        getAccountComponent().inject(mainFragment);
    }

    public static void inject(LauncherUI launcherUI) {
        getAccountComponent().inject(launcherUI);
    }

    /**
     * Walks App.get() to the application component, takes its AccountComponent.Builder and builds
     * a new subcomponent; each call returns a different instance, so bindings scoped to that
     * subcomponent are not shared between calls.
     */
    public static AccountComponent getAccountComponent() {
        return App.get().getApplicationComponent().getAccountComponent().builder();
    }

    public static void inject(AccountProfileAvatarPreference preference) {
        getAccountComponent().inject(preference);
    }
    public static void inject(ProfileAvatarPreference preference) {
        getAccountComponent().inject(preference);
    }
    public static void inject(XOSSTrainingPeaksModel trainingPeaksModel) {
        getAccountComponent().inject(trainingPeaksModel);
    }
    /**
     * Builds a component only for this lookup; the model comes from whatever
     * TrainingPeaksAuthModel binding AccountComponent can see.
     */
    public static TrainingPeaksAuthModel getTrainingPeaksModel() {
        return getAccountComponent().getTrainingPeaksModel();
    }
    public static void inject(AccountManager accountManager) {
        getAccountComponent().inject(accountManager);
    }
    public static void inject(AccountProfilePreference preference) {
        getAccountComponent().inject(preference);
    }

    public static StravaAuthenticationModel getStravaAuthenticationModel() {
        return getAccountComponent().getStravaAuthenticationModel();
    }

}
