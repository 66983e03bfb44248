package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.model.routebook.RouteBookListModel;
import co.qualano.sprint.model.routebook.impl.RouteBookListModelImpl;
import co.qualano.sprint.net.routebook.IRouteBookClient;
import co.qualano.sprint.net.routebook.RouteBookClientImpl;
import co.qualano.sprint.presenter.routebook.RouteBookListPresenter;
import co.qualano.sprint.presenter.routebook.impl.RouteBookListPresenterImpl;
import co.qualano.sprint.ui.routebook.fragment.RouteBookListFragment;
import co.qualano.sprint.view.routebook.RouteBookListView;
import dagger.Binds;
import dagger.Module;

/**
 * Bindings for the list fragment's own subcomponent. It uses the fragment scope rather than the
 * activity scope, so these instances live as long as one fragment, not its host activity.
 */
@Module
abstract class RouteBookListFragmentModule {
    @FragmentScope
    @Binds
    public abstract RouteBookListView provideRouteBookListView(RouteBookListFragment view);

    @FragmentScope
    @Binds
    public abstract RouteBookListModel provideRouteBookListModel(RouteBookListModelImpl model);

    @FragmentScope
    @Binds
    public abstract RouteBookListPresenter provideRouteBookListPresenter(RouteBookListPresenterImpl presenter);

    /**
     * The client is bound again here, so the fragment's client is separate from any client in the
     * host activity.
     */
    @FragmentScope
    @Binds
    abstract IRouteBookClient provideRouteBookClient(RouteBookClientImpl client);
}
