/*
 * Installs the subcomponent that injects ResetPasswordRequestVerificationCodeUI and registers its
 * factory in the injector map under that screen's class. The private constructor keeps the module
 * from being instantiated.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.ui.account.ResetPasswordRequestVerificationCodeUI;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountViewModule_PasswordRequestVerificationCodeUI.ResetPasswordRequestVerificationCodeUISubcomponent.class)
public abstract class AccountViewModule_PasswordRequestVerificationCodeUI {

    private AccountViewModule_PasswordRequestVerificationCodeUI() {
    }

    /**
     * The ClassKey must be the screen's own class, since a dispatching injector looks up the
     * factory by the runtime class of the object being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(ResetPasswordRequestVerificationCodeUI.class)
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(ResetPasswordRequestVerificationCodeUISubcomponent.Factory factory);

    @Subcomponent
    public interface ResetPasswordRequestVerificationCodeUISubcomponent extends AndroidInjector<ResetPasswordRequestVerificationCodeUI> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResetPasswordRequestVerificationCodeUI> {
        }
    }
}
