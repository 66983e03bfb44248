/*
 * Assembles a PerfService through Dagger. The nested Builder demands a PerfModule, the private
 * constructor hands it to wire, and wire turns seven module methods into providers that feed
 * PerfServiceFactory. The factory is wrapped in DoubleCheck, so the first get() creates the
 * service and later calls on the same component return that instance. Callers reach the component
 * only through the SamplerProvider interface that build() returns.
 */
package injection;

import app.perf.PerfService;
import app.perf.PerfServiceFactory;
import app.torvilin.ClockProvider;
import app.torvilin.PerfConfigProvider;
import app.torvilin.PerfModule;
import app.torvilin.PrimaryConfigProvider;
import app.torvilin.RemoteConfigManagerProvider;
import app.torvilin.SecondaryConfigProvider;
import app.torvilin.SessionManagerProvider;
import app.torvilin.TransportProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SamplerComponent implements SamplerProvider {
    private Provider configProvider;

    private Provider clockProvider;

    private Provider storeProvider;

    private Provider networkProvider;

    private Provider cacheProvider;

    private Provider repoProvider;

    private Provider sampleProvider;

    private Provider samplerProvider;

    private SamplerComponent(final PerfModule builder) {
        this.wire(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Arguments to PerfServiceFactory.create are positional, so the providers must be passed in
     * exactly this order. Each field carries the provider assigned to it on its own line here.
     */
    private void wire(final PerfModule builder) {
        this.configProvider = TransportProvider.create(builder);
        this.clockProvider = PrimaryConfigProvider.create(builder);
        this.storeProvider = ClockProvider.create(builder);
        this.networkProvider = SecondaryConfigProvider.create(builder);
        this.cacheProvider = RemoteConfigManagerProvider.create(builder);
        this.repoProvider = PerfConfigProvider.create(builder);
        this.sampleProvider = SessionManagerProvider.create(builder);
        this.samplerProvider = DoubleCheck.provider(PerfServiceFactory.create(this.configProvider,
                this.clockProvider,
                this.storeProvider,
                this.networkProvider,
                this.cacheProvider,
                this.repoProvider,
                this.sampleProvider));
    }

    @Override
    public PerfService get() {
        return (PerfService)this.samplerProvider.get();
    }

    public static final class Builder {
        private PerfModule module;

        private Builder() {
        }

        public SamplerProvider build() {
            // Throws IllegalStateException when setModule was never called, so no component is
            // built without a module.
            Preconditions.checkBuilderRequirement(this.module, PerfModule.class);
            return new SamplerComponent(this.module);
        }

        public Builder setModule(final PerfModule builder) {
            this.module = Preconditions.checkNotNull(builder);
            return this;
        }
    }
}
