/*
 * Dagger members injector for DaggerActivity: it stores a Provider, and injectMembers pulls a
 * DispatchingAndroidInjector from it and writes that into the activity's package-private
 * androidInjector field.
 */
package co.qualano.sprint.ui.dagger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerActivity_MembersInjector implements MembersInjector<DaggerActivity> {
   private final Provider androidInjectorProvider;

   public DaggerActivity_MembersInjector(Provider androidInjectorProvider) {
      this.androidInjectorProvider = androidInjectorProvider;
   }

   public static MembersInjector create(Provider androidInjectorProvider) {
      return new DaggerActivity_MembersInjector(androidInjectorProvider);
   }

   public void injectMembers(DaggerActivity instance) {
      // The raw Provider result is cast, so a provider that yields another type fails here with
      // ClassCastException.
      injectAndroidInjector(instance, (DispatchingAndroidInjector)this.androidInjectorProvider.get());
   }

   public static void injectAndroidInjector(DaggerActivity instance, DispatchingAndroidInjector androidInjector) {
      instance.androidInjector = androidInjector;
   }
}
