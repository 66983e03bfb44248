/*
 * Property delegate for an Activity. On first read it calls the binding class's static
 * inflate(LayoutInflater) through reflection, sets the binding's root as the content view and
 * caches the binding.
 */
package co.qualano.sprint.utils.kt

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    val activity: Activity
) : ReadOnlyProperty<Activity, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        // Only the first read inflates and calls setContentView, so reading the property is what
        // installs the layout. Later reads return the cached binding without touching the view.
        return binding ?: bindingClass
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, thisRef.layoutInflater).let { bd ->
            @Suppress("UNCHECKED_CAST")
            val nonNullBinding = bd as T
            binding = nonNullBinding
            thisRef.setContentView(binding!!.root)
            binding!!
        }
    }
}
