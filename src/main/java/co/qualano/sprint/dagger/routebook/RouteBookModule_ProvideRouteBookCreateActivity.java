package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.ui.routebook.RouteBookCreateUI;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent and map entry for the create activity, letting AndroidInjection look up its factory
 * by class.
 */
@Module(subcomponents = RouteBookModule_ProvideRouteBookCreateActivity.RouteBookCreateUISubcomponent.class)
public abstract class RouteBookModule_ProvideRouteBookCreateActivity {
    private RouteBookModule_ProvideRouteBookCreateActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(RouteBookCreateUI.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RouteBookCreateUISubcomponent.Factory builder);

    /**
     * Must carry ActivityScope because every binding in RouteBookCreateMvpModule is ActivityScope.
     */
    @Subcomponent(modules = RouteBookCreateMvpModule.class)
    @ActivityScope
    public interface RouteBookCreateUISubcomponent extends AndroidInjector<RouteBookCreateUI> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RouteBookCreateUI> {
        }
    }
}
