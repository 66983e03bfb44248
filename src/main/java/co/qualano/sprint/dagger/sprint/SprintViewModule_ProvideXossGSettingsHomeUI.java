/*
 * Holds the injector wiring for XossDeviceSettingsHomeUI, pairing AndroidInjector.Factory with the
 * nested subcomponent's Factory.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProvideXossGSettingsHomeUI {

    /**
     * The private constructor blocks instantiation, so this type serves only to hold its
     * declarations.
     */
    private SprintViewModule_ProvideXossGSettingsHomeUI() {}

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(XossDeviceSettingsHomeUISubcomponent.Factory builder);

    public static interface XossDeviceSettingsHomeUISubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
