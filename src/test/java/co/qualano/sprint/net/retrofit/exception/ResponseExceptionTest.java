/*
 * Builds Retrofit error responses with a JSON media type and hands them to the app's response
 * exceptions, checking what getGenericResponse makes of the error body: the envelope's fields for
 * a JSON body, null for one that does not parse.
 */
package co.qualano.sprint.net.retrofit.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import co.qualano.sprint.net.model.GenericResponse;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.Test;

/** A failed Retrofit call's error body read back as the server's envelope. */
public class ResponseExceptionTest {

    /**
     * Response.error takes the status code and the whole error body; the media type is always
     * JSON, even for the HTML body.
     */
    private static Response<Object> error(int code, String body) {
        return Response.error(code, ResponseBody.create(body, MediaType.parse("application/json")));
    }

    @Test
    public void theErrorBodyIsReadAsTheEnvelope() {
        BadRequestResponseException e = new BadRequestResponseException(
                error(400, "{\"success\":false,\"code\":20102,\"msg\":\"duplicate uuid\",\"data\":null}"));
        GenericResponse<Object> envelope = e.getGenericResponse();
        assertFalse(envelope.isSuccess());
        assertEquals(20102, envelope.getCode());
        assertEquals("duplicate uuid", envelope.getMsg());
    }

    @Test
    public void anErrorBodyThatIsNoJsonGivesNoEnvelope() {
        UnauthorizedRequestResponseException e = new UnauthorizedRequestResponseException(error(401, "<html>denied</html>"));
        // A body that does not parse as JSON gives null instead of throwing.
        assertNull(e.getGenericResponse());
    }
}
