/*
 * Declares a lock taken with an owner token, plus a helper that fills in the owner when a caller
 * leaves it out.
 */
package app.concurrency;

public interface Mutex {

    void unlock(Object owner);

    Object lock(Object owner, dd.a_2 continuation);

    boolean isLocked();

    public abstract class MutexDefaults {
        public static void unlock(Mutex instance, Object owner, int defMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            }
            // Bit 0 of defMask marks owner as omitted, so defMask 1 unlocks with a null owner.
            if ((defMask & 1) != 0) {
                owner = null;
            }
            instance.unlock(owner);
        }
    }

}
