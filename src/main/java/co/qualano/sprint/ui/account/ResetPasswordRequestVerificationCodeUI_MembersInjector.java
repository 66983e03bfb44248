/*
 * Dagger members injector for ResetPasswordRequestVerificationCodeUI: injectMembers sets the
 * DaggerActivity base's Android injector, then the presenter, then the AccountManager, taking each
 * from its provider on every call. The activity reads accountManager in onCreate for the last
 * e-mail, so these fields must be set before onCreate reaches that line.
 */
package co.qualano.sprint.ui.account;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.account.RequestVerificationCodePresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of ResetPasswordRequestVerificationCodeUI, the Android injector first.
 */
public final class ResetPasswordRequestVerificationCodeUI_MembersInjector implements MembersInjector<ResetPasswordRequestVerificationCodeUI> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<RequestVerificationCodePresenter> presenterProvider;

    private final Provider<AccountManager> accountManagerProvider;

    public ResetPasswordRequestVerificationCodeUI_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<RequestVerificationCodePresenter> presenterProvider,
        Provider<AccountManager> accountManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        // Only the providers are kept, not their values, so nothing is obtained until
        // injectMembers runs.
        this.presenterProvider = presenterProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static MembersInjector<ResetPasswordRequestVerificationCodeUI> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<RequestVerificationCodePresenter> presenterProvider,
        Provider<AccountManager> accountManagerProvider) {
        return new ResetPasswordRequestVerificationCodeUI_MembersInjector(androidInjectorProvider, presenterProvider, accountManagerProvider);
    }

    @Override
    public void injectMembers(ResetPasswordRequestVerificationCodeUI instance) {
        // The base field goes through DaggerActivity_MembersInjector, so every DaggerActivity
        // subclass injects it the same way.
        DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAccountManager(instance, accountManagerProvider.get());
    }

    /**
     * Writes the package-private field directly, which is why the activity does not mark it
     * private.
     */
    public static void injectPresenter(ResetPasswordRequestVerificationCodeUI instance, RequestVerificationCodePresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Static, so other generated code can set the manager alone.
     */
    public static void injectAccountManager(ResetPasswordRequestVerificationCodeUI instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
