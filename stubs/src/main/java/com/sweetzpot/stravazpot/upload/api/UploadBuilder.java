package com.sweetzpot.stravazpot.upload.api;

import com.sweetzpot.stravazpot.common.api.StravaClient;
import com.sweetzpot.stravazpot.common.api.StravaHost;
import com.sweetzpot.stravazpot.upload.model.DataType;
import com.sweetzpot.stravazpot.upload.model.UploadActivityType;
import com.sweetzpot.stravazpot.upload.model.UploadResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * one activity file sent as a multipart upload with its sport and format.
 */
public class UploadBuilder {

    private final StravaClient client;
    private final File file;
    private UploadActivityType activityType;
    private DataType dataType;

    UploadBuilder(StravaClient client, File file) {
        this.client = client;
        this.file = file;
    }

    public UploadBuilder withActivityType(UploadActivityType activityType) {
        this.activityType = activityType;
        return this;
    }

    public UploadBuilder withDataType(DataType dataType) {
        this.dataType = dataType;
        return this;
    }

    /**
     * The library's upload also takes a name, description, external id and private, trainer and
     * commute flags; this stub sends only the sport, format and file.
     */
    public UploadResponse execute() {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (activityType != null) {
            form.addFormDataPart("activity_type", activityType.toString());
        }
        if (dataType != null) {
            form.addFormDataPart("data_type", dataType.toString());
        }
        form.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
        Request request = new Request.Builder()
                .url(StravaHost.baseUrl() + "api/v3/uploads")
                .header("Authorization", "Bearer " + client.getAccessToken())
                .post(form.build())
                .build();
        return StravaHost.call(request, UploadResponse.class);
    }
}
