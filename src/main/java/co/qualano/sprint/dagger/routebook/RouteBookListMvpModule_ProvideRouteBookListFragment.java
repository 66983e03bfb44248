package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.ui.routebook.fragment.RouteBookListFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the fragment subcomponent and registers its factory so AndroidInjection can find it by
 * class.
 */
@Module(subcomponents = RouteBookListMvpModule_ProvideRouteBookListFragment.RouteBookListFragmentSubcomponent.class)
public abstract class RouteBookListMvpModule_ProvideRouteBookListFragment {
    private RouteBookListMvpModule_ProvideRouteBookListFragment() {
    }

    /**
     * Keyed by the fragment class. A second binding with the same key in one graph fails at
     * compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(RouteBookListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RouteBookListFragmentSubcomponent.Factory builder);

    /**
     * Scoped with FragmentScope to match the scope of its module's bindings. A mismatched scope
     * would be rejected.
     */
    @Subcomponent(modules = RouteBookListFragmentModule.class)
    @FragmentScope
    public interface RouteBookListFragmentSubcomponent extends AndroidInjector<RouteBookListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RouteBookListFragment> {
        }
    }
}
