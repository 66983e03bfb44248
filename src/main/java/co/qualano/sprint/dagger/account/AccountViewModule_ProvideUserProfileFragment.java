/*
 * Installs the subcomponent that injects UserProfileFragment and maps its factory under
 * UserProfileFragment.class in the injector map.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.ui.account.UserProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountViewModule_ProvideUserProfileFragment.UserProfileFragmentSubcomponent.class)
public abstract class AccountViewModule_ProvideUserProfileFragment {

    private AccountViewModule_ProvideUserProfileFragment() {
    }

    /**
     * Each injection of a UserProfileFragment looks up this entry by the fragment's class and
     * builds a fresh subcomponent for that fragment instance.
     */
    @Binds
    @IntoMap
    @ClassKey(UserProfileFragment.class)
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(UserProfileFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface UserProfileFragmentSubcomponent extends AndroidInjector<UserProfileFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserProfileFragment> {
        }
    }
}
