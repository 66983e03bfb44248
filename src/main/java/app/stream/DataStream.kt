package app.stream

import kotlinx.coroutines.flow.StateFlow

/**
 * A value of a device that changes over time, such as whether its device information has been
 * read or its battery level: the current value, and every change to collectors.
 */
typealias DataStream<T> = StateFlow<T>
