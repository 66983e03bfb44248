/*
 * Binds the reset-password presenter interface to its implementation and the reset-password view
 * interface to the ResetPasswordUI screen.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.presenter.account.ResetPasswordPresenter;
import co.qualano.sprint.presenter.account.impl.ResetPasswordPresenterImpl;
import co.qualano.sprint.ui.account.ResetPasswordUI;
import co.qualano.sprint.view.account.AccountView;

import dagger.Binds;
import dagger.Module;

/**
 * 提供 ResetPasswordUI 页面的相关 Model 和 Presenter 依赖的抽象类
 */
@Module
abstract class ResetPasswordUIModule {

    @Binds
    abstract ResetPasswordPresenter provideResetPasswordPresenter(ResetPasswordPresenterImpl resetPasswordPresenter);

    /**
     * Resolves only where a ResetPasswordUI instance is bound in the same graph.
     */
    @Binds
    public abstract AccountView.ResetPasswordView provideResetPasswordView(ResetPasswordUI resetPasswordMainFragment);
}
