package co.qualano.sprint.presenter.strava;

import java.io.File;

/**
 * Upload contract; results are reported to the view asynchronously.
 */
public interface StravaUploadPresenter {
    /**
     * 上传活动至strava
     */
    void uploadActivity(File fitFile);

    /**
     * check activity uploading status
     */
    void checkUploadStatus(int activityId);

    /**
     * release resources
     */
    void release();
}
