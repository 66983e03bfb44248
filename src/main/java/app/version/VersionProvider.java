/*
 * Supplies one combined version string, as built by LibraryVersionProvider.
 */
package app.version;

public interface VersionProvider {
    String getVersion();
}
