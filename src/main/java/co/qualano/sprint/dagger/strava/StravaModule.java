/*
 * Declares the Strava and route-navigation object graph. Abstract methods pair each interface
 * (route book client, nav file model, upload and login presenters, authentication and upload
 * models) with the implementation they take. The one static method reads the access token from
 * whichever authentication model is bound. Two navigation models share the
 * SprintNavigationLushuModel type and are told apart only by their SprintNavModel value.
 */
package co.qualano.sprint.dagger.strava;

import androidx.annotation.Nullable;

import co.qualano.sprint.dagger.sprint.SprintNavModel;
import co.qualano.sprint.model.sprint.ISprintNavFileModel;
import co.qualano.sprint.model.sprint.SprintNavigationLushuModel;
import co.qualano.sprint.model.sprint.impl.SprintDeviceNavigationModel;
import co.qualano.sprint.model.sprint.impl.SprintLocalNavigationModel;
import co.qualano.sprint.model.sprint.impl.SprintNavFileModelImpl;
import co.qualano.sprint.model.strava.StravaAuthenticationModel;
import co.qualano.sprint.model.strava.StravaUploadModel;
import co.qualano.sprint.model.strava.impl.StravaAuthtenticationModelImpl;
import co.qualano.sprint.model.strava.impl.StravaUploadModelImpl;
import co.qualano.sprint.net.routebook.IRouteBookClient;
import co.qualano.sprint.net.routebook.RouteBookClientImpl;
import co.qualano.sprint.presenter.strava.StravaLoginPresenter;
import co.qualano.sprint.presenter.strava.StravaUploadPresenter;
import co.qualano.sprint.presenter.strava.impl.StravaLoginPresenterImpl;
import co.qualano.sprint.presenter.strava.impl.StravaUploadPresenterImpl;

public abstract class StravaModule {

    /**
     * These first two methods are package-private, unlike the public ones below.
     */
    abstract IRouteBookClient provideRouteBookClient(RouteBookClientImpl client);

    abstract ISprintNavFileModel provideSprintNavFileModel(SprintNavFileModelImpl sprintNavFileModel);

    /**
     * A consumer gets this implementation by asking for SprintNavigationLushuModel with the
     * "device" value; the "local" value below selects SprintLocalNavigationModel instead, and both
     * values must match exactly where they are requested.
     */
    @SprintNavModel("device")
    public abstract SprintNavigationLushuModel provideSprintDeviceNavModel(SprintDeviceNavigationModel model);

    @SprintNavModel("local")
    public abstract SprintNavigationLushuModel provideSprintLocalNavModel(SprintLocalNavigationModel model);

    public abstract StravaUploadPresenter provideStravaUploadPresenter(StravaUploadPresenterImpl stravaUploadPresenter);

    public abstract StravaLoginPresenter provideStravaLoginPresenter(StravaLoginPresenterImpl stravaLoginPresenter);

    public abstract StravaAuthenticationModel providestravaAuthenticationModel(StravaAuthtenticationModelImpl stravaAuthtenticationModel);

    public abstract StravaUploadModel provideStravaUploadModel(StravaUploadModelImpl stravaUploadModel);

    @StravaAccessToken
    @Nullable
    public static String provideAccessToken(StravaAuthenticationModel authenticationModel) {
        return authenticationModel.getAccessToken();
    }

}
