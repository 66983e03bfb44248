/*
 * Wraps an OkHttp Response as an ApiResponse. It copies the status code, message and success flag
 * at construction and holds the body until close.
 */
package app.net;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import com.lorvodex.lib.net.core.ApiResponse;

import lombok.SneakyThrows;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpResponse implements Closeable, ApiResponse {

    private int code;
    private ResponseBody body;
    private String message;
    private boolean successful;

    public HttpResponse(Response response) {
        code = response.code();
        message = response.message();
        successful = response.isSuccessful();
        body = response.body();
    }


    @Override
    public int code() {
        return code;
    }

    @Override
    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public InputStream byteStream() {
        return body != null ? body.byteStream() : null;
    }

    @Override
    @SneakyThrows
    public String string() {
        // Reads the whole body, and ResponseBody.string also closes it, so the body can be read
        // only once. SneakyThrows rethrows its IOException unchecked.
        return body != null ? body.string() : null;
    }

    @Override
    public String message() {
        return message;
    }

    /**
     * Nulls the body after closing it, so a second close does nothing and byteStream and string
     * then return null.
     */
    @Override
    public void close() {
        if (body != null) {
            body.close();
            body = null;
        }
    }
}
