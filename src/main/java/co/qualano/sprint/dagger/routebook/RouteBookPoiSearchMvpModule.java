package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.model.routebook.RouteBookPoiSearchModel;
import co.qualano.sprint.model.routebook.impl.RouteBookPoiSearchModelImpl;
import co.qualano.sprint.net.routebook.IRouteBookClient;
import co.qualano.sprint.net.routebook.RouteBookClientImpl;
import co.qualano.sprint.presenter.routebook.RouteBookPoiSearchPresenter;
import co.qualano.sprint.presenter.routebook.impl.RouteBookPoiSearchPresenterImpl;
import co.qualano.sprint.ui.routebook.RouteBookPoiSearchUI;
import co.qualano.sprint.view.routebook.RouteBookPoiSearchView;
import dagger.Binds;
import dagger.Module;

/**
 * Wiring for the point-of-interest search screen. The view is the activity itself, and the
 * presenter, model and client live for the activity's lifetime.
 */
@Module
public abstract class RouteBookPoiSearchMvpModule {
    @ActivityScope
    @Binds
    public abstract RouteBookPoiSearchView provideRouteBookPoiSearchView(RouteBookPoiSearchUI activity);

    @ActivityScope
    @Binds
    public abstract RouteBookPoiSearchPresenter provideRouteBookPoiSearchPresenter(RouteBookPoiSearchPresenterImpl presenter);

    @ActivityScope
    @Binds
    public abstract RouteBookPoiSearchModel provideRouteBookPoiSearchModel(RouteBookPoiSearchModelImpl model);

    /**
     * This client is separate from the clients bound for the other route book screens.
     */
    @ActivityScope
    @Binds
    abstract IRouteBookClient provideRouteBookClient(RouteBookClientImpl client);
}
