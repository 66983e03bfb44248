/*
 * A property delegate that inflates a ViewBinding class by reflection into the owning ViewGroup on
 * first read, then returns the cached binding.
 */
package co.qualano.sprint.utils.kt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    val view: ViewGroup
) : ReadOnlyProperty<ViewGroup, T> {

    /**
     * Null until the first read; later reads return this instance without inflating again.
     */
    private var binding: T? = null // must lazy

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
        return binding ?: run {
            try {
                // Tries the static inflate(LayoutInflater, ViewGroup) first; if it is absent, the
                // catch calls the three-argument overload with attachToParent true.
                bindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                ).invoke(
                    null,
                    LayoutInflater.from(thisRef.context),
                    thisRef
                )
            } catch (e: NoSuchMethodException) {
                bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(
                        null,
                        LayoutInflater.from(thisRef.context),
                        thisRef,
                        true
                    )
            }.let { newValue ->
                newValue as T
                // Cached so the layout is attached to thisRef only once.
                binding = newValue
                newValue
            }
        }
    }
}
