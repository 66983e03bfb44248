package di.support;

import zc.Provider;

/**
 * Marker type; it declares nothing beyond Provider.
 */
public interface ScopedProviderContract extends Provider {

}
