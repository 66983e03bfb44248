/*
 * Dagger-style factory for RouteBookClientImpl: create returns one shared factory, held lazily by
 * InstanceHolder, while get and newInstance build a new client on every call.
 */
package co.qualano.sprint.net.routebook;

import dagger.internal.Factory;

public final class RouteBookClientImpl_Factory implements Factory<RouteBookClientImpl> {

    @Override
    public RouteBookClientImpl get() {
        return newInstance();
    }

    public static RouteBookClientImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RouteBookClientImpl newInstance() {
        return new RouteBookClientImpl();
    }

    private static final class InstanceHolder {
        private static final RouteBookClientImpl_Factory INSTANCE = new RouteBookClientImpl_Factory();
    }
}
