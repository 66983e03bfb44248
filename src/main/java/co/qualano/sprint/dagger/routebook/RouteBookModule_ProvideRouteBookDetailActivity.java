package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.ui.routebook.RouteBookDetailUI;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent and map entry for the detail activity. The factory is found by the activity's class
 * key.
 */
@Module(subcomponents = RouteBookModule_ProvideRouteBookDetailActivity.RouteBookDetailUISubcomponent.class)
public abstract class RouteBookModule_ProvideRouteBookDetailActivity {
    private RouteBookModule_ProvideRouteBookDetailActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(RouteBookDetailUI.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RouteBookDetailUISubcomponent.Factory builder);

    /**
     * The scope must match RouteBookDetailMvpModule's ActivityScope bindings, or compilation
     * fails.
     */
    @Subcomponent(modules = RouteBookDetailMvpModule.class)
    @ActivityScope
    public interface RouteBookDetailUISubcomponent extends AndroidInjector<RouteBookDetailUI> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RouteBookDetailUI> {
        }
    }
}
