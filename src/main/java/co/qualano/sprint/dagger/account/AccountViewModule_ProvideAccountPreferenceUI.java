/*
 * Installs the subcomponent that injects AccountPreferenceUI and maps its factory under
 * AccountPreferenceUI.class for lookup by the dispatching injector.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.ui.account.AccountPreferenceUI;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountViewModule_ProvideAccountPreferenceUI.AccountPreferenceUISubcomponent.class)
public abstract class AccountViewModule_ProvideAccountPreferenceUI {

    private AccountViewModule_ProvideAccountPreferenceUI() {
    }

    @Binds
    @IntoMap
    @ClassKey(AccountPreferenceUI.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountPreferenceUISubcomponent.Factory factory);

    @Subcomponent
    public interface AccountPreferenceUISubcomponent extends AndroidInjector<AccountPreferenceUI> {

        /**
         * Its create method binds the screen instance into the subcomponent, which lets bindings
         * such as the AccountPreferenceView one resolve to this screen.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountPreferenceUI> {
        }
    }
}
