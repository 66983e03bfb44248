/*
 * Pairs the workout edit model interface with WorkoutEditModelImpl, the parameter type, under
 * FragmentScope.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.model.history.IWorkoutEditModel;
import co.qualano.sprint.model.history.impl.WorkoutEditModelImpl;

/**
 * simple Detail Module
 *
 */
public abstract class HistoryDetailModule {
  @FragmentScope
  public abstract IWorkoutEditModel providerWorkoutEditModelForFragment(WorkoutEditModelImpl impl);

}
