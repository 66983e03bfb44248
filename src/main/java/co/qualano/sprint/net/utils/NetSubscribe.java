/*
 * Adapts one blocking ApiClient call into an RxJava Observable source. On subscription it executes
 * the request on the subscribing thread and throws through ApiHelper on an error status. On
 * success it emits the response once and completes. IOExceptions reach the subscriber through
 * onError.
 */
package co.qualano.sprint.net.utils;

import com.lorvodex.lib.net.core.ApiClient;
import com.lorvodex.lib.net.core.ApiRequest;
import com.lorvodex.lib.net.core.ApiResponse;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class NetSubscribe implements Observable.OnSubscribe<ApiResponse> {

    private ApiRequest request;
    private ApiClient client;

    @Override
    public void call(Subscriber<? super ApiResponse> subscriber) {
        try {
            ApiResponse apiResponse = (ApiResponse) client.execute(request);
            ApiHelper.checkResponseAndThrow(apiResponse);
            subscriber.onNext(apiResponse);
            subscriber.onCompleted();
        } catch (Exception e) {
            // execute passes the client's IOException on undeclared
            if (!(e instanceof IOException)) {
                throw e;
            }
            subscriber.onError(e);
        } finally {
            // Clearing both references after the first run means each instance serves a single
            // subscription.
            request = null;
            client = null;
        }
    }

    public NetSubscribe(ApiRequest request, ApiClient client) {
        this.request = request;
        this.client = client;
    }
}
