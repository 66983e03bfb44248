/*
 * Dagger factory that builds a SprintHomeModelImpl from the Context its provider supplies, so each
 * get returns a new instance.
 */
package co.qualano.sprint.model.sprint.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintHomeModelImpl_Factory implements Factory<SprintHomeModelImpl> {
  private final Provider<Context> contextProvider;

  public SprintHomeModelImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SprintHomeModelImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SprintHomeModelImpl_Factory create(Provider<Context> contextProvider) {
    return new SprintHomeModelImpl_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the model without a provider.
   */
  public static SprintHomeModelImpl newInstance(Context context) {
    return new SprintHomeModelImpl(context);
  }
}
