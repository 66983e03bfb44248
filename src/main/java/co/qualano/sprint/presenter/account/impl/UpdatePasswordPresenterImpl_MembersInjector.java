/*
 * Assigns the three dependencies of an existing UpdatePasswordPresenterImpl through Dagger's
 * MembersInjector contract. injectMembers fetches one value each for the view, the account model
 * and the user profile, and passes each to its static setter. The factory for the same presenter
 * reuses these setters, so both construction paths write the fields identically. Each setter
 * writes a package-visible field and overwrites any earlier value, including the nulls that
 * destroy leaves for the view and the model.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.view.account.AccountView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePasswordPresenterImpl_MembersInjector
        implements MembersInjector<UpdatePasswordPresenterImpl> {

  private final Provider<AccountView.UpdatePasswordView> updatePasswordViewProvider;

  private final Provider<AccountModel> accountModelProvider;

  private final Provider<UserProfile> userProfileProvider;

  public UpdatePasswordPresenterImpl_MembersInjector(
          Provider<AccountView.UpdatePasswordView> updatePasswordViewProvider,
          Provider<AccountModel> accountModelProvider,
          Provider<UserProfile> userProfileProvider) {
    this.updatePasswordViewProvider = updatePasswordViewProvider;
    this.accountModelProvider = accountModelProvider;
    this.userProfileProvider = userProfileProvider;
  }

  /**
   * Wraps the providers without fetching; values are requested only in injectMembers.
   */
  public static MembersInjector<UpdatePasswordPresenterImpl> create(
          Provider<AccountView.UpdatePasswordView> updatePasswordViewProvider,
          Provider<AccountModel> accountModelProvider,
          Provider<UserProfile> userProfileProvider) {
    return new UpdatePasswordPresenterImpl_MembersInjector(
            updatePasswordViewProvider,
            accountModelProvider,
            userProfileProvider);
  }

  /**
   * Each call replaces all three fields with fresh provider values.
   */
  @Override
  public void injectMembers(UpdatePasswordPresenterImpl instance) {
    injectUpdatePasswordView(instance, updatePasswordViewProvider.get());
    injectAccountModel(instance, accountModelProvider.get());
    injectUserProfile(instance, userProfileProvider.get());
  }

  public static void injectUpdatePasswordView(
          UpdatePasswordPresenterImpl instance, AccountView.UpdatePasswordView updatePasswordView) {
    instance.updatePasswordView = updatePasswordView;
  }

  public static void injectAccountModel(
          UpdatePasswordPresenterImpl instance, AccountModel accountModel) {
    instance.accountModel = accountModel;
  }

  /**
   * The profile is stored as given, with no null check and no copy made here.
   */
  public static void injectUserProfile(
          UpdatePasswordPresenterImpl instance, UserProfile userProfile) {
    instance.userProfile = userProfile;
  }
}
