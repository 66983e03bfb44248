/*
 * Template client that adapts ApiRequest and ApiResponse to a delegate ApiClient through two
 * converters that subclasses supply.
 */
package com.lorvodex.lib.net.core;

import okhttp3.OkHttpClient;

public abstract class BaseApiClient implements ApiClient {
    public BaseApiClient() {
    }

    public ApiResponse execute(ApiRequest request) {
        // Order matters: convert(ApiRequest) builds the delegate's request, the delegate's execute
        // runs it, and its Object result goes through convert(Object) to become an ApiResponse.
        return this.convert(this.getApiClient().execute(this.convert(request)));
    }

    protected abstract Object convert(ApiRequest request);

    protected abstract ApiResponse convert(Object response);

    protected abstract ApiClient getApiClient();

    @Override
    public Object execute(Object request) {
        // The cast throws ClassCastException for anything that is not an ApiRequest; it also makes
        // Java choose the typed overload instead of calling this method again.
        return execute((ApiRequest)request);
    }

    @Override
    public OkHttpClient getOKHttpClient() {
        return getApiClient().getOKHttpClient();
    }
}
