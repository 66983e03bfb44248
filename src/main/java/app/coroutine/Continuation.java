/*
 * Minimal continuation contract that exposes a coroutine context and accepts a result object to
 * resume with.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {

    CoroutineContext getContext();

    void resumeWith(Object result);
}
