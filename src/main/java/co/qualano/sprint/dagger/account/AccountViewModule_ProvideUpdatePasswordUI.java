/*
 * Installs the subcomponent that injects UpdatePasswordUI and maps its factory under
 * UpdatePasswordUI.class for the dispatching injector.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.ui.account.UpdatePasswordUI;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountViewModule_ProvideUpdatePasswordUI.UpdatePasswordUISubcomponent.class)
public abstract class AccountViewModule_ProvideUpdatePasswordUI {

    private AccountViewModule_ProvideUpdatePasswordUI() {
    }

    @Binds
    @IntoMap
    @ClassKey(UpdatePasswordUI.class)
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(UpdatePasswordUISubcomponent.Factory factory);

    /**
     * Its factory binds the UpdatePasswordUI instance passed to create, so view bindings that name
     * this screen can resolve inside the subcomponent.
     */
    @Subcomponent
    public interface UpdatePasswordUISubcomponent extends AndroidInjector<UpdatePasswordUI> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdatePasswordUI> {
        }
    }
}
