/*
 * Builds HistoryListModelImpl instances for Dagger. get() constructs a bare instance through the
 * no-argument constructor, then sets its workoutClient field from the provider through the members
 * injector. create() only wraps a provider in a new factory, while newInstance() skips injection,
 * so its result has no client set.
 */
package co.qualano.sprint.model.history.impl;

import co.qualano.sprint.net.history.IWorkoutClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryListModelImpl_Factory implements Factory<HistoryListModelImpl> {
  private final Provider<IWorkoutClient> workoutClientProvider;

  public HistoryListModelImpl_Factory(Provider<IWorkoutClient> workoutClientProvider) {
    this.workoutClientProvider = workoutClientProvider;
  }

  @Override
  public HistoryListModelImpl get() {
    HistoryListModelImpl instance = newInstance();
    // The client is a field rather than a constructor argument, so it can only be assigned after
    // construction, once per built instance.
    HistoryListModelImpl_MembersInjector.injectWorkoutClient(instance, workoutClientProvider.get());
    return instance;
  }

  public static HistoryListModelImpl_Factory create(
      Provider<IWorkoutClient> workoutClientProvider) {
    return new HistoryListModelImpl_Factory(workoutClientProvider);
  }

  public static HistoryListModelImpl newInstance() {
    return new HistoryListModelImpl();
  }
}
