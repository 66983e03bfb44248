/*
 * Defines a no-argument lambda with an empty body, returning Unit when invoked.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

internal val initDeviceServices =
    {
    }
