/*
 * Puts MainUI's injector factory into the map keyed by MainUI.class. An injection call for a
 * MainUI can then find the factory by class and build a subcomponent that fills its fields.
 */
package co.qualano.sprint.dagger;

import co.qualano.sprint.ui.main.MainUI;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent that injects MainUI through dagger.android.
 */
@Module(subcomponents = ActivityModule_ProvideMainUI.MainUISubcomponent.class)
public abstract class ActivityModule_ProvideMainUI {

    /**
     * Private and empty: the class is never instantiated, and Dagger only reads its annotations.
     */
    private ActivityModule_ProvideMainUI() {
    }

    @Binds
    @IntoMap
    @ClassKey(MainUI.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainUISubcomponent.Factory factory);

    @Subcomponent
    public interface MainUISubcomponent extends AndroidInjector<MainUI> {

        /**
         * create(MainUI) is inherited from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainUI> {
        }
    }
}
