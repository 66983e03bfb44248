/*
 * Fills an AccountProfileAvatarPreference with two UserProfile values taken from separate
 * providers. The first goes into the inherited userProfile field through the base injector's
 * static method, and the second into the subclass's own profile field. Each provider is called
 * once per injectMembers.
 */
package co.qualano.sprint.widget.preference;

import co.qualano.sprint.kernel.account.UserProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountProfileAvatarPreference_MembersInjector implements MembersInjector<AccountProfileAvatarPreference> {
    private final Provider<UserProfile> userProfileProvider;
    private final Provider<UserProfile> profileProvider;

    public AccountProfileAvatarPreference_MembersInjector(Provider<UserProfile> userProfileProvider, Provider<UserProfile> profileProvider) {

        this.userProfileProvider = userProfileProvider;
        this.profileProvider = profileProvider;
    }

    public static MembersInjector<AccountProfileAvatarPreference> create(Provider<UserProfile> userProfileProvider, Provider<UserProfile> profileProvider) {
        return new AccountProfileAvatarPreference_MembersInjector(userProfileProvider, profileProvider);
    }

    /**
     * The base-class field is set first and the subclass field second; both come from fresh
     * provider calls.
     */
    public void injectMembers(AccountProfileAvatarPreference instance) {
        AccountProfilePreference_MembersInjector.injectUserProfile(instance, userProfileProvider.get());
        injectProfile(instance, profileProvider.get());
    }

    public static void injectProfile(AccountProfileAvatarPreference instance, UserProfile profile) {
        instance.profile = profile;
    }
}
