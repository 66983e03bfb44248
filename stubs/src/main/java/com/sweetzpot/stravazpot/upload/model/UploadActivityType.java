package com.sweetzpot.stravazpot.upload.model;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * the sport of an uploaded activity, as the upload form names it.
 */
public enum UploadActivityType {
    /**
     * The library also lists the other sports.
     */
    RIDE("ride");

    private final String value;

    UploadActivityType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
