package co.qualano.sprint.model.strava.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.qualano.sprint.net.account.AccountClientImpl;
import co.qualano.sprint.repository.AccountRepository;

/**
 * J16: the signed-in rider links the training service through the app's own model and client
 * (the authorization code posted to api/v1/social/complete/strava/, the link status read back),
 * then disconnects it.
 */
@RunWith(RobolectricTestRunner.class)
public class StravaAuthtenticationModelImplTest {

    @Test
    public void linkReadStatusAndDisconnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountRepository.get().register("linker@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("linker@example.com", "secret-1").toBlocking().first().isSuccess());

        StravaAuthtenticationModelImpl model = new StravaAuthtenticationModelImpl(app, new AccountClientImpl());
        assertFalse(model.isLoggin());
        assertTrue(model.postStravaCode("code-from-authorize").toBlocking().first());
        assertNotNull(model.requestUserProfile());
        assertTrue(model.isLoggin());

        assertTrue(model.logout());
        assertFalse(model.isLoggin());
    }
}
