/*
 * Keeps a single instance by double-checked locking: once value is set, reads skip the lock;
 * otherwise creator runs under the lock, and runs again later only if it threw.
 */
package app.geo

/**
 * Base of a companion object that holds one lazily created instance of its class:
 * `companion object : LazyValue<X>({ X() })`, then `X.instance` or `X.getInstance()`.
 */
open class LazyValue<T>(private val creator: () -> T) {

    @Volatile
    private var value: T? = null

    @get:JvmName("lazyInstance")
    val instance: T
        get() = getInstance()

    fun getInstance(): T {
        value?.let { return it }
        return synchronized(this) {
            value ?: creator().also { value = it }
        }
    }
}
