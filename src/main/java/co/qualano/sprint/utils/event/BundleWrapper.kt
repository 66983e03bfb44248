/*
 * Collects typed key/value pairs into an Android Bundle through a chainable putValue, and reads
 * them back through getValue. The bundle field is what gets passed on, for example to the
 * FirebaseEventUtils.send overload that takes a wrapper.
 */
package co.qualano.sprint.utils.event

import android.os.Bundle
import java.io.Serializable

@Suppress("MemberVisibilityCanBePrivate")
class BundleWrapper {
    val bundle = Bundle()
    /**
     * The cast is unchecked, so a wrong T only fails later with a ClassCastException where the
     * value is used.
     */
    fun <T>getValue(name: String): T? {
        @Suppress("UNCHECKED_CAST")
        return bundle.get(name) as T?
    }

    fun <T>putValue(name:String, o:T): BundleWrapper {
        // String and boxed Long, Int, Boolean and Float are all Serializable, so they must be
        // tested before that case. Anything else, null included, is stored as its toString() text,
        // so null becomes "null".
        when (o) {
            is Long -> bundle.putLong(name, o)
            is String -> bundle.putString(name, o)
            is Int -> bundle.putInt(name, o)
            is Boolean -> bundle.putBoolean(name, o)
            is Float -> bundle.putFloat(name, o)
            is Serializable -> bundle.putSerializable(name, o)
            else -> bundle.putString(name, o.toString())
        }
        return this
    }
}
