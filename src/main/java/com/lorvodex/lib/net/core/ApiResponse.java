/*
 * Closeable view of an HTTP response: success flag, status code and message, and the body as
 * either a stream or a string.
 */
package com.lorvodex.lib.net.core;

import java.io.Closeable;
import java.io.InputStream;

public interface ApiResponse extends Closeable {
    boolean isSuccessful();

    InputStream byteStream();

    int code();

    String message();

    String string();
}
