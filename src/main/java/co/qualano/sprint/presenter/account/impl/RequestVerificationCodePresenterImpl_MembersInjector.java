/*
 * Sets the view and account model fields of an existing RequestVerificationCodePresenterImpl.
 * injectMembers reads each provider once and passes the value to the matching static setter. The
 * factory calls those same setters, so a presenter gets the same two fields whichever path injects
 * it. Only these two fields are written; the verification token and the countdown timer are left
 * as they are.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.view.account.AccountView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestVerificationCodePresenterImpl_MembersInjector implements MembersInjector<RequestVerificationCodePresenterImpl> {
  private final Provider<AccountView.RequestVerificationCodeView> viewProvider;

  private final Provider<AccountModel> accountModelProvider;

  public RequestVerificationCodePresenterImpl_MembersInjector(
      Provider<AccountView.RequestVerificationCodeView> viewProvider,
      Provider<AccountModel> accountModelProvider) {
    this.viewProvider = viewProvider;
    this.accountModelProvider = accountModelProvider;
  }

  public static MembersInjector<RequestVerificationCodePresenterImpl> create(
      Provider<AccountView.RequestVerificationCodeView> viewProvider,
      Provider<AccountModel> accountModelProvider) {
    return new RequestVerificationCodePresenterImpl_MembersInjector(viewProvider, accountModelProvider);
  }

  @Override
  public void injectMembers(RequestVerificationCodePresenterImpl instance) {
    injectView(instance, viewProvider.get());
    injectAccountModel(instance, accountModelProvider.get());
  }

  public static void injectView(RequestVerificationCodePresenterImpl instance,
      AccountView.RequestVerificationCodeView view) {
    // Plain assignment, with no null check.
    instance.view = view;
  }

  public static void injectAccountModel(RequestVerificationCodePresenterImpl instance,
      AccountModel accountModel) {
    instance.accountModel = accountModel;
  }
}
