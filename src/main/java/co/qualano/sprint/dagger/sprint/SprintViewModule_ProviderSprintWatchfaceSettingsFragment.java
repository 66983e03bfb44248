/*
 * Holds the injector wiring for SprintWatchfaceSettingsFragment, pairing AndroidInjector.Factory
 * with the nested subcomponent's Factory.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProviderSprintWatchfaceSettingsFragment {

    private SprintViewModule_ProviderSprintWatchfaceSettingsFragment() {}

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SprintWatchfaceSettingsFragmentSubcomponent.Factory builder);

    public static interface SprintWatchfaceSettingsFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        /**
         * Receives the instance to inject and returns an AndroidInjector; the raw types give it no
         * tie to the fragment class.
         */
        public static interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
