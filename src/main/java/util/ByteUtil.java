/*
 * One static helper turning stored bytes back into text; the class cannot be instantiated.
 */
package util;

import java.nio.charset.StandardCharsets;

/**
 * Byte helpers for the route direction files, which RouteBookUtil.saveDirectionFile writes as text.
 */
public final class ByteUtil {

    private ByteUtil() {
    }

    /**
     * The text the bytes hold, read as UTF-8.
     */
    public static String decode(byte[] bytes) {
        // Invalid UTF-8 sequences become replacement characters instead of throwing.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
