/*
 * Holds the injector wiring for SearchDeviceUI, where an abstract method pairs
 * AndroidInjector.Factory with the nested subcomponent's Factory.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProvideSearchSprintUI {

    /**
     * The private constructor keeps this a declaration holder that is never instantiated.
     */
    private SprintViewModule_ProvideSearchSprintUI() {}

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SearchDeviceUISubcomponent.Factory builder);

    public static interface SearchDeviceUISubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
