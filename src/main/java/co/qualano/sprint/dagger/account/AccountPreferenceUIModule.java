/*
 * Binds the account preference presenter interface to its implementation and the account
 * preference view interface to the AccountPreferenceUI screen.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.presenter.account.AccountPreferencePresenter;
import co.qualano.sprint.presenter.account.impl.AccountPreferencePresenterImpl;
import co.qualano.sprint.ui.account.AccountPreferenceUI;
import co.qualano.sprint.view.account.AccountView;

import dagger.Binds;
import dagger.Module;

/**
 * 提供 AccountPreferenceUI 页面的相关 Model 和 Presenter 依赖的抽象类
 */
@Module
abstract class AccountPreferenceUIModule {
    @Binds
    abstract AccountPreferencePresenter provideAccountPreferencePresenter(AccountPreferencePresenterImpl accountPreferencePresenter);

    /**
     * Resolves only where an AccountPreferenceUI instance is itself bound in the graph.
     */
    @Binds
    abstract AccountView.AccountPreferenceView provideAccountPreferenceView(AccountPreferenceUI accountPreferenceUI);
}
