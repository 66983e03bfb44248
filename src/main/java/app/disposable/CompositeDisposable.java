/*
 * Holds a lazily created set of disposables and disposes them all together, once. add, remove and
 * delete read the volatile disposed flag first and read it again inside synchronized(this), so the
 * lock is skipped after disposal. dispose flips the flag and detaches the set under the lock, then
 * disposes the members outside it. An add that runs after that sees the flag and disposes its own
 * argument instead of storing it.
 */
package app.disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

import app.container.DisposableHolder;
import app.error.Errors;
import app.util.ObjectSet;
import common.util.Preconditions;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableHolder {

    /** Holds the disposables. */
    ObjectSet resources;

    /**
     * Set to true only inside synchronized(this) and first read without the lock; once true it is
     * never reset.
     */
    volatile boolean disposed;

    /**
     * Indicates that this container is disposed.
     * @return true if this container is disposed
     */
    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean add(Disposable d) {
        Preconditions.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectSet set = resources;
                    if (set == null) {
                        set = new ObjectSet();
                        resources = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }

        // Reached only when the container is already disposed: the argument is disposed at once,
        // and false tells the caller it was not kept.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        // delete only detaches the item; remove disposes it, and only when delete actually found
        // it in the set.
        if (delete(d)) {
            d.dispose();
            return true;
        }

        return false;
    }

    @Override
    public boolean delete(Disposable d) {
        Preconditions.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }
            ObjectSet set = resources;
            if (set != null && set.remove(d)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Atomically disposes the CompositeDisposable, if not already disposed.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        ObjectSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = resources;
            // Detaching the set under the lock lets its members be disposed after the lock is
            // released.
            resources = null;
        }

        disposeResources(set);
    }

    void disposeResources(ObjectSet set) {
        if (set == null) {
            return;
        }
        // Every member is disposed even if earlier ones throw. Each error first goes to
        // Errors.throwIfFatal, and the rest are gathered and rethrown after the loop: a single
        // error through wrapOrThrow, two or more as one CompositeException.
        List<Throwable> errors = null;
        for (Object o : set.elements()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    Errors.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
