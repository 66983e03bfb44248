/*
 * Holds the injector wiring for SprintPersonalSettingsFragment, pairing AndroidInjector.Factory
 * with the nested subcomponent's Factory.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProviderSprintPersonalSettingsFragment {

    private SprintViewModule_ProviderSprintPersonalSettingsFragment() {}

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SprintPersonalSettingsFragmentSubcomponent.Factory builder);

    public static interface SprintPersonalSettingsFragmentSubcomponent extends AndroidInjector {
        /**
         * AndroidInjector is used as a raw type, so inject accepts any Object at compile time.
         */
        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
