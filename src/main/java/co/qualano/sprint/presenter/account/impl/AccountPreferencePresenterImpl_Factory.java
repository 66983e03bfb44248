/*
 * Dagger factory that creates a fresh AccountPreferencePresenterImpl on every get() and fills its
 * three dependencies from the supplied providers. The presenter's no-arg constructor leaves
 * accountModel, accountManager and preferenceView null. get() assigns them right after
 * construction through the static inject methods of
 * AccountPreferencePresenterImpl_MembersInjector. Each provider is asked once per get() call.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.view.account.AccountView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPreferencePresenterImpl_Factory implements Factory<AccountPreferencePresenterImpl> {
    private final Provider<AccountModel> accountModelProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<AccountView.AccountPreferenceView> preferenceViewProvider;

    public AccountPreferencePresenterImpl_Factory(Provider<AccountModel> provider, Provider<AccountManager> provider2, Provider<AccountView.AccountPreferenceView> provider3) {
        this.accountModelProvider = provider;
        this.accountManagerProvider = provider2;
        this.preferenceViewProvider = provider3;
    }

    /**
     * Only wraps the providers; nothing is resolved until get() runs.
     */
    public static AccountPreferencePresenterImpl_Factory create(Provider<AccountModel> provider, Provider<AccountManager> provider2, Provider<AccountView.AccountPreferenceView> provider3) {
        return new AccountPreferencePresenterImpl_Factory(provider, provider2, provider3);
    }

    @Override
    public AccountPreferencePresenterImpl get() {
        // newInstance alone yields a presenter with all three fields null, so any use before the
        // injections below would hit null references.
        AccountPreferencePresenterImpl newInstance = newInstance();
        AccountPreferencePresenterImpl_MembersInjector.injectAccountModel(newInstance, this.accountModelProvider.get());
        AccountPreferencePresenterImpl_MembersInjector.injectAccountManager(newInstance, this.accountManagerProvider.get());
        AccountPreferencePresenterImpl_MembersInjector.injectPreferenceView(newInstance, this.preferenceViewProvider.get());
        return newInstance;
    }

    public static AccountPreferencePresenterImpl newInstance() {
        return new AccountPreferencePresenterImpl();
    }
}
