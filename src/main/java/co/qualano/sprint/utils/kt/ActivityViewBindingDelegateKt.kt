/*
 * Builds an ActivityViewBindingDelegate for the reified binding type T, so an Activity can declare
 * `by viewBinding()`.
 */
@file:JvmName("ActivityViewBindingDelegateKt")

package co.qualano.sprint.utils.kt

import android.app.Activity
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Activity.viewBinding(): ActivityViewBindingDelegate<T> {
    return ActivityViewBindingDelegate(T::class.java, this)
}
