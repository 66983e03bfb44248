/*
 * Fills the two injectable fields of a ResetPasswordPresenterImpl through Dagger's MembersInjector
 * contract. The injector keeps one Provider for the reset-password view and one for the account
 * model. injectMembers pulls one value from each provider and passes it to the matching static
 * setter, view first and then model. The static setters write the presenter's package-visible
 * fields directly, so other code in this package can set a field without building an injector.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.view.account.AccountView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordPresenterImpl_MembersInjector
        implements MembersInjector<ResetPasswordPresenterImpl> {
  /**
   * Asked for a value on every injectMembers call, so each presenter receives whatever this
   * provider yields at that moment.
   */
  private final Provider<AccountView.ResetPasswordView> resetPasswordViewProvider;

  private final Provider<AccountModel> accountModelProvider;

  public ResetPasswordPresenterImpl_MembersInjector(Provider<AccountView.ResetPasswordView> resetPasswordViewProvider, Provider<AccountModel> accountModelProvider) {
    this.resetPasswordViewProvider = resetPasswordViewProvider;
    this.accountModelProvider = accountModelProvider;
  }

  /**
   * Only wraps the two providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<ResetPasswordPresenterImpl> create(
      Provider<AccountView.ResetPasswordView> resetPasswordViewProvider, Provider<AccountModel> accountModelProvider) {
    return new ResetPasswordPresenterImpl_MembersInjector(
            resetPasswordViewProvider, accountModelProvider);
  }

  /**
   * Calling this again on the same presenter replaces both fields with fresh provider values.
   */
  @Override
  public void injectMembers(ResetPasswordPresenterImpl instance) {
    injectResetPasswordView(instance, resetPasswordViewProvider.get());
    injectAccountModel(instance, accountModelProvider.get());
  }

  /**
   * Injects the resetPasswordView field of an instance of
   * {@link co.qualano.sprint.presenter.account.impl.ResetPasswordPresenterImpl}.
   */
  public static void injectResetPasswordView(ResetPasswordPresenterImpl instance,
                                             AccountView.ResetPasswordView resetPasswordView) {
    // Plain assignment with no null check, so a null view is stored as given.
    instance.resetPasswordView = resetPasswordView;
  }

  /**
   * Injects the accountModel field of an instance of
   * {@link co.qualano.sprint.presenter.account.impl.ResetPasswordPresenterImpl}.
   */
  public static void injectAccountModel(ResetPasswordPresenterImpl instance,
                                        AccountModel accountModel) {
    instance.accountModel = accountModel;
  }
}
