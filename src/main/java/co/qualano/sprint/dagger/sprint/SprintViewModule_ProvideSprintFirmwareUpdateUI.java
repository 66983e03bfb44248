/*
 * Holds the injector wiring for SprintFirmwareUpdateUI by pairing the generic
 * AndroidInjector.Factory with the factory of the nested subcomponent.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProvideSprintFirmwareUpdateUI {

    private SprintViewModule_ProvideSprintFirmwareUpdateUI() {}

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SprintFirmwareUpdateUISubcomponent.Factory builder);

    public static interface SprintFirmwareUpdateUISubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {
            /**
             * Takes the instance to be injected and returns the AndroidInjector for it.
             */
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
