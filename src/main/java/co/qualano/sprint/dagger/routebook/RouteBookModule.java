package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.ui.routebook.RouteBookCreateUI;
import co.qualano.sprint.ui.routebook.RouteBookDetailUI;
import co.qualano.sprint.ui.routebook.RouteBookEditUI;
import co.qualano.sprint.ui.routebook.RouteBookListUI;
import co.qualano.sprint.ui.routebook.RouteBookPoiSearchUI;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Registers one injector per route book activity. Each entry gets its own subcomponent, built from
 * the listed module.
 */
@Module
public abstract class RouteBookModule {

    /**
     * The list activity's module only contributes the fragment injector, so the list screen's MVP
     * objects are injected into the fragment.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = RouteBookListMvpModule.class)
    abstract RouteBookListUI provideRouteBookListActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = RouteBookDetailMvpModule.class)
    abstract RouteBookDetailUI provideRouteBookDetailActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = RouteBookEditMvpModule.class)
    abstract RouteBookEditUI provideRouteBookEditActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = RouteBookCreateMvpModule.class)
    abstract RouteBookCreateUI provideRouteBookCreateActivity();

    /**
     * Like the other entries, this uses ActivityScope to match the scope of its module's bindings.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = RouteBookPoiSearchMvpModule.class)
    abstract RouteBookPoiSearchUI provideRouteBookPoiSearchActivity();
}
