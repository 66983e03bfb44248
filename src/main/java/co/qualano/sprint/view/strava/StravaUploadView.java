/*
 * Callbacks reporting a Strava activity submission and its upload status, each with a Throwable.
 */
package co.qualano.sprint.view.strava;

public interface StravaUploadView {

    /*upload callback*/
    void onSubmitToStrava(long activityId, Throwable throwable);

    void onUploadStatus(long id, long status, Throwable throwable);
}
