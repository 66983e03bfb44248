/*
 * Base unchecked exception for a failed API response. It keeps the response behind a weak
 * reference and offers two readers for its body: raw text, or text parsed by Gson into a given
 * type. Both readers go through getResponse, so once the response has been garbage-collected they
 * return null instead of failing.
 */
package co.qualano.sprint.net.exception;

import com.google.gson.Gson;
import com.lorvodex.lib.net.core.ApiResponse;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

/**
 * 操作{@link ApiResponse}失败的异常
 */
public class ApiException extends RuntimeException {
    /**
     * Weak, so holding the exception does not keep the response alive; any later read may find it
     * gone.
     */
    WeakReference<ApiResponse> responseRef;

    public ApiException(ApiResponse r) {
        this.responseRef = new WeakReference<>(r);
    }

    /**
     * 将响应体以string的形式输出
     */
    public String bodyAsString() {
        // Null here means the response was collected or none was given, and the method then
        // returns null without reading anything.
        ApiResponse response = getResponse();
        try {
            return response != null ? response.string() : null;
        } catch (Exception e) {
            // string() may throw an undeclared IOException; only that one is swallowed
            if (!(e instanceof IOException)) {
                throw e;
            }
        }
        return null;
    }

    /**
     * 将响应体以指定的Type格式返回
     */
    public <T> T bodyAsType(Type type) {
        ApiResponse response = getResponse();
        if (response == null) {
            return null;
        }
        try {
            String body = response.string();
            // A fresh Gson with default settings is used on each call; a null or empty body makes
            // fromJson return null instead of an object.
            return new Gson().fromJson(body, type);
        } catch (Exception e) {
            // string() may throw an undeclared IOException; only that one is swallowed
            if (!(e instanceof IOException)) {
                throw e;
            }
        }
        return null;
    }

    /**
     * 获取产生异常的Response
     */
    public ApiResponse getResponse() {
        return responseRef != null ? responseRef.get() : null;
    }
}
