/*
 * Binds the account preference presenter interface to its implementation; the key is the same as
 * in AccountPreferenceUIModule, so both modules cannot be installed in one component.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.presenter.account.AccountPreferencePresenter;
import co.qualano.sprint.presenter.account.impl.AccountPreferencePresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
abstract class AccountProfileUIModule {
    @Binds
    abstract AccountPreferencePresenter provideAccountPreferencePresenter(AccountPreferencePresenterImpl accountPreferencePresenter);
}
