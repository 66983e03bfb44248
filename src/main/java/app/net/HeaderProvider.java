/*
 * Supplies one header name and value, asked for on each request.
 */
package app.net;

import android.util.Pair;

public interface HeaderProvider {
    Pair<String, String> getHeader();
}
