/*
 * OkHttp-backed client that joins a request converter and a response converter to a
 * DefaultHttpClient created from the same RequestConfig. An ApiRequest passes through
 * RequestConverter.convert with the current config to become an okhttp3 Request. The
 * DefaultHttpClient executes it, and ResponseConverter.wrap turns the okhttp3 Response into an
 * ApiResponse. An Observable wrapper around the blocking execute is also offered.
 */
package com.lorvodex.lib.net.core;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import app.net.DefaultHttpClient;
import app.net.RequestConverter;
import app.net.ResponseConverter;

import rx.Observable;
import rx.functions.Func1;

public abstract class RxApiClient extends BaseApiClient {
    private final DefaultHttpClient client;
    private final RequestConverter requestConvert;
    private final ResponseConverter responseConvert;
    /**
     * Read on every request conversion. The DefaultHttpClient got the constructor's config
     * directly, so reassigning this field changes request conversion but not that client.
     */
    protected RequestConfig config;

    public RxApiClient(RequestConfig config) {
        // Uses newly created default converters.
        this(config, new RequestConverter(), new ResponseConverter());
    }

    @Override
    protected ApiResponse convert(Object response) {
        // Casts to okhttp3 Response and selects the typed overload; any other type throws
        // ClassCastException.
        return convert((Response) response);
    }

    public RxApiClient(RequestConfig config, RequestConverter requestConvert, ResponseConverter responseConvert) {
        // The client is built from the constructor argument before the other fields are assigned,
        // not from this.config.
        this.client = new DefaultHttpClient(config);
        this.requestConvert = requestConvert;
        this.responseConvert = responseConvert;
        this.config = config;
    }

    protected ApiResponse convert(Response response) {
        return this.responseConvert.wrap(response);
    }

    protected Request convert(ApiRequest request) {
        return this.requestConvert.convert(request, this.config);
    }

    protected ApiClient getApiClient() {
        return this.client;
    }

    public Observable<ApiResponse> observable(ApiRequest request) {
        // Nothing runs until subscription; each subscriber triggers its own execute call and
        // receives the response as a single item.
        return Observable.just(request).flatMap(new Func1<ApiRequest, Observable<ApiResponse>>() {
            public Observable<ApiResponse> call(ApiRequest request) {
                try {
                    // lets the compiler accept the IOException catch below
                    if (false) {
                        throw (IOException) null;
                    }
                    return Observable.just(RxApiClient.this.execute(request));
                } catch (IOException e) {
                    // An IOException becomes an error signal on the stream instead of being thrown
                    // to the caller.
                    return Observable.error(e);
                }
            }
        });
    }
}
