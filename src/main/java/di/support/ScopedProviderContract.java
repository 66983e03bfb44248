/*
 * Marker interface extending javax.inject Provider with no members of its own.
 */
package di.support;

import javax.inject.Provider;

public interface ScopedProviderContract extends Provider {

}
