/*
 * Binds the registration presenter interface to its implementation and the registration view
 * interface to the RegistryUI screen.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.presenter.account.RegistryPresenter;
import co.qualano.sprint.presenter.account.impl.RegistryPresenterImpl;
import co.qualano.sprint.ui.account.RegistryUI;
import co.qualano.sprint.view.account.AccountView;

import dagger.Binds;
import dagger.Module;

/**
 * 提供 RegistryUI 页面的相关 Model 和 Presenter 依赖的抽象类
 */
@Module
abstract class RegistryUIModule {

    @Binds
    abstract RegistryPresenter provideRegistryPresenter(RegistryPresenterImpl registryPresenter);

    /**
     * Resolves only where a RegistryUI instance is bound in the same graph.
     */
    @Binds
    public abstract AccountView.RegistryView provideRegistryView(RegistryUI registryFragment);
}
