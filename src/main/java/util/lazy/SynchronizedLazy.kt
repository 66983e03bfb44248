package util.lazy

abstract class SynchronizedLazy {
    @Volatile
    private var instance: Any? = null
    /**
     * Set to null after its first run, so a null result is never recomputed.
     */
    private var creator: (() -> Any?)?

    constructor(creator: () -> Any?) {
        this.creator = creator
    }

    /**
     * Creates the instance on first call using double-checked locking over the volatile field,
     * then returns the cached value.
     */
    fun getInstance(): Any? {
        instance?.let { return it }
        synchronized(this) {
            if (instance == null && creator != null) {
                instance = creator!!()
                creator = null
            }
            return instance
        }
    }
}
