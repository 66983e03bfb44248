package com.sweetzpot.stravazpot.upload.model;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * the state of an upload: its id, the activity made from it once processed, or the error.
 */
public class UploadResponse {

    private long id;

    @SerializedName("activity_id")
    private Long activityId;

    private String status;

    private String error;

    public long getId() {
        return id;
    }

    public long getActivityId() {
        return activityId != null ? activityId : 0L;
    }

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
