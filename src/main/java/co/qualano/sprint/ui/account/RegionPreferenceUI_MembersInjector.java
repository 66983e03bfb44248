/*
 * Supplies RegionPreferenceUI with its SelectionRegionPresenter, fetched from the provider on
 * every injectMembers call.
 */
package co.qualano.sprint.ui.account;

import co.qualano.sprint.presenter.account.SelectionRegionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionPreferenceUI_MembersInjector implements MembersInjector<RegionPreferenceUI> {

    private final Provider<SelectionRegionPresenter> presenterProvider;

    /**
     * Keeps the provider unresolved until injection.
     */
    public RegionPreferenceUI_MembersInjector(Provider<SelectionRegionPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegionPreferenceUI> create(Provider<SelectionRegionPresenter> presenterProvider) {
        return new RegionPreferenceUI_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegionPreferenceUI instance) {

        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the package-private field directly, which needs this class to share
     * RegionPreferenceUI's package.
     */
    public static void injectPresenter(RegionPreferenceUI instance, SelectionRegionPresenter presenter) {
        instance.presenter = presenter;
    }
}
