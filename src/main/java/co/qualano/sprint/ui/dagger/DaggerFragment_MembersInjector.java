/*
 * Dagger members injector for DaggerFragment: injectMembers pulls one DispatchingAndroidInjector
 * from the stored Provider and writes it into the fragment's package-private field.
 */
package co.qualano.sprint.ui.dagger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerFragment_MembersInjector implements MembersInjector<DaggerFragment> {

    private final Provider dispatchingAndroidInjectorProvider;

    public DaggerFragment_MembersInjector(Provider dispatchingAndroidInjectorProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    }

    public static MembersInjector create(Provider dispatchingAndroidInjectorProvider) {
        return new DaggerFragment_MembersInjector(dispatchingAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(DaggerFragment instance) {
        // Each call asks the provider again, so whether fragments share an instance depends on the
        // provider's scope; the cast throws ClassCastException on any other type.
        injectDispatchingAndroidInjector(instance, (DispatchingAndroidInjector) this.dispatchingAndroidInjectorProvider.get());
    }

    /**
     * Public and static so that subclass injectors in other packages, such as
     * XossDeviceHomeUI_MembersInjector, can set this package-private inherited field.
     */
    public static void injectDispatchingAndroidInjector(DaggerFragment instance, DispatchingAndroidInjector dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
