/*
 * Provides a version string listing every LibraryVersion in the component set, followed by those
 * in the shared LibraryVersionRegistry. createComponent declares the dependency on the set. Its
 * factory reads the set once, and the constructor joins it then, while the registry is read again
 * on each getVersion call, so later registrations still show up.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

import components.Component;
import components.ComponentContainer;
import components.Dependency;

public class LibraryVersionProvider implements VersionProvider {

    private final String versionString;
    private final LibraryVersionRegistry store;

    LibraryVersionProvider(Set<LibraryVersion> libraries, LibraryVersionRegistry store) {
        versionString = joinVersions(libraries);
        this.store = store;
    }

    public static Component createComponent() {
        return Component.builder(VersionProvider.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(LibraryVersionProvider::createInstance)
                .build();
    }

    private static VersionProvider createInstance(ComponentContainer container) {
        Set<LibraryVersion> libraryVersions = container.setOf(LibraryVersion.class);
        LibraryVersionRegistry storageVersionProvider = LibraryVersionRegistry.getInstance();
        return new LibraryVersionProvider(libraryVersions, storageVersionProvider);
    }

    /**
     * Formats each entry as name/version, separated by single spaces, in the set's iteration
     * order; e.g. a 1.0 and b 2.1 give a/1.0 b/2.1. An empty set gives an empty string.
     */
    private static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder builder = new StringBuilder();

        Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion it = iterator.next();
            builder.append(it.getLibraryName()).append('/').append(it.getVersion());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    @Override
    public String getVersion() {
        if (store.getRegisteredVersions().isEmpty()) {
            return versionString;
        }
        return versionString + " " + joinVersions(store.getRegisteredVersions());
    }
}
