package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.model.routebook.RouteBookDetailModel;
import co.qualano.sprint.model.routebook.impl.RouteBookDetailModelImpl;
import co.qualano.sprint.net.routebook.IRouteBookClient;
import co.qualano.sprint.net.routebook.RouteBookClientImpl;
import co.qualano.sprint.presenter.routebook.RouteBookDetailPresenter;
import co.qualano.sprint.presenter.routebook.impl.RouteBookDetailPresenterImpl;
import co.qualano.sprint.ui.routebook.RouteBookDetailUI;
import co.qualano.sprint.view.routebook.RouteBookDetailView;
import dagger.Binds;
import dagger.Module;

/**
 * Wiring for the detail screen. The view binding resolves to the injected RouteBookDetailUI
 * itself, so the presenter talks back to that same activity instance.
 */
@Module
public abstract class RouteBookDetailMvpModule {

    @ActivityScope
    @Binds
    public abstract RouteBookDetailView provideRouteBookDetailView(RouteBookDetailUI activity);

    @ActivityScope
    @Binds
    public abstract RouteBookDetailModel provideRouteBookDetailModel(RouteBookDetailModelImpl model);

    @ActivityScope
    @Binds
    public abstract RouteBookDetailPresenter provideRouteBookDetailPresenter(RouteBookDetailPresenterImpl presenter);

    /**
     * Each screen module binds its own client, so a client instance lives and dies with one
     * activity.
     */
    @ActivityScope
    @Binds
    abstract IRouteBookClient provideRouteBookClient(RouteBookClientImpl client);
}
