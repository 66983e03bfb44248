@file:JvmName("FragmentViewBindingDelegateKt")

package co.qualano.sprint.utils.kt

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Builds a delegate for the binding class T of this fragment.
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(T::class.java, this)
}
