package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.ui.routebook.RouteBookPoiSearchUI;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent and map entry for the point-of-interest search activity, keyed by its class.
 */
@Module(subcomponents = RouteBookModule_ProvideRouteBookPoiSearchActivity.RouteBookPoiSearchUISubcomponent.class)
public abstract class RouteBookModule_ProvideRouteBookPoiSearchActivity {
    private RouteBookModule_ProvideRouteBookPoiSearchActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(RouteBookPoiSearchUI.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RouteBookPoiSearchUISubcomponent.Factory builder);

    /**
     * ActivityScope matches RouteBookPoiSearchMvpModule, so each binding yields one instance per
     * activity.
     */
    @Subcomponent(modules = RouteBookPoiSearchMvpModule.class)
    @ActivityScope
    public interface RouteBookPoiSearchUISubcomponent extends AndroidInjector<RouteBookPoiSearchUI> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RouteBookPoiSearchUI> {
        }
    }
}
