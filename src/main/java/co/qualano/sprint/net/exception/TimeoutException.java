/*
 * ApiException subtype with no added fields; only its type distinguishes it.
 */
package co.qualano.sprint.net.exception;

import com.lorvodex.lib.net.core.ApiResponse;

public class TimeoutException extends ApiException {
    public TimeoutException(ApiResponse r) {
        super(r);
    }
}
