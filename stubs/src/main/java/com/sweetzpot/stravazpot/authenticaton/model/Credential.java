package com.sweetzpot.stravazpot.authenticaton.model;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * the app's id and secret at the service.
 */
public class Credential {

    private final int id;
    private final String secret;

    private Credential(int id, String secret) {
        this.id = id;
        this.secret = secret;
    }

    public static Credential of(int id, String secret) {
        return new Credential(id, secret);
    }

    public int getId() {
        return id;
    }

    public String getSecret() {
        return secret;
    }
}
