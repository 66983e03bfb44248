/*
 * retryWhen feeds each error into the flatMap below; a timer value there resubscribes to the
 * source, and an error ends the stream. With maxRetries 3 the source runs four times at most:
 * errors one to three each wait delayMillis, and the fourth is passed on.
 */
package co.qualano.sprint.utils.operator;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * For {@code retryWhen}: retries a failed request up to {@code maxRetries} times, waiting
 * {@code delayMillis} before each retry, then passes the last error on.
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final long delayMillis;
    /**
     * Counted per instance and never reset, so one instance shared by several requests shares one
     * budget of retries.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                if (++retryCount <= maxRetries) {
                    return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
