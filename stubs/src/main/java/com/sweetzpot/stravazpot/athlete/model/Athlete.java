package com.sweetzpot.stravazpot.athlete.model;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * the athlete an access token belongs to.
 */
public class Athlete {

    private long id;

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("lastname")
    private String lastName;

    public long getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
