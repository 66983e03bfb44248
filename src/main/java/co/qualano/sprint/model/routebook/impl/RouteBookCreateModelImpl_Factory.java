/*
 * Dagger factory for the dependency-free create model. create returns one shared factory held
 * lazily in a nested holder class, and every get builds a new RouteBookCreateModelImpl.
 */
package co.qualano.sprint.model.routebook.impl;

import dagger.internal.Factory;

public final class RouteBookCreateModelImpl_Factory implements Factory<RouteBookCreateModelImpl> {
    @Override
    public RouteBookCreateModelImpl get() {
        return newInstance();
    }

    public static RouteBookCreateModelImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RouteBookCreateModelImpl newInstance() {
        return new RouteBookCreateModelImpl();
    }

    private static final class InstanceHolder {
        private static final RouteBookCreateModelImpl_Factory INSTANCE = new RouteBookCreateModelImpl_Factory();
    }
}
