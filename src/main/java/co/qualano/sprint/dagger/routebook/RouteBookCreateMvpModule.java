package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.model.routebook.RouteBookCreateModel;
import co.qualano.sprint.model.routebook.impl.RouteBookCreateModelImpl;
import co.qualano.sprint.net.routebook.IRouteBookClient;
import co.qualano.sprint.net.routebook.RouteBookClientImpl;
import co.qualano.sprint.presenter.routebook.RouteBookCreatePresenter;
import co.qualano.sprint.presenter.routebook.impl.RouteBookCreatePresenterImpl;
import co.qualano.sprint.ui.routebook.RouteBookCreateUI;
import co.qualano.sprint.view.routebook.RouteBookCreateView;
import dagger.Binds;
import dagger.Module;

/**
 * Binds the create screen's view, presenter, model and client for one RouteBookCreateUI
 * subcomponent. Every binding is activity-scoped, so each activity gets exactly one instance of
 * each, shared by all its injectees.
 */
@Module
public abstract class RouteBookCreateMvpModule {
    @ActivityScope
    @Binds
    public abstract RouteBookCreateView provideRouteBookCreateView(RouteBookCreateUI activity);

    @ActivityScope
    @Binds
    public abstract RouteBookCreatePresenter provideRouteBookCreatePresenter(RouteBookCreatePresenterImpl presenter);

    @ActivityScope
    @Binds
    public abstract RouteBookCreateModel provideRouteBookCreateModel(RouteBookCreateModelImpl model);

    /**
     * Package-private, since only the generated subcomponent in this package needs it.
     */
    @ActivityScope
    @Binds
    abstract IRouteBookClient provideRouteBookClient(RouteBookClientImpl client);
}
