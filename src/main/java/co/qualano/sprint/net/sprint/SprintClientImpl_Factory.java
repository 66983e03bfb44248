/*
 * Supplies SprintClientImpl to dependency injection: get and newInstance each build a fresh
 * client, while create returns one shared factory from a lazily loaded holder class.
 */
package co.qualano.sprint.net.sprint;

import dagger.internal.Factory;

public final class SprintClientImpl_Factory implements Factory {
  @Override
  public SprintClientImpl get() {
    return newInstance();
  }

  public static SprintClientImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SprintClientImpl newInstance() {
    return new SprintClientImpl();
  }

  private static final class InstanceHolder {
    private static final SprintClientImpl_Factory INSTANCE = new SprintClientImpl_Factory();
  }
}
