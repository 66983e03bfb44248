/*
 * Builds components that each add one LibraryVersion to the shared LibraryVersion set, from either
 * a fixed version string or a version computed from the application Context.
 */
package app.version;

import android.content.Context;

import components.Component;
import components.ComponentContainer;
import components.Dependency;

public abstract class LibraryVersionComponent {

    public static Component fromVersion(String libraryName, String version) {
        return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    /**
     * Context is a required dependency. The transform runs inside the factory, when the container
     * creates the value, not when fromContext is called.
     */
    public static Component fromContext(final String libraryName, final VersionTransform versionExtractor) {
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> resolve(libraryName, versionExtractor, container))
                .build();
    }

    private static LibraryVersion resolve(String libraryName, VersionTransform versionExtractor, ComponentContainer container) {
        Context applicationContext = container.get(Context.class);
        final String version = versionExtractor.transform(applicationContext);
        return LibraryVersion.create(libraryName, version);
    }

    public interface VersionTransform {
        String transform(Object applicationContext);
    }
}
