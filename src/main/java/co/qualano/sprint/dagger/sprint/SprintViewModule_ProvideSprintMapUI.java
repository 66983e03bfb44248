/*
 * Holds the injector wiring for SprintMapUI, pairing AndroidInjector.Factory with the nested
 * subcomponent's Factory.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProvideSprintMapUI {

    private SprintViewModule_ProvideSprintMapUI() {}

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SprintMapUISubcomponent.Factory builder);

    /**
     * AndroidInjector is used as a raw type, so inject accepts any Object at compile time.
     */
    public static interface SprintMapUISubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
