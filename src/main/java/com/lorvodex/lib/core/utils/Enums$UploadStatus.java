package com.lorvodex.lib.core.utils;

/**
 * Upload state of an item; the order of the constants fixes their ordinal values.
 */
public enum Enums$UploadStatus {
    NotUpload,
    Uploading,
    Uploaded,
}
