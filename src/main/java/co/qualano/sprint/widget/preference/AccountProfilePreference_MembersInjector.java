/*
 * Sets the userProfile field of an AccountProfilePreference from a provider, calling the provider
 * once per injectMembers. The static injectUserProfile is also called by the avatar subclass's
 * injector to fill the same inherited field.
 */
package co.qualano.sprint.widget.preference;

import co.qualano.sprint.kernel.account.UserProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountProfilePreference_MembersInjector implements MembersInjector<AccountProfilePreference> {
    private final Provider<UserProfile> userProfileProvider;

    public AccountProfilePreference_MembersInjector(Provider<UserProfile> userProfileProvider) {
        this.userProfileProvider = userProfileProvider;
    }

    public static MembersInjector<AccountProfilePreference> create(Provider<UserProfile> userProfileProvider) {
        return new AccountProfilePreference_MembersInjector(userProfileProvider);
    }

    public void injectMembers(AccountProfilePreference instance) {
        injectUserProfile(instance, userProfileProvider.get());
    }

    public static void injectUserProfile(AccountProfilePreference instance, UserProfile userProfile) {
        instance.userProfile = userProfile;
    }
}
