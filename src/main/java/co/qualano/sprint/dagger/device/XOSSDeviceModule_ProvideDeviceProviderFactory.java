/*
 * Lets a DeviceProvider be fetched through the module it holds. The instance get and the static
 * provideDeviceProvider share one path into the module, which builds a new XossDeviceProvider on
 * each call.
 */
package co.qualano.sprint.dagger.device;

import device.DeviceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating {@link DeviceProvider} instances
 * from {@link XOSSDeviceModule}.
 *
 */
@SuppressWarnings("nullness")
public final class XOSSDeviceModule_ProvideDeviceProviderFactory
    implements Factory<DeviceProvider> {
  private final XOSSDeviceModule module;

  public XOSSDeviceModule_ProvideDeviceProviderFactory(XOSSDeviceModule module) {
    this.module = module;
  }

  @Override
  public DeviceProvider get() {
    return provideDeviceProvider(module);
  }

  public static XOSSDeviceModule_ProvideDeviceProviderFactory create(
      XOSSDeviceModule module) {
    return new XOSSDeviceModule_ProvideDeviceProviderFactory(module);
  }

  public static DeviceProvider provideDeviceProvider(XOSSDeviceModule instance) {
    // A null result from the module fails here with a NullPointerException instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceProvider());
  }
}
