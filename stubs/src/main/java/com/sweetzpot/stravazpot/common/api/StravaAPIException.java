package com.sweetzpot.stravazpot.common.api;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * a request to the service that failed.
 */
public class StravaAPIException extends RuntimeException {

    public StravaAPIException(String message) {
        super(message);
    }

    public StravaAPIException(String message, Throwable cause) {
        super(message, cause);
    }
}
