/*
 * Holds the injector wiring for SprintNavigationSyncUI by pairing AndroidInjector.Factory with the
 * nested subcomponent's Factory.
 */
package co.qualano.sprint.dagger.sprint;

import dagger.android.AndroidInjector;

public abstract class SprintViewModule_ProvideSprintNavigationSyncUI {

    private SprintViewModule_ProvideSprintNavigationSyncUI() {}

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SprintNavigationSyncUISubcomponent.Factory builder);

    public static interface SprintNavigationSyncUISubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {
            /**
             * Receives the instance to inject and returns an AndroidInjector; the raw types give
             * it no tie to the UI class.
             */
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
