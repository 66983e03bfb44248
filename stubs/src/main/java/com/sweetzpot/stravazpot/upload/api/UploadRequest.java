package com.sweetzpot.stravazpot.upload.api;

import com.sweetzpot.stravazpot.common.api.StravaClient;
import com.sweetzpot.stravazpot.common.api.StravaHost;
import com.sweetzpot.stravazpot.upload.model.UploadResponse;

import java.io.File;

import okhttp3.Request;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * the activity uploads of a signed-in client.
 */
public class UploadRequest {

    private final StravaClient client;

    public UploadRequest(StravaClient client) {
        this.client = client;
    }

    public UploadBuilder upload(File file) {
        return new UploadBuilder(client, file);
    }

    public StatusRequest checkStatus(int uploadId) {
        return new StatusRequest(client, uploadId);
    }

    /**
     * Reads how far the service got with an upload.
     */
    public static class StatusRequest {
        private final StravaClient client;
        private final int uploadId;

        StatusRequest(StravaClient client, int uploadId) {
            this.client = client;
            this.uploadId = uploadId;
        }

        public UploadResponse execute() {
            Request request = new Request.Builder()
                    .url(StravaHost.baseUrl() + "api/v3/uploads/" + uploadId)
                    .header("Authorization", "Bearer " + client.getAccessToken())
                    .get()
                    .build();
            return StravaHost.call(request, UploadResponse.class);
        }
    }
}
