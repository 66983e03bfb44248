package co.qualano.sprint.dagger.account;

import co.qualano.sprint.kernel.account.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no state, so a single shared instance serves every request.
 */
public final class AccountCoreModule_ProvideAccountManagerFactory implements Factory {
    @Override
    public AccountManager get() {
        return provideAccountManager();
    }

    public static AccountCoreModule_ProvideAccountManagerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AccountManager provideAccountManager() {
        // The module result is wrapped in Preconditions.checkNotNullFromProvides before it is returned. The same wrapping is applied
        // to the UserProfile factory.
        return (AccountManager) Preconditions.checkNotNullFromProvides(AccountCoreModule.provideAccountManager());
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on first access.
     */
    private static final class InstanceHolder {
        private static final AccountCoreModule_ProvideAccountManagerFactory INSTANCE = new AccountCoreModule_ProvideAccountManagerFactory();
    }
}
