/*
 * Holds the injector wiring for SprintSettingsHomeUI, pairing AndroidInjector.Factory with the
 * nested subcomponent's Factory.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProvideSprintSettingsHomeUI {

    private SprintViewModule_ProvideSprintSettingsHomeUI() {}

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SprintSettingsHomeUISubcomponent.Factory builder);

    public static interface SprintSettingsHomeUISubcomponent extends AndroidInjector {
        /**
         * Declared with a raw Object parameter, so any instance type compiles against it.
         */
        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
