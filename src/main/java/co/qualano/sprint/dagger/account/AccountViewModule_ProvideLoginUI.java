/*
 * Installs the LoginUI injector subcomponent and files its factory under LoginUI.class in the
 * class-keyed map.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.ui.account.LoginUI;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountViewModule_ProvideLoginUI.LoginUISubcomponent.class)
public abstract class AccountViewModule_ProvideLoginUI {

    private AccountViewModule_ProvideLoginUI() {
    }

    /**
     * Two entries with the same ClassKey in one component are a build error, so a screen class may
     * be registered only once per component.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginUI.class)
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(LoginUISubcomponent.Factory factory);

    @Subcomponent
    public interface LoginUISubcomponent extends AndroidInjector<LoginUI> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginUI> {
        }
    }
}
