/*
 * Declares uploading an activity file and polling its processing status by upload id, where
 * UploadStatus pairs the upload id with the resulting activity id.
 */
package co.qualano.sprint.model.strava;

import java.io.File;

public interface StravaUploadModel {

    interface UploadStatus {

        long getActivityId();

        long getId();

    }

    /**
     * @return uploadId for check status.
     */
    UploadStatus uploadActivity(File fitFilePath);

    UploadStatus checkUploadStatus(long uploadId);

    void setAccessToken(String accessToken);

    void release();
}
