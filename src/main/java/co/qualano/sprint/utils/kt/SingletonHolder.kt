/*
 * Lazily builds one instance from the creator on the first read of instance, using double-checked
 * locking over a volatile field. The creator is dropped afterwards so whatever it captured can be
 * collected.
 */
package co.qualano.sprint.utils.kt

open class SingletonHolder<out T>(creator: () -> T) {
    private var creator: (() -> T)? = creator
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * object.
     */
    @Volatile private var cachedInstance: Any? = null

    val instance: T
        /**
         * Without this name, the getter would compile to getInstance() and clash with the explicit
         * getInstance() below.
         */
        @JvmName("instance") get() {
            val i = cachedInstance
            if (i != null) {
                @Suppress("UNCHECKED_CAST")
                return i as T
            }
            @Suppress("UNCHECKED_CAST")
            return synchronized(this) {
                val i2 = cachedInstance
                // Checked again under the lock, because another thread may have created the
                // instance between the first read and entering synchronized.
                if (i2 != null ) i2 as T
                else {
                    val created = creator!!()
                    cachedInstance = created
                    creator = null
                    created
                }
            }
        }

    /**
     * The same instance, for callers that ask for it as getInstance().
     */
    fun getInstance(): T = instance
}
