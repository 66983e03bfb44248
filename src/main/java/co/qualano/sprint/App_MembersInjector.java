/*
 * Assigns App's three injectable fields from providers: injectMembers takes one value from each
 * provider and sets deviceManager, deviceProvider and androidInjector in that order. The static
 * inject methods can also set each field on its own. They write App's package-private fields
 * directly, which is why this class sits in App's package.
 */
package co.qualano.sprint;

import device.DeviceManager;
import device.DeviceProvider;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
    private final Provider<DeviceManager> deviceManagerProvider;
    /**
     * Named deviceProvider, but it holds the constructor parameter deviceProviderProvider, the
     * provider of DeviceProvider instances.
     */
    private final Provider<DeviceProvider> deviceProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public App_MembersInjector(
            Provider<DeviceManager> deviceManagerProvider,
            Provider<DeviceProvider> deviceProviderProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {

        this.deviceManagerProvider = deviceManagerProvider;
        this.deviceProvider = deviceProviderProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<App> create(
            Provider<DeviceManager> deviceManagerProvider,
            Provider<DeviceProvider> deviceProviderProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {

        return new App_MembersInjector(
                deviceManagerProvider, deviceProviderProvider, androidInjectorProvider);
    }

    @Override
    public void injectMembers(App instance) {
        // get is called once per field on every injectMembers call; whether that returns a new
        // object or a shared one depends on each provider.
        injectDeviceManager(instance, deviceManagerProvider.get());
        injectDeviceProvider(instance, deviceProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectDeviceManager(App instance, DeviceManager deviceManager) {
        instance.deviceManager = deviceManager;
    }

    public static void injectDeviceProvider(App instance, DeviceProvider deviceProvider) {
        instance.deviceProvider = deviceProvider;
    }

    public static void injectAndroidInjector(App instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
