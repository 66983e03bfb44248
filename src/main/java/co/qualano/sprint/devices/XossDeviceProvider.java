/*
 * Declares a device provider that adds nothing to AppDeviceProvider.
 */
package co.qualano.sprint.devices;

import co.qualano.sprint.devices.config.AppDeviceProvider;

public class XossDeviceProvider extends AppDeviceProvider {
}
