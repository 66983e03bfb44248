/*
 * Throws ClassCastException whenever the given object is non-null; null passes silently.
 */
package co.qualano.sprint.model.strava.impl;

public abstract class NullCastGuard {
    public static void assertNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
