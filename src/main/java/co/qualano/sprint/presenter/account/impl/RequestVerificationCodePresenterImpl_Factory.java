/*
 * Supplies RequestVerificationCodePresenterImpl instances for Dagger. Each get constructs a new
 * presenter, then sets its view and account model through
 * RequestVerificationCodePresenterImpl_MembersInjector, pulling both values from the providers at
 * that call. Since every call builds a new object, presenters from separate calls do not share a
 * stored verification token.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.view.account.AccountView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestVerificationCodePresenterImpl_Factory implements Factory<RequestVerificationCodePresenterImpl> {
  private final Provider<AccountView.RequestVerificationCodeView> viewProvider;

  private final Provider<AccountModel> accountModelProvider;

  public RequestVerificationCodePresenterImpl_Factory(
      Provider<AccountView.RequestVerificationCodeView> viewProvider,
      Provider<AccountModel> accountModelProvider) {
    this.viewProvider = viewProvider;
    this.accountModelProvider = accountModelProvider;
  }

  public static RequestVerificationCodePresenterImpl_Factory create(
      Provider<AccountView.RequestVerificationCodeView> viewProvider,
      Provider<AccountModel> accountModelProvider) {
    return new RequestVerificationCodePresenterImpl_Factory(viewProvider, accountModelProvider);
  }

  @Override
  public RequestVerificationCodePresenterImpl get() {
    // The field setters run after construction, so the constructor cannot use the view or the
    // model.
    RequestVerificationCodePresenterImpl instance = newInstance();
    RequestVerificationCodePresenterImpl_MembersInjector.injectView(instance, viewProvider.get());
    RequestVerificationCodePresenterImpl_MembersInjector.injectAccountModel(instance, accountModelProvider.get());
    return instance;
  }

  public static RequestVerificationCodePresenterImpl newInstance() {
    return new RequestVerificationCodePresenterImpl();
  }
}
