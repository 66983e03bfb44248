/*
 * Holds a group of Disposables and disposes them all at once; after that the container stays
 * disposed, and any item added later is disposed immediately instead of stored. The volatile flag
 * is a lock-free fast path, while every change to the list happens under the instance lock with
 * the flag checked again inside it.
 */
package app.disposable2;

import io.reactivex.disposables.Disposable;
import common.util.Preconditions;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily on the first add and set to null on dispose. add does not check for
     * duplicates, so the same item can be stored twice.
     */
    List disposables;

    volatile boolean disposed;

    @Override
    public boolean add(Disposable d) {
        Preconditions.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List ds = disposables;
                    if (ds == null) {
                        ds = new LinkedList();
                        disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }

        // Reached only once the container is disposed, so a late item is disposed rather than
        // leaked.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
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

            List ds = disposables;
            // List.remove drops only the first matching entry, so a duplicate stays stored.
            if (ds == null || !ds.remove(d)) {
                return false;
            }
        }
        return true;
    }

    void disposeAll(List disposables) {
        if (disposables == null) {
            return;
        }
        List errors = null;

        // Every item is disposed even if earlier ones throw. Errors are collected, then rethrown
        // after the loop: one directly, several as a CompositeException.
        for (Disposable last : (List<Disposable>) disposables) {
            try {
                last.dispose();
            } catch (Throwable ex) {
                // Fatal errors are rethrown at once, which ends the loop.
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List ds;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The list is detached under the lock and disposed outside it, so items' dispose code
            // never runs while the lock is held.
            disposed = true;
            ds = disposables;
            disposables = null;
        }

        disposeAll(ds);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
