/*
 * Value class around a string. Inside a scope on it, `regex then { ... }` runs the block on the
 * list that capture returns and yields null when capture returns null. error() fails with the
 * unparsed string.
 */
package co.qualano.sprint.utils.kt

@kotlin.jvm.JvmInline
value class RegexWhen(val regexWhenArg: String) {
    inline infix fun <R> Regex.then(block: List<String>.() -> R): R? {
        val args = this.capture(regexWhenArg)
        return if (args != null) {
            block(args)
        } else {
            null
        }
    }
    @Suppress("NOTHING_TO_INLINE")
    inline fun error(): Nothing {
        error("Unparsed string: $regexWhenArg")
    }
}
