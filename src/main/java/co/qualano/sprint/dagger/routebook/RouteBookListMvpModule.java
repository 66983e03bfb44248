package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.ui.routebook.fragment.RouteBookListFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Installed in the list activity's subcomponent, which makes the fragment injector a child of that
 * activity.
 */
@Module
public abstract class RouteBookListMvpModule {

    /**
     * Generates a fragment subcomponent using RouteBookListFragmentModule.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = RouteBookListFragmentModule.class)
    abstract RouteBookListFragment provideRouteBookListFragment();

}
