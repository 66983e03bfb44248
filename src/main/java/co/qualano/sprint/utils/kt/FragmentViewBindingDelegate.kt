/*
 * Property delegate that binds a Fragment's existing view to a ViewBinding class through its
 * static bind(View) method, found once by reflection, and caches the result. It observes the
 * fragment's view lifecycle owners. When a view lifecycle reaches ON_DESTROY, it posts a reset of
 * the cache to the main thread, so the next view gets a fresh binding on its first read.
 */
package co.qualano.sprint.utils.kt

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    bindingClass: Class<T>,
    val fragment: Fragment,
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Holds the binding for the current view. It is null before the first read and again after the
     * posted clear that follows a view's ON_DESTROY.
     */
    internal var binding: T? = null

    /**
     * Created on the first destroy, from a lifecycle callback on the main thread, so no lazy
     * locking is used.
     */
    private val clearBindingHandler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    /**
     * getMethod throws NoSuchMethodException here, at construction, if the class has no public
     * static bind(View).
     */
    private val bindMethod: Method = bindingClass.getMethod("bind", View::class.java)

    init {
        // The fragment itself is the LiveData owner, so each new view lifecycle gets its own
        // observer for as long as the fragment lives.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { lv ->
            lv.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    // Posting defers the clear until after the current main-thread message. Reads
                    // made during the same destroy dispatch, such as in onDestroyView, still get
                    // the old binding.
                    clearBindingHandler.post { binding = null }
                }
            })
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val viewBinding = binding
        if (viewBinding != null) return viewBinding

        val lifecycle = fragment.viewLifecycleOwner.lifecycle

        // Every state except DESTROYED passes this check. Reading viewLifecycleOwner already
        // throws if the fragment has no view.
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            "Cannot access view bindings. View lifecycle is ${lifecycle.currentState}!"
        }

        // requireView supplies the current view. The result is cached, so reflection runs again
        // only after the next clear.
        return bindMethod.invoke(null, thisRef.requireView()).let { bd ->
            @Suppress("UNCHECKED_CAST")
            val nonNullBinding = bd as T
            binding = nonNullBinding
            nonNullBinding
        }
    }
}
