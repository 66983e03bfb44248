/*
 * Builds ResetPasswordPresenterImpl objects for Dagger. get constructs a presenter, then sets its
 * reset-password view and account model with the static setters of
 * ResetPasswordPresenterImpl_MembersInjector, taking each value from its provider at call time.
 * The countdown timer field is not touched, so it starts as null.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.view.account.AccountView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordPresenterImpl_Factory implements Factory<ResetPasswordPresenterImpl> {
  private final Provider<AccountView.ResetPasswordView> resetPasswordViewProvider;

  private final Provider<AccountModel> accountModelProvider;

  public ResetPasswordPresenterImpl_Factory(
      Provider<AccountView.ResetPasswordView> resetPasswordViewProvider,
      Provider<AccountModel> accountModelProvider) {
    this.resetPasswordViewProvider = resetPasswordViewProvider;
    this.accountModelProvider = accountModelProvider;
  }

  public static ResetPasswordPresenterImpl_Factory create(
      Provider<AccountView.ResetPasswordView> resetPasswordViewProvider,
      Provider<AccountModel> accountModelProvider) {
    return new ResetPasswordPresenterImpl_Factory(resetPasswordViewProvider, accountModelProvider);
  }

  @Override
  public ResetPasswordPresenterImpl get() {
    // Construction comes before injection, so both fields are null until the two setters below
    // have run.
    ResetPasswordPresenterImpl instance = newInstance();
    ResetPasswordPresenterImpl_MembersInjector.injectResetPasswordView(instance, resetPasswordViewProvider.get());
    ResetPasswordPresenterImpl_MembersInjector.injectAccountModel(instance, accountModelProvider.get());
    return instance;
  }

  public static ResetPasswordPresenterImpl newInstance() {
    return new ResetPasswordPresenterImpl();
  }
}
