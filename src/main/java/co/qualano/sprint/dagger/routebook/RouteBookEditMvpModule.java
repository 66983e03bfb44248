package co.qualano.sprint.dagger.routebook;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.model.routebook.RouteBookEditModel;
import co.qualano.sprint.model.routebook.impl.RouteBookEditModelImpl;
import co.qualano.sprint.net.routebook.IRouteBookClient;
import co.qualano.sprint.net.routebook.RouteBookClientImpl;
import co.qualano.sprint.presenter.routebook.RouteBookEditPresenter;
import co.qualano.sprint.presenter.routebook.impl.RouteBookEditPresenterImpl;
import co.qualano.sprint.ui.routebook.RouteBookEditUI;
import co.qualano.sprint.view.routebook.RouteBookEditView;
import dagger.Binds;
import dagger.Module;

/**
 * Wiring for the edit screen, with one instance per binding for the activity's lifetime because of
 * the activity scope.
 */
@Module
public abstract class RouteBookEditMvpModule {
    @ActivityScope
    @Binds
    public abstract RouteBookEditView provideRouteBookEditView(RouteBookEditUI activity);

    @ActivityScope
    @Binds
    public abstract RouteBookEditPresenter provideRouteBookEditPresenter(RouteBookEditPresenterImpl presenter);

    @ActivityScope
    @Binds
    public abstract RouteBookEditModel provideRouteBookEditModel(RouteBookEditModelImpl model);

    /**
     * Repeats the client binding because subcomponents of sibling activities share nothing below
     * the parent.
     */
    @ActivityScope
    @Binds
    abstract IRouteBookClient provideRouteBookClient(RouteBookClientImpl client);
}
