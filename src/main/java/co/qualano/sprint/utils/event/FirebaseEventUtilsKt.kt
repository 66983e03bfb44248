/*
 * Adds a chainable putValue extension to Bundle that picks the typed put call from the value's
 * runtime type, in the same order as BundleWrapper.putValue.
 */
@file:JvmName("FirebaseEventUtilsKt")

package co.qualano.sprint.utils.event

import android.os.Bundle
import java.io.Serializable

inline fun <reified T>Bundle.putValue(name:String, o:T): Bundle {
    // Serializable comes last because String and the boxed primitives also implement it. Unmatched
    // values, null included, become toString() text.
    when (o) {
        is Long -> putLong(name, o)
        is String -> putString(name, o)
        is Int -> putInt(name, o)
        is Boolean -> putBoolean(name, o)
        is Float -> putFloat(name, o)
        is Serializable -> putSerializable(name, o)
        else -> putString(name, o.toString())
    }
    return this
}
