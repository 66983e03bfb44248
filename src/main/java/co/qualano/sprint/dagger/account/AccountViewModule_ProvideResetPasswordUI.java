/*
 * Installs the subcomponent that injects ResetPasswordUI and maps its factory under
 * ResetPasswordUI.class in the injector map.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.ui.account.ResetPasswordUI;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountViewModule_ProvideResetPasswordUI.ResetPasswordUISubcomponent.class)
public abstract class AccountViewModule_ProvideResetPasswordUI {

    private AccountViewModule_ProvideResetPasswordUI() {
    }

    /**
     * The bound factory is the one Dagger implements for ResetPasswordUISubcomponent; each
     * injection calls create with the screen and so builds a new subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(ResetPasswordUI.class)
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(ResetPasswordUISubcomponent.Factory factory);

    @Subcomponent
    public interface ResetPasswordUISubcomponent extends AndroidInjector<ResetPasswordUI> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResetPasswordUI> {
        }
    }
}
