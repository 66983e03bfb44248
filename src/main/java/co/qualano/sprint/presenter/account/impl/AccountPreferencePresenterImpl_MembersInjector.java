/*
 * Dagger members injector that writes a presenter's three dependencies into its package-private
 * fields. injectMembers pulls one value from each provider and assigns model, manager and view in
 * that order. The static inject methods, which AccountPreferencePresenterImpl_Factory also calls,
 * assign one given value directly with no null check. Because they write fields rather than call
 * setters, this class must stay in the presenter's package.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.view.account.AccountView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPreferencePresenterImpl_MembersInjector implements MembersInjector<AccountPreferencePresenterImpl> {
    private final Provider<AccountModel> accountModelProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<AccountView.AccountPreferenceView> preferenceViewProvider;

    public AccountPreferencePresenterImpl_MembersInjector(Provider<AccountModel> provider, Provider<AccountManager> provider2, Provider<AccountView.AccountPreferenceView> provider3) {
        this.accountModelProvider = provider;
        this.accountManagerProvider = provider2;
        this.preferenceViewProvider = provider3;
    }

    public static MembersInjector<AccountPreferencePresenterImpl> create(Provider<AccountModel> provider, Provider<AccountManager> provider2, Provider<AccountView.AccountPreferenceView> provider3) {
        return new AccountPreferencePresenterImpl_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Overwrites any values already in the fields; calling it again replaces them with whatever
     * the providers return next.
     */
    public void injectMembers(AccountPreferencePresenterImpl accountPreferencePresenterImpl) {
        injectAccountModel(accountPreferencePresenterImpl, this.accountModelProvider.get());
        injectAccountManager(accountPreferencePresenterImpl, this.accountManagerProvider.get());
        injectPreferenceView(accountPreferencePresenterImpl, this.preferenceViewProvider.get());
    }

    public static void injectAccountManager(AccountPreferencePresenterImpl accountPreferencePresenterImpl, AccountManager accountManager) {
        accountPreferencePresenterImpl.accountManager = accountManager;
    }

    public static void injectAccountModel(AccountPreferencePresenterImpl accountPreferencePresenterImpl, AccountModel accountModel) {
        accountPreferencePresenterImpl.accountModel = accountModel;
    }

    /**
     * Assigning null here has the same effect on the view as destroy: later callbacks see the null
     * view and drop their results.
     */
    public static void injectPreferenceView(AccountPreferencePresenterImpl accountPreferencePresenterImpl, AccountView.AccountPreferenceView accountPreferenceView) {
        accountPreferencePresenterImpl.preferenceView = accountPreferenceView;
    }
}
