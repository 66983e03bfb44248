package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.ui.routebook.RouteBookEditUI;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent and map entry for the edit activity, looked up by class at injection time.
 */
@Module(subcomponents = RouteBookModule_ProvideRouteBookEditActivity.RouteBookEditUISubcomponent.class)
public abstract class RouteBookModule_ProvideRouteBookEditActivity {
    private RouteBookModule_ProvideRouteBookEditActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(RouteBookEditUI.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RouteBookEditUISubcomponent.Factory builder);

    /**
     * ActivityScope ties each bound instance to one edit activity injection graph.
     */
    @Subcomponent(modules = RouteBookEditMvpModule.class)
    @ActivityScope
    public interface RouteBookEditUISubcomponent extends AndroidInjector<RouteBookEditUI> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RouteBookEditUI> {
        }
    }
}
