/*
 * Wraps an XOSSDeviceModule so a DeviceManager can be fetched on demand. Both get and the static
 * provideDeviceManager call the module's method, and that method constructs a new
 * XossDeviceManager each time.
 */
package co.qualano.sprint.dagger.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.DeviceManager;

/**
 * A {@link Factory} for generating {@link DeviceManager} instances
 * from {@link XOSSDeviceModule}.
 *
 */
@SuppressWarnings("nullness")
public final class XOSSDeviceModule_ProvideDeviceManagerFactory
    implements Factory<DeviceManager> {
  private final XOSSDeviceModule module;

  public XOSSDeviceModule_ProvideDeviceManagerFactory(XOSSDeviceModule module) {
    this.module = module;
  }

  @Override
  public DeviceManager get() {
    return provideDeviceManager(module);
  }

  public static XOSSDeviceModule_ProvideDeviceManagerFactory create(
      XOSSDeviceModule module) {
    return new XOSSDeviceModule_ProvideDeviceManagerFactory(module);
  }

  public static DeviceManager provideDeviceManager(XOSSDeviceModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never gets null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceManager());
  }
}
