/*
 * Supplies CycplusM1ClientImpl to dependency injection: get and newInstance each build a fresh
 * client, while create returns one shared factory from a lazily loaded holder class.
 */
package co.qualano.sprint.net.sprint;

import dagger.internal.Factory;

public final class CycplusM1ClientImpl_Factory implements Factory {
  @Override
  public CycplusM1ClientImpl get() {
    return newInstance();
  }

  public static CycplusM1ClientImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CycplusM1ClientImpl newInstance() {
    return new CycplusM1ClientImpl();
  }

  private static final class InstanceHolder {
    private static final CycplusM1ClientImpl_Factory INSTANCE = new CycplusM1ClientImpl_Factory();
  }
}
