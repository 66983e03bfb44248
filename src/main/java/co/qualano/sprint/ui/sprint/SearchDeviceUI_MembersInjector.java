/*
 * Sets SearchDeviceUI's presenter field. injectMembers asks the provider once per call and writes
 * the result with the static injectPresenter, which can also be used on its own. Unlike the route
 * book injectors it sets no Android injector, since SearchDeviceUI is a BaseActivity that injects
 * itself in onCreate.
 */
package co.qualano.sprint.ui.sprint;

import co.qualano.sprint.presenter.sprint.SearchSprintPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of SearchDeviceUI.
 */
public final class SearchDeviceUI_MembersInjector implements MembersInjector<SearchDeviceUI> {
    private final Provider<SearchSprintPresenter> presenterProvider;

    public SearchDeviceUI_MembersInjector(
        Provider<SearchSprintPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchDeviceUI> create(
        Provider<SearchSprintPresenter> presenterProvider) {
        return new SearchDeviceUI_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchDeviceUI instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SearchDeviceUI instance, SearchSprintPresenter presenter) {
        instance.presenter = presenter;
    }
}
