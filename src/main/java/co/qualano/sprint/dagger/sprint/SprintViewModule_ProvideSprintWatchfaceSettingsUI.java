/*
 * Holds the injector wiring for SprintWatchfaceSettingsUI, pairing AndroidInjector.Factory with
 * the nested subcomponent's Factory.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProvideSprintWatchfaceSettingsUI {

    private SprintViewModule_ProvideSprintWatchfaceSettingsUI() {}

    /**
     * The parameter is the nested Factory, and the return type is its generic
     * AndroidInjector.Factory supertype.
     */
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SprintWatchfaceSettingsUISubcomponent.Factory builder);

    public static interface SprintWatchfaceSettingsUISubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
