/*
 * ApiException subtype adding no behaviour, so callers can catch it separately.
 */
package co.qualano.sprint.net.exception;

import com.lorvodex.lib.net.core.ApiResponse;

public class BadRequestException extends ApiException {
    public BadRequestException(ApiResponse r) {
        super(r);
    }
}
