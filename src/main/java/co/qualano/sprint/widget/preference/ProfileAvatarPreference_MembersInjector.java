/*
 * Dagger members injector for ProfileAvatarPreference. It holds two UserProfile providers and asks
 * each for a value on every injectMembers call. The first value goes into the field declared by
 * AccountProfilePreference, through that class's own injector. The second goes into this class's
 * package-visible profile field.
 */
package co.qualano.sprint.widget.preference;

import co.qualano.sprint.kernel.account.UserProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAvatarPreference_MembersInjector
    implements MembersInjector<ProfileAvatarPreference> {
  private final Provider<UserProfile> userProfileProvider;

  private final Provider<UserProfile> profileProvider;

  public ProfileAvatarPreference_MembersInjector(
      Provider<UserProfile> userProfileProvider, Provider<UserProfile> profileProvider) {
    this.userProfileProvider = userProfileProvider;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<ProfileAvatarPreference> create(
      Provider<UserProfile> userProfileProvider, Provider<UserProfile> profileProvider) {
    return new ProfileAvatarPreference_MembersInjector(
        userProfileProvider, profileProvider);
  }

  @Override
  public void injectMembers(ProfileAvatarPreference instance) {
    // The superclass field is written first, then this class's field. Each call asks the providers
    // again rather than reusing earlier values.
    AccountProfilePreference_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
    injectProfile(instance, profileProvider.get());
  }

  public static void injectProfile(ProfileAvatarPreference instance, UserProfile profile) {
    instance.profile = profile;
  }
}
