/*
 * Dagger factory whose get builds a new VersionModelImpl each time. create always returns the one
 * shared factory kept in a holder class.
 */
package co.qualano.sprint.model.version;

import dagger.internal.Factory;

public final class VersionModelImpl_Factory implements Factory {
  @Override
  public VersionModelImpl get() {
    return newInstance();
  }

  public static VersionModelImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VersionModelImpl newInstance() {
    return new VersionModelImpl();
  }

  /**
   * The JVM initializes the holder class once, on first use by create, which builds INSTANCE
   * lazily without an explicit lock.
   */
  private static final class InstanceHolder {
    private static final VersionModelImpl_Factory INSTANCE = new VersionModelImpl_Factory();
  }
}
