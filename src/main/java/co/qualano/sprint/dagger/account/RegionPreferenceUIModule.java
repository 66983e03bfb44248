/*
 * Binds the region selection presenter interface to its implementation and the region selection
 * view interface to the RegionPreferenceUI screen.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.presenter.account.SelectionRegionPresenter;
import co.qualano.sprint.presenter.account.impl.SelectionRegionPresenterImpl;
import co.qualano.sprint.ui.account.RegionPreferenceUI;
import co.qualano.sprint.view.account.AccountView;

import dagger.Binds;
import dagger.Module;

/**
 * 提供 RegionPreferenceUI 页面的相关 Model 和 Presenter 依赖的抽象类
 */
@Module
abstract class RegionPreferenceUIModule {

    @Binds
    abstract SelectionRegionPresenter provideSelectionRegionPresenter(SelectionRegionPresenterImpl selectionRegionPresenter);

    /**
     * The view is the RegionPreferenceUI screen even though the interface is SelectionRegionView;
     * it resolves only where that screen is bound.
     */
    @Binds
    public abstract AccountView.SelectionRegionView provideSelectionRegionView(RegionPreferenceUI selectionRegionFragment);
}
