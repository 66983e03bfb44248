/*
 * Runs a block and passes any Exception it throws to an error callback, which prints the stack
 * trace by default.
 */
@file:JvmName("ExceptionHandlerKt")

package co.qualano.sprint.utils.kt

/**
 * This returns a wrapped (T) -> Unit instead of running anything. The try/catch applies on each
 * call of the result.
 */
fun <T> ExceptionHandler(block: (T)->Unit, error: (Exception) -> Unit = { ex -> ex.printStackTrace() }): (T)->Unit =
    { bd -> try { block(bd) } catch (e: Exception) { error(e) } }


/**
 * The block runs immediately. Throwables that are not Exceptions, such as Error, still propagate.
 */
fun ExceptionHandler(block: () -> Unit, error: (Exception) -> Unit = { ex -> ex.printStackTrace() }) {
    try {
        block.invoke()
    } catch (e: Exception) {
        error.invoke(e)
    }
}
