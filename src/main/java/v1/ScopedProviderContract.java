package v1;

import zc.Provider;

/**
 * Marker type; it adds nothing to Provider.
 */
public interface ScopedProviderContract extends Provider {

}
