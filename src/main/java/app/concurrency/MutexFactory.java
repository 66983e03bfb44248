/*
 * Creates mutexes backed by the kotlinx.coroutines MutexImpl and holds two shared named marker
 * objects.
 */
package app.concurrency;

import ae.z_2;

import kotlinx.coroutines.sync.MutexImpl;

public abstract class MutexFactory {
    private static final z_2 noOwnerMarker = new z_2("NO_OWNER");
    private static final z_2 alreadyLockedMarker = new z_2("ALREADY_LOCKED_BY_OWNER");

    public static final z_2 getNoOwnerMarker() {
        return noOwnerMarker;
    }

    /**
     * Creates a mutex, optionally already locked.
     */
    public static final Mutex createMutex(boolean locked) {
        return new MutexImpl(locked);
    }

    public static Mutex createMutex(boolean locked, int defMask, Object handler) {
        // Bit 0 of defMask stands for an omitted locked argument: defMask 1 with locked true still
        // gives an unlocked mutex.
        return createMutex((defMask & 1) != 0 ? false : locked);
    }
}
