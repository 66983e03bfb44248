/*
 * Binds XossDeviceHomeUI's injector factory into the map keyed by XossDeviceHomeUI.class. An
 * injection call can then find the factory and build a subcomponent for that screen from the
 * parent graph alone.
 */
package co.qualano.sprint.dagger;

import co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent that injects XossDeviceHomeUI through dagger.android.
 */
@Module(subcomponents = ActivityModule_ProvideXossGHomeUI.XossDeviceHomeUISubcomponent.class)
public abstract class ActivityModule_ProvideXossGHomeUI {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private ActivityModule_ProvideXossGHomeUI() {
    }

    @Binds
    @IntoMap
    @ClassKey(XossDeviceHomeUI.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(XossDeviceHomeUISubcomponent.Factory factory);

    /**
     * Declares no modules of its own, so every dependency of the screen must come from the
     * application graph.
     */
    @Subcomponent
    public interface XossDeviceHomeUISubcomponent extends AndroidInjector<XossDeviceHomeUI> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<XossDeviceHomeUI> {
        }
    }
}
