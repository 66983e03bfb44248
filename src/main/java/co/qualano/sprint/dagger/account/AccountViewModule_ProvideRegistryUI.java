/*
 * Installs the subcomponent that injects RegistryUI and maps its factory under RegistryUI.class
 * for the dispatching injector.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.ui.account.RegistryUI;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountViewModule_ProvideRegistryUI.RegistryUISubcomponent.class)
public abstract class AccountViewModule_ProvideRegistryUI {

    private AccountViewModule_ProvideRegistryUI() {
    }

    @Binds
    @IntoMap
    @ClassKey(RegistryUI.class)
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(RegistryUISubcomponent.Factory factory);

    @Subcomponent
    public interface RegistryUISubcomponent extends AndroidInjector<RegistryUI> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegistryUI> {
        }
    }
}
