package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.ui.routebook.RouteBookListUI;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent and map entry for the list activity, which hosts the fragment injector.
 */
@Module(subcomponents = RouteBookModule_ProvideRouteBookListActivity.RouteBookListUISubcomponent.class)
public abstract class RouteBookModule_ProvideRouteBookListActivity {
    private RouteBookModule_ProvideRouteBookListActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(RouteBookListUI.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RouteBookListUISubcomponent.Factory builder);

    /**
     * Because this includes RouteBookListMvpModule, the fragment subcomponent becomes a child of
     * this one.
     */
    @Subcomponent(modules = RouteBookListMvpModule.class)
    @ActivityScope
    public interface RouteBookListUISubcomponent extends AndroidInjector<RouteBookListUI> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RouteBookListUI> {
        }
    }
}
