/*
 * Defines a private no-argument lambda whose empty body returns Unit when invoked.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

private val onGNSSExpiredTimeRefreshed =
    {
    }
