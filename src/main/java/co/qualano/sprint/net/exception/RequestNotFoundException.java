/*
 * ApiException subtype with no extra behaviour; it exists to be caught by type.
 */
package co.qualano.sprint.net.exception;

import com.lorvodex.lib.net.core.ApiResponse;

public class RequestNotFoundException extends ApiException {
    public RequestNotFoundException(ApiResponse r) {
        super(r);
    }
}
