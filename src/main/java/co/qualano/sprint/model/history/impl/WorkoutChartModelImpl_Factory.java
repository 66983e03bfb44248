/*
 * Supplies WorkoutChartModelImpl instances, which need nothing injected. create() returns one
 * shared factory kept in a lazily loaded holder class, while get() and newInstance() build a new
 * model on every call.
 */
package co.qualano.sprint.model.history.impl;

import dagger.internal.Factory;

public final class WorkoutChartModelImpl_Factory implements Factory<WorkoutChartModelImpl> {
  @Override
  public WorkoutChartModelImpl get() {
    return newInstance();
  }

  public static WorkoutChartModelImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkoutChartModelImpl newInstance() {
    return new WorkoutChartModelImpl();
  }

  private static final class InstanceHolder {
    private static final WorkoutChartModelImpl_Factory INSTANCE = new WorkoutChartModelImpl_Factory();
  }
}
