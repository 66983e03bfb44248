/*
 * Sealed base joining CoroutineDispatcher2 and i; subclasses must share this package and module.
 */
package app.dispatch

import coroutine.CoroutineDispatcher2
import kotlinx.coroutines.i

sealed class MainDispatcherBase: CoroutineDispatcher2(), i
