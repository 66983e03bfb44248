package com.sweetzpot.stravazpot.common.api;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * the HTTP side shared by its requests. The service's address is configuration: the system
 * property {@value #BASE_URL_PROPERTY}; with none set, no request is sent and each fails.
 */
public final class StravaHost {

    public static final String BASE_URL_PROPERTY = "stravazpot.baseUrl";

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private StravaHost() {
    }

    /**
     * The library targets the service's own host; here the address comes only from the property,
     * and an empty or missing one throws before sending.
     */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            throw new StravaAPIException("no training-service host configured (" + BASE_URL_PROPERTY + ")");
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Sends the request and parses the JSON answer as the given type; an HTTP error or a failed
     * connection ends in a StravaAPIException.
     */
    public static <T> T call(Request request, Class<T> type) {
        try (Response response = HTTP.newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                throw new StravaAPIException("HTTP " + response.code() + ": " + text);
            }
            return GSON.fromJson(text, type);
        } catch (IOException e) {
            throw new StravaAPIException(e.getMessage(), e);
        }
    }
}
