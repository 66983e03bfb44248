/*
 * Closes a Closeable while respecting an exception already in flight. With no primary exception, a
 * close failure is thrown; otherwise it is attached to that exception as suppressed and nothing is
 * thrown.
 */
package io.util;

import kotlin.ExceptionsKt;

import java.io.Closeable;
import java.io.IOException;

/**
 * Util for closeables
 *
 */
public abstract class Closeables {

    public static final void closeAndSuppress(final Closeable closeable, final Throwable suppressedException) {
        if (closeable == null) return;

        if (suppressedException == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // The IOException is rethrown unchanged but undeclared; sneakyThrow's return type
                // only lets this be written as a throw.
                throw sneakyThrow(e);
            }
        } else {
            try {
                closeable.close();
            } catch (Throwable t) {
                ExceptionsKt.addSuppressed(suppressedException, t);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
