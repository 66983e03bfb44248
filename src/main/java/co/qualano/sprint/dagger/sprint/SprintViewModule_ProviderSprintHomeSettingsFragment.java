/*
 * Holds the injector wiring for SprintSettingsFragment, pairing AndroidInjector.Factory with the
 * nested subcomponent's Factory.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProviderSprintHomeSettingsFragment {

    private SprintViewModule_ProviderSprintHomeSettingsFragment() {}

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SprintSettingsFragmentSubcomponent.Factory builder);

    /**
     * Named after SprintSettingsFragment even though the enclosing class is named after the
     * providerSprintHomeSettingsFragment method.
     */
    public static interface SprintSettingsFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
