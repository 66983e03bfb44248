/*
 * Supplies CycplusM2ClientImpl to dependency injection: get and newInstance each build a fresh
 * client, while create returns one shared factory from a lazily loaded holder class.
 */
package co.qualano.sprint.net.sprint;

import dagger.internal.Factory;

public final class CycplusM2ClientImpl_Factory implements Factory {
  @Override
  public CycplusM2ClientImpl get() {
    return newInstance();
  }

  public static CycplusM2ClientImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CycplusM2ClientImpl newInstance() {
    return new CycplusM2ClientImpl();
  }

  private static final class InstanceHolder {
    private static final CycplusM2ClientImpl_Factory INSTANCE = new CycplusM2ClientImpl_Factory();
  }
}
