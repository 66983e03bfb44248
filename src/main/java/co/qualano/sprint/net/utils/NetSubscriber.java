/*
 * Base subscriber whose default error handling only prints the stack trace.
 */
package co.qualano.sprint.net.utils;

import rx.Subscriber;

public abstract class NetSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
