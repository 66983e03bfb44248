/*
 * Dagger factory that builds a new VersionClientImpl on each get(); create() returns one shared
 * factory held in a lazily initialized nested holder class.
 */
package co.qualano.sprint.net.version;

import dagger.internal.Factory;

public final class VersionClientImpl_Factory implements Factory<VersionClientImpl> {
    @Override
    public VersionClientImpl get() {
        return newInstance();
    }

    public static VersionClientImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VersionClientImpl newInstance() {
        return new VersionClientImpl();
    }

    private static final class InstanceHolder {
        private static final VersionClientImpl_Factory INSTANCE = new VersionClientImpl_Factory();
    }
}
