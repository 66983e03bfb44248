/*
 * Dagger factory that creates StravaUploadModelImpl with its no-argument constructor and then
 * injects the access token field. Each get builds a new model and reads the provider again, so it
 * carries whatever token is current at that moment.
 */
package co.qualano.sprint.model.strava.impl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StravaUploadModelImpl_Factory implements Factory<StravaUploadModelImpl> {
    private final Provider<String> accessTokenProvider;

    public StravaUploadModelImpl_Factory(Provider<String> accessTokenProvider) {
        this.accessTokenProvider = accessTokenProvider;
    }

    @Override
    public StravaUploadModelImpl get() {
        StravaUploadModelImpl instance = newInstance();
        StravaUploadModelImpl_MembersInjector.injectAccessToken(
                instance, accessTokenProvider.get());
        return instance;
    }

    public static StravaUploadModelImpl_Factory create(Provider<String> accessTokenProvider) {
        return new StravaUploadModelImpl_Factory(accessTokenProvider);
    }

    public static StravaUploadModelImpl newInstance() {
        return new StravaUploadModelImpl();
    }
}
