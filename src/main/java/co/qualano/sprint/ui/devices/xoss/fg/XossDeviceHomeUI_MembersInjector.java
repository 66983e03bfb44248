/*
 * Dagger members injector for XossDeviceHomeUI that fills three fields in a fixed order: first the
 * inherited DispatchingAndroidInjector through DaggerFragment_MembersInjector's static setter,
 * then a UserProfile, then an AccountManager, each drawn from its own Provider. The constructor
 * and create only store the three providers, and nothing is fetched until injectMembers runs.
 */
package co.qualano.sprint.ui.devices.xoss.fg;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.ui.dagger.DaggerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class XossDeviceHomeUI_MembersInjector implements MembersInjector<XossDeviceHomeUI> {
   private final Provider dispatchingAndroidInjectorProvider;
   private final Provider userProfileProvider;
   private final Provider accountManagerProvider;

   public XossDeviceHomeUI_MembersInjector(Provider dispatchingAndroidInjectorProvider, Provider userProfileProvider, Provider accountManagerProvider) {
      this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
      this.userProfileProvider = userProfileProvider;
      this.accountManagerProvider = accountManagerProvider;
   }

   public static MembersInjector create(Provider dispatchingAndroidInjectorProvider, Provider userProfileProvider, Provider accountManagerProvider) {
      return new XossDeviceHomeUI_MembersInjector(dispatchingAndroidInjectorProvider, userProfileProvider, accountManagerProvider);
   }

   public void injectMembers(XossDeviceHomeUI instance) {
      // Goes through the superclass injector's public setter because the inherited field is
      // package-private in the dagger package and cannot be reached from here.
      DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, (DispatchingAndroidInjector)this.dispatchingAndroidInjectorProvider.get());
      // Each get() asks its provider anew, and each cast throws ClassCastException if a provider
      // yields another type.
      injectUserProfile(instance, (UserProfile)this.userProfileProvider.get());
      injectAccountManager(instance, (AccountManager)this.accountManagerProvider.get());
   }

   public static void injectAccountManager(XossDeviceHomeUI instance, AccountManager accountManager) {
      instance.accountManager = accountManager;
   }

   public static void injectUserProfile(XossDeviceHomeUI instance, UserProfile userProfile) {
      instance.userProfile = userProfile;
   }
}
