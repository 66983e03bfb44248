/*
 * Installs the subcomponent that injects RegionPreferenceUI and maps its factory under
 * RegionPreferenceUI.class in the injector map.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.ui.account.RegionPreferenceUI;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccountViewModule_ProvideRegionPreferenceUI.RegionPreferenceUISubcomponent.class)
public abstract class AccountViewModule_ProvideRegionPreferenceUI {

    private AccountViewModule_ProvideRegionPreferenceUI() {
    }

    @Binds
    @IntoMap
    @ClassKey(RegionPreferenceUI.class)
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(RegionPreferenceUISubcomponent.Factory factory);

    @Subcomponent
    public interface RegionPreferenceUISubcomponent extends AndroidInjector<RegionPreferenceUI> {

        /**
         * Dagger implements this factory; its create takes the RegionPreferenceUI instance and
         * binds it, so the SelectionRegionView binding can resolve to that screen.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegionPreferenceUI> {
        }
    }
}
