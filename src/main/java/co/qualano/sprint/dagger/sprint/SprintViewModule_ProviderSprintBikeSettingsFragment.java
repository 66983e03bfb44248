/*
 * Holds the injector wiring for SprintBikeSettingsFragment, pairing AndroidInjector.Factory with
 * the nested subcomponent's Factory.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProviderSprintBikeSettingsFragment {

    private SprintViewModule_ProviderSprintBikeSettingsFragment() {}

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SprintBikeSettingsFragmentSubcomponent.Factory builder);

    public static interface SprintBikeSettingsFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {
            /**
             * Takes the fragment instance to inject and returns an AndroidInjector for it; raw
             * types allow any Object.
             */
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
