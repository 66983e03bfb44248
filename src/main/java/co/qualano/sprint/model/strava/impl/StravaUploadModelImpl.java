/*
 * Uploads FIT activity files to Strava and polls their processing status through the StravaZpot
 * client, building a fresh StravaClient from the current access token on each call. The token
 * arrives by Dagger field injection and can be replaced with setAccessToken. Both network methods
 * run synchronously and wrap the response ids in UploadStatusImpl.
 */
package co.qualano.sprint.model.strava.impl;

import androidx.annotation.Nullable;

import co.qualano.sprint.dagger.strava.StravaAccessToken;
import co.qualano.sprint.model.strava.StravaUploadModel;

import com.sweetzpot.stravazpot.common.api.StravaClient;
import com.sweetzpot.stravazpot.upload.api.UploadBuilder;
import com.sweetzpot.stravazpot.upload.api.UploadRequest;
import com.sweetzpot.stravazpot.upload.model.DataType;
import com.sweetzpot.stravazpot.upload.model.UploadActivityType;
import com.sweetzpot.stravazpot.upload.model.UploadResponse;

import java.io.File;

public class StravaUploadModelImpl implements StravaUploadModel {

    /**
     * Marked Nullable because injection may supply no token; both network methods check it before
     * building a client.
     */
    @StravaAccessToken
    @Nullable String accessToken;

    @Override
    public UploadStatus checkUploadStatus(long uploadId) {
        // Fails fast with IllegalArgumentException before any client or request is built.
        if (accessToken == null) {
            throw new IllegalArgumentException("access token is required.");
        }
        // checkStatus takes an int, so the long id is narrowed; an id above 2147483647 would wrap
        // to a different value.
        UploadResponse response = new UploadRequest(StravaClient.withAccessToken(accessToken).build())
                .checkStatus((int) uploadId)
                .execute();
        return new UploadStatusImpl(response.getId(), response.getActivityId());
    }

    @Override
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public UploadStatus uploadActivity(File fitFilePath) {
        if (accessToken == null) {
            throw new IllegalArgumentException("access token is required.");
        }
        UploadBuilder stravaUploadBuilder = new UploadRequest(StravaClient.withAccessToken(accessToken).build())
                .upload(fitFilePath);
        // Every upload is tagged as a ride with FIT data, whatever the file holds.
        stravaUploadBuilder.withActivityType(UploadActivityType.RIDE);
        stravaUploadBuilder.withDataType(DataType.FIT);
        UploadResponse response = stravaUploadBuilder.execute();
        // The returned id is the one to pass later to checkUploadStatus.
        return new UploadStatusImpl(response.getId(), response.getActivityId());
    }

    @Override
    public void release() {
    }

    /**
     * Immutable pair of upload id and activity id, built only from an UploadResponse.
     */
    private class UploadStatusImpl implements UploadStatus {

        private long id;
        private long activityId;

        public UploadStatusImpl(long id, long activityId) {
            this.id = id;
            this.activityId = activityId;
        }

        @Override
        public long getActivityId() {
            return activityId;
        }

        @Override
        public long getId() {
            return id;
        }

    }

}
