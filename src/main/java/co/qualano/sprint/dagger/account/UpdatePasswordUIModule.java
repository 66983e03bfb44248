/*
 * Binds the update-password presenter interface to its implementation and the update-password view
 * interface to the UpdatePasswordUI screen.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.presenter.account.UpdatePasswordPresenter;
import co.qualano.sprint.presenter.account.impl.UpdatePasswordPresenterImpl;
import co.qualano.sprint.ui.account.UpdatePasswordUI;
import co.qualano.sprint.view.account.AccountView;

import dagger.Binds;
import dagger.Module;

/**
 * 提供 UpdatePasswordUI 页面的相关 Model 和 Presenter 依赖的抽象类
 */
@Module
abstract class UpdatePasswordUIModule {

    @Binds
    abstract UpdatePasswordPresenter provideUpdatePasswordPresenter(UpdatePasswordPresenterImpl updatePasswordPresenter);

    /**
     * Resolves only where an UpdatePasswordUI instance is bound in the same graph.
     */
    @Binds
    public abstract AccountView.UpdatePasswordView provideUpdatePasswordView(UpdatePasswordUI updatePasswordFragment);
}
