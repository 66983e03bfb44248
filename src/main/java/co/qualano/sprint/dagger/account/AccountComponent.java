/*
 * Declares the account subcomponent: members-injection methods that fill the @Inject members of
 * account screens, preferences, models and managers, plus two provision methods for the Strava and
 * TrainingPeaks models. It lists no modules, so every binding it uses must come from the component
 * that owns its Builder. Callers reach an instance through the nested Builder, which
 * AccountInjector obtains from the application component.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.strava.StravaAuthenticationModel;
import co.qualano.sprint.model.trainingpeaks.XOSSTrainingPeaksModel;
import co.qualano.sprint.sync.XossSprintHistorySyncManager;
import co.qualano.sprint.ui.account.AccountEditTextPreferenceDialogUI;
import co.qualano.sprint.ui.main.MainFragment;
import co.qualano.sprint.ui.tool.LauncherUI;
import co.qualano.sprint.widget.preference.AccountProfileAvatarPreference;
import co.qualano.sprint.widget.preference.AccountProfilePreference;
import co.qualano.sprint.widget.preference.ProfileAvatarPreference;

import dagger.Subcomponent;

import trainingpeaks.TrainingPeaksAuthModel;

/**
 * 这是账号模块对 builder 依赖的抽象。其他的模块或者类中需要的依赖就从这个类中获取
 */
@Subcomponent
public interface AccountComponent {
    /**
     *
     * @param editTextPreferenceDialogUI profile UI 页面上点击相关 preference 后弹出的 editDialog 的 preference
     */
    void inject(AccountEditTextPreferenceDialogUI editTextPreferenceDialogUI);

    /**
     *
     * @param mainFragment 主界面的主体 Fragment 对象
     */
    void inject(MainFragment mainFragment);

    void inject(LauncherUI launcherUI);

    /**
     *
     * @param sprintHistorySyncManager 历史页面 fragment 的中刷新数据来源之一
     */
    void inject(XossSprintHistorySyncManager sprintHistorySyncManager);

    void inject(XOSSTrainingPeaksModel xossTrainingPeaksModel);

    void inject(AccountManager accountManager);

    void inject(AccountProfilePreference accountProfilePreference);

    void inject(AccountProfileAvatarPreference accountProfileAvatarPreference);

    void inject(ProfileAvatarPreference profileAvatarPreference);

    void inject(StravaAuthenticationModel stravaAuthenticationModel);

    TrainingPeaksAuthModel getTrainingPeaksModel();

    StravaAuthenticationModel getStravaAuthenticationModel();

    @Subcomponent.Builder
    interface Builder {
        /**
         * The build method of the Builder; each call returns a new AccountComponent.
         */
        AccountComponent builder();
    }
}
