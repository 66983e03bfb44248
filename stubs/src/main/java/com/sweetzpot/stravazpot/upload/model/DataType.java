package com.sweetzpot.stravazpot.upload.model;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * the format of an uploaded activity file, as the upload form names it.
 */
public enum DataType {
    /**
     * The library also has GPX and TCX.
     */
    FIT("fit");

    private final String value;

    DataType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
