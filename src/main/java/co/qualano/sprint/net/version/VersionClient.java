/*
 * Declares the single call that fetches a version profile and may throw IOException.
 */
package co.qualano.sprint.net.version;

import java.io.IOException;

import co.qualano.sprint.net.model.version.VersionProfile;

public interface VersionClient {
    VersionProfile requestVersionProfile() throws IOException;

}
