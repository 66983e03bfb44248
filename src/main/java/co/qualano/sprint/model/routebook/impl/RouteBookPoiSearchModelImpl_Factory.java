/*
 * A shared stateless factory: create() returns the same factory each time, while get() builds a
 * new model each time, and each model makes its own search client.
 */
package co.qualano.sprint.model.routebook.impl;

import dagger.internal.Factory;

public final class RouteBookPoiSearchModelImpl_Factory implements Factory<RouteBookPoiSearchModelImpl> {

    private static final RouteBookPoiSearchModelImpl_Factory INSTANCE = new RouteBookPoiSearchModelImpl_Factory();

    @Override
    public RouteBookPoiSearchModelImpl get() {
        return newInstance();
    }

    public static RouteBookPoiSearchModelImpl_Factory create() {
        return INSTANCE;
    }

    public static RouteBookPoiSearchModelImpl newInstance() {
        return new RouteBookPoiSearchModelImpl();
    }
}
