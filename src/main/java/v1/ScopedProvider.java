package v1;

import javax.inject.Provider;

import di.support.Preconditions;

/**
 * A wrapping {@link Provider} that will only produce a single instance
 * per instance of {@link ScopedProvider}.
 */
public final class ScopedProvider implements Provider {

    /**
     * Sentinel that no delegate result can equal, so a null returned by the delegate still counts
     * as initialized and is never fetched again.
     */
    private static final Object UNINITIALIZED = new Object();

    /**
     * Double checked locking.
     */
    private volatile Provider delegate;
    private volatile Object instance = UNINITIALIZED;

    private ScopedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    /**
     * Wraps a {@link Provider} that will only produce a single instance
     * for this provider.
     *
     * @param delegate the delegate Provider.
     */
    @SuppressWarnings("unchecked")
    public static Provider of(Provider delegate) {
        Preconditions.requireNonNull(delegate);
        // Wrapping a ScopedProvider again would only add a second lock and cache, so it is
        // returned unchanged.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider(delegate);
    }

    /**
     * Returns {@code second}, throwing an {@link IllegalStateException} if {@code first} is
     * already initialized and isn't the same instance as {@code second}.
     */
    public static Object resolve(Object first, Object second) {
        if (first == UNINITIALIZED || first == second) {
            return second;
        }
        throw new IllegalStateException(
            "Scoped provider was invoked recursively returning different results: "
                + first
                + " & "
                + second
                + ". This is likely due to a circular dependency.");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object get() {
        // One volatile read on the fast path; after the first value is stored, no call takes the
        // lock.
        Object result = instance;
        // this is safe because instance will only ever transition from UNINITIALIZED to NOT
        // UNINITIALIZED once
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Re-reads instance rather than the local because a recursive get() on this
                    // thread (the lock is reentrant) may already have stored a value; a different
                    // object then makes resolve throw.
                    instance = resolve(instance, result);

                    // Null out the reference to the provider. We are never going to need it again,
                    // so we can make it eligible for GC
                    delegate = null;
                }
            }
        }
        return result;
    }
}
