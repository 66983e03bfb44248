package com.sweetzpot.stravazpot.authenticaton.api;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * the OAuth scopes the app asks for; toString gives the scope as the authorize page takes it.
 */
public enum AccessScope {
    /**
     * The library also has PUBLIC, WRITE and VIEW_PRIVATE.
     */
    VIEW_PRIVATE_WRITE("view_private,write"),
    OAUTH2_UPLOAD_ACTIVITY("activity:write");

    private final String value;

    AccessScope(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
