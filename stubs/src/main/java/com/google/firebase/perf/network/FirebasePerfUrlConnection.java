package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for firebase-perf's FirebasePerfUrlConnection (the performance-monitoring library is not
 * served here). Performance tracing is an analytics service, so this opens the stream and records
 * nothing.
 */
public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
