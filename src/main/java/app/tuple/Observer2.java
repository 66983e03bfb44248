/*
 * Observer contract that takes a cancel handle, tests a pair of objects, exposes a coroutine
 * context and receives values.
 */
package app.tuple;

import kotlin.coroutines.CoroutineContext;

import app.runtime.CancelHandle;

public interface Observer2 {

    void attach(CancelHandle handle);

    boolean matches(Object first, Object second);

    CoroutineContext getContext();

    void accept(Object value);

}
