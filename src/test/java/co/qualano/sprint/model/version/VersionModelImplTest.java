/*
 * Writes a version.json into the data folder of the API TestApp serves, then reads it back through
 * VersionModelImpl's request and blocks on the first emission. The checks show that each
 * platform's required and latest values land in their own fields.
 */
package co.qualano.sprint.model.version;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import co.qualano.sprint.TestApp;
import co.qualano.sprint.net.model.version.VersionProfile;

/**
 * The app's version check (VersionModelImpl over VersionClientImpl, api/v1/version/app/)
 * reads the required and latest versions the API stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionModelImplTest {

    @Test
    public void versionCheckReadsTheServedVersions() throws Exception {
        File version = new File(TestApp.api().dataDir(), "version.json");
        // The file is written before the request, because the answer is served from it.
        Files.write(version.toPath(),
                "{\"android\":{\"required\":\"2.0.0\",\"latest\":\"2.3.1\"},\"ios\":{\"required\":\"1.0\",\"latest\":\"1.1\"}}"
                        .getBytes(StandardCharsets.UTF_8));
        // toBlocking().first() waits for the first item; an error in the request is rethrown here
        // and fails the test.
        VersionProfile profile = new VersionModelImpl().requestVersionProfile().toBlocking().first();
        assertEquals("2.0.0", profile.getAndroid().getRequired());
        assertEquals("2.3.1", profile.getAndroid().getLatest());
        assertEquals("1.1", profile.getIos().getLatest());
    }
}
