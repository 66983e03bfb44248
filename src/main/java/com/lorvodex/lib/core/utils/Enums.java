/*
 * Groups shared enums under one holder class, whose private constructor stops it from being
 * instantiated.
 */
package com.lorvodex.lib.core.utils;

public final class Enums {

    private Enums() {
    }

    /**
     * Upload state of an item; the order of the constants fixes their ordinal values.
     */
    public enum UploadStatus {
        NotUpload,
        Uploading,
        Uploaded,
    }
}
