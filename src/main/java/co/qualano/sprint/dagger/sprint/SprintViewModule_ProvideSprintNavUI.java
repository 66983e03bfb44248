/*
 * Holds the injector wiring for SprintNavUI, pairing AndroidInjector.Factory with the nested
 * subcomponent's Factory.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProvideSprintNavUI {

    /**
     * The private constructor blocks instantiation, so this type serves only to hold its
     * declarations.
     */
    private SprintViewModule_ProvideSprintNavUI() {}

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SprintNavUISubcomponent.Factory builder);

    public static interface SprintNavUISubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
