/*
 * Holds the injector wiring for SprintPersonalSettingsUI, pairing AndroidInjector.Factory with the
 * nested subcomponent's Factory.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProvideSprintPresonalSettingsUI {

    private SprintViewModule_ProvideSprintPresonalSettingsUI() {}

    /**
     * The parameter is the nested Factory, and the return type is its generic
     * AndroidInjector.Factory supertype.
     */
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SprintPersonalSettingsUISubcomponent.Factory builder);

    public static interface SprintPersonalSettingsUISubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
