/*
 * Binds the login presenter interface to its implementation and the login view interface to the
 * LoginUI screen.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.presenter.account.LoginPresenter;
import co.qualano.sprint.presenter.account.impl.LoginPresenterImpl;
import co.qualano.sprint.ui.account.LoginUI;
import co.qualano.sprint.view.account.AccountView;

import dagger.Binds;
import dagger.Module;

/**
 * 提供 LoginUI 页面的相关 Model 和 Presenter 依赖的抽象类
 */
@Module
abstract class LoginUiModule {

    @Binds
    abstract LoginPresenter provideLoginPresenter(LoginPresenterImpl loginPresenter);

    /**
     * Needs a LoginUI instance bound in the same graph.
     */
    @Binds
    public abstract AccountView.LoginView provideLoginView(LoginUI loginFragment);
}
