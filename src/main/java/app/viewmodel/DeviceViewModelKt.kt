/*
 * Gives each BaseDevice two lazily created main-thread coroutine scopes, each stored as a device
 * attribute under its own key so that later reads return the stored scope.
 */
package app.viewmodel

import im.evrolio.lib.devices.core.BaseDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

val BaseDevice.viewModel: CoroutineScope get() = getAttribute("xoss.device.viewmodel.key") as CoroutineScope? ?: putAttribute("xoss.device.viewmodel.key", ViewModelScope(Dispatchers.Main.immediate)) as CoroutineScope

/**
 * Only this scope can be closed. A value of another type stored under either key makes the cast
 * throw ClassCastException.
 */
val BaseDevice.closeableViewModel: CoroutineScope get() = getAttribute("xoss.device.viewmodel.closeable.key") as CoroutineScope? ?: putAttribute("xoss.device.viewmodel.closeable.key", CloseableViewModelScope(Dispatchers.Main.immediate)) as CoroutineScope
