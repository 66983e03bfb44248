/*
 * Creates an UpdatePasswordPresenterImpl for Dagger. get builds a bare instance through
 * newInstance, then assigns the view, the account model and the user profile through the static
 * setters of UpdatePasswordPresenterImpl_MembersInjector, in that order. Each get call asks every
 * provider once, so any sharing between presenters comes from the providers' scoping.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.view.account.AccountView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswordPresenterImpl_Factory implements Factory<UpdatePasswordPresenterImpl> {

  private final Provider<AccountView.UpdatePasswordView> updatePasswordViewProvider;

  private final Provider<AccountModel> accountModelProvider;

  private final Provider<UserProfile> userProfileProvider;

  public UpdatePasswordPresenterImpl_Factory(
          Provider<AccountView.UpdatePasswordView> updatePasswordViewProvider,
          Provider<AccountModel> accountModelProvider,
          Provider<UserProfile> userProfileProvider) {
    this.updatePasswordViewProvider = updatePasswordViewProvider;
    this.accountModelProvider = accountModelProvider;
    this.userProfileProvider = userProfileProvider;
  }

  /**
   * The fields are assigned only after construction, so the presenter is usable only once this
   * returns.
   */
  @Override
  public UpdatePasswordPresenterImpl get() {
    UpdatePasswordPresenterImpl instance = newInstance();
    UpdatePasswordPresenterImpl_MembersInjector.injectUpdatePasswordView(instance, updatePasswordViewProvider.get());
    UpdatePasswordPresenterImpl_MembersInjector.injectAccountModel(instance, accountModelProvider.get());
    UpdatePasswordPresenterImpl_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is built until get is called.
   */
  public static UpdatePasswordPresenterImpl_Factory create(
          Provider<AccountView.UpdatePasswordView> updatePasswordViewProvider,
          Provider<AccountModel> accountModelProvider,
          Provider<UserProfile> userProfileProvider) {
    return new UpdatePasswordPresenterImpl_Factory(
            updatePasswordViewProvider,
            accountModelProvider,
            userProfileProvider);
  }

  /**
   * Leaves every dependency field null; get fills them right after.
   */
  public static UpdatePasswordPresenterImpl newInstance() {
    return new UpdatePasswordPresenterImpl();
  }
}
