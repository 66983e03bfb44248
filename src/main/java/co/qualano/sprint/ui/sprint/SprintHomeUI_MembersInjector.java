/*
 * Sets the three fields SprintHomeUI receives by injection, after handing the base fragment its
 * Android injector through DaggerFragment_MembersInjector. injectMembers asks each provider for
 * one value per call. The static inject methods each write a single field directly, so they can
 * also be called on their own with a ready value.
 */
package co.qualano.sprint.ui.sprint;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.presenter.sprint.SprintHomePresenter;
import co.qualano.sprint.ui.dagger.DaggerFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of SprintHomeUI, the Android injector first.
 */
public final class SprintHomeUI_MembersInjector implements MembersInjector<SprintHomeUI> {
    /**
     * Supplies the injector the DaggerFragment base needs; it is read before any of the screen's
     * own fields.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<SprintHomePresenter> presenterProvider;

    private final Provider<UserProfile> userProfileProvider;

    private final Provider<AccountManager> accountManagerProvider;

    /**
     * Keeps the four providers as given; no value is fetched until injectMembers runs.
     */
    public SprintHomeUI_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<SprintHomePresenter> presenterProvider,
        Provider<UserProfile> userProfileProvider,
        Provider<AccountManager> accountManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
        this.userProfileProvider = userProfileProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static MembersInjector<SprintHomeUI> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<SprintHomePresenter> presenterProvider,
        Provider<UserProfile> userProfileProvider,
        Provider<AccountManager> accountManagerProvider) {
        return new SprintHomeUI_MembersInjector(androidInjectorProvider, presenterProvider, userProfileProvider, accountManagerProvider);
    }

    @Override
    public void injectMembers(SprintHomeUI instance) {
        // The base fragment's injector is set first, then presenter, user profile and account
        // manager in that order. A provider that throws stops the later fields from being set.
        DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectUserProfile(instance, userProfileProvider.get());
        injectAccountManager(instance, accountManagerProvider.get());
    }

    public static void injectPresenter(SprintHomeUI instance, SprintHomePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectUserProfile(SprintHomeUI instance, UserProfile userProfile) {
        instance.userProfile = userProfile;
    }

    public static void injectAccountManager(SprintHomeUI instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
