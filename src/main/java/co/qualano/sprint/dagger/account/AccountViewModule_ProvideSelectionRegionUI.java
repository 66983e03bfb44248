/*
 * Installs the subcomponent that injects SelectionRegionUI and maps its factory under
 * SelectionRegionUI.class in the injector map.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.ui.account.SelectionRegionUI;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountViewModule_ProvideSelectionRegionUI.SelectionRegionUISubcomponent.class)
public abstract class AccountViewModule_ProvideSelectionRegionUI {

    private AccountViewModule_ProvideSelectionRegionUI() {
    }

    @Binds
    @IntoMap
    @ClassKey(SelectionRegionUI.class)
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SelectionRegionUISubcomponent.Factory factory);

    /**
     * No modules are attached, so the screen is injected only from parent bindings and the bound
     * screen instance.
     */
    @Subcomponent
    public interface SelectionRegionUISubcomponent extends AndroidInjector<SelectionRegionUI> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectionRegionUI> {
        }
    }
}
