/*
 * Exposes the PerfService that a built SamplerComponent produces.
 */
package injection;

import app.perf.PerfService;

public interface SamplerProvider {
    PerfService get();
}
