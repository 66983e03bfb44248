/*
 * Installs the subcomponent that injects AccountProfileUI and maps its factory under
 * AccountProfileUI.class for the dispatching injector.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.ui.account.AccountProfileUI;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountViewModule_ProvideAccountProfileUI.AccountProfileUISubcomponent.class)
public abstract class AccountViewModule_ProvideAccountProfileUI {

    private AccountViewModule_ProvideAccountProfileUI() {
    }

    @Binds
    @IntoMap
    @ClassKey(AccountProfileUI.class)
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AccountProfileUISubcomponent.Factory factory);

    @Subcomponent
    public interface AccountProfileUISubcomponent extends AndroidInjector<AccountProfileUI> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountProfileUI> {
        }
    }
}
