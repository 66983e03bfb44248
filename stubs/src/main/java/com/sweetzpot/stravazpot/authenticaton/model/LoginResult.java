package com.sweetzpot.stravazpot.authenticaton.model;

import com.google.gson.annotations.SerializedName;
import com.sweetzpot.stravazpot.athlete.model.Athlete;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * what the token endpoint answers: the access token and the athlete it belongs to.
 */
public class LoginResult {

    @SerializedName("access_token")
    private String token;

    private Athlete athlete;

    public String getToken() {
        return token;
    }

    public Athlete getAthlete() {
        return athlete;
    }
}
