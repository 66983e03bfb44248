/*
 * Declares which account screens get their own AndroidInjector subcomponent. Each abstract method
 * names one screen, and the matching AccountViewModule_* class in this package declares that
 * screen's subcomponent and registers its factory in the class-keyed injector map, so
 * AndroidInjection can inject the screen at runtime.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.ui.account.AccountPreferenceUI;
import co.qualano.sprint.ui.account.AccountProfileUI;
import co.qualano.sprint.ui.account.LoginUI;
import co.qualano.sprint.ui.account.RegionPreferenceUI;
import co.qualano.sprint.ui.account.RegistryUI;
import co.qualano.sprint.ui.account.ResetPasswordRequestVerificationCodeUI;
import co.qualano.sprint.ui.account.ResetPasswordUI;
import co.qualano.sprint.ui.account.SelectionRegionUI;
import co.qualano.sprint.ui.account.UpdatePasswordUI;
import co.qualano.sprint.ui.account.UserProfileFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 账号模块中 view 依赖的抽象类
 */
@Module
public abstract class AccountViewModule {

    /**
     * No modules are listed on any of these annotations, so each screen's subcomponent sees only
     * its parent's bindings plus the screen instance itself.
     */
    @ContributesAndroidInjector
    public abstract LoginUI provideLoginUI();

    @ContributesAndroidInjector
    public abstract RegistryUI provideRegistryUI();

    @ContributesAndroidInjector
    public abstract SelectionRegionUI provideSelectionRegionUI();

    @ContributesAndroidInjector
    public abstract RegionPreferenceUI provideRegionPreferenceUI();

    @ContributesAndroidInjector
    public abstract AccountProfileUI provideAccountProfileUI();

    @ContributesAndroidInjector
    public abstract AccountPreferenceUI provideAccountPreferenceUI();

    @ContributesAndroidInjector
    public abstract ResetPasswordUI provideResetPasswordUI();

    /**
     * The subcomponent module class takes this method's name,
     * AccountViewModule_PasswordRequestVerificationCodeUI, rather than a provide-prefixed one.
     */
    @ContributesAndroidInjector
    public abstract ResetPasswordRequestVerificationCodeUI passwordRequestVerificationCodeUI();

    @ContributesAndroidInjector
    public abstract UpdatePasswordUI provideUpdatePasswordUI();

    @ContributesAndroidInjector
    public abstract UserProfileFragment provideUserProfileFragment();
}
