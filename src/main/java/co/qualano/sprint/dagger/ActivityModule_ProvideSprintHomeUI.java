/*
 * Binds SprintHomeUI's injector factory into the map keyed by SprintHomeUI.class. Each
 * SprintHomeUI then gets its own subcomponent, which adds SprintHomeModule to the parent graph.
 */
package co.qualano.sprint.dagger;

import co.qualano.sprint.dagger.sprint.SprintHomeModule;
import co.qualano.sprint.ui.sprint.SprintHomeUI;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent that injects SprintHomeUI through dagger.android; its presenter comes from
 * SprintHomeModule.
 */
@Module(subcomponents = ActivityModule_ProvideSprintHomeUI.SprintHomeUISubcomponent.class)
public abstract class ActivityModule_ProvideSprintHomeUI {

    private ActivityModule_ProvideSprintHomeUI() {
    }

    @Binds
    @IntoMap
    @ClassKey(SprintHomeUI.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SprintHomeUISubcomponent.Factory factory);

    /**
     * SprintHomeModule is installed only here, so its bindings exist only inside this subcomponent
     * and cannot be reached from MainUI or XossDeviceHomeUI.
     */
    @Subcomponent(modules = SprintHomeModule.class)
    public interface SprintHomeUISubcomponent extends AndroidInjector<SprintHomeUI> {

        /**
         * create(SprintHomeUI) is inherited from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SprintHomeUI> {
        }
    }
}
