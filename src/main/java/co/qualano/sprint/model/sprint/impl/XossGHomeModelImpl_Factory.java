/*
 * Dagger factory that builds a new XossGHomeModelImpl on each get(). It passes the provider's
 * Context straight to the constructor, and no fields are injected afterwards.
 */
package co.qualano.sprint.model.sprint.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XossGHomeModelImpl_Factory implements Factory<XossGHomeModelImpl> {
  private final Provider<Context> contextProvider;

  public XossGHomeModelImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public XossGHomeModelImpl get() {
    return newInstance(contextProvider.get());
  }

  public static XossGHomeModelImpl_Factory create(Provider<Context> contextProvider) {
    return new XossGHomeModelImpl_Factory(contextProvider);
  }

  /**
   * Builds an instance from a given context without going through a provider.
   */
  public static XossGHomeModelImpl newInstance(Context context) {
    return new XossGHomeModelImpl(context);
  }
}
