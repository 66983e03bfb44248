/*
 * Dagger members injector that writes the access token string into the package-private field of
 * StravaUploadModelImpl, for instances built by the factory or elsewhere.
 */
package co.qualano.sprint.model.strava.impl;

import co.qualano.sprint.dagger.strava.StravaAccessToken;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StravaUploadModelImpl_MembersInjector
        implements MembersInjector<StravaUploadModelImpl> {
    private final Provider<String> accessTokenProvider;

    public StravaUploadModelImpl_MembersInjector(Provider<String> accessTokenProvider) {
        this.accessTokenProvider = accessTokenProvider;
    }

    @Override
    public void injectMembers(StravaUploadModelImpl instance) {
        injectAccessToken(instance, accessTokenProvider.get());
    }

    public static MembersInjector<StravaUploadModelImpl> create(Provider<String> accessTokenProvider) {
        return new StravaUploadModelImpl_MembersInjector(accessTokenProvider);
    }

    /**
     * Carries the same StravaAccessToken qualifier as the field and may store null, which the
     * model's network methods reject only when called.
     */
    @StravaAccessToken
    public static void injectAccessToken(StravaUploadModelImpl instance, String accessToken) {
        instance.accessToken = accessToken;
    }
}
