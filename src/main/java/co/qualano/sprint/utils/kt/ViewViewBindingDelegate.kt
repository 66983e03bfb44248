/*
 * Creates a ViewBindingDelegate from binding class T and this ViewGroup.
 */
package co.qualano.sprint.utils.kt

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> ViewGroup.viewBinding() = ViewBindingDelegate(T::class.java,this)
