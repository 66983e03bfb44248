/*
 * Base fragment that binds the already-inflated view in onViewCreated and passes the binding to
 * initView, where subclasses set their listeners.
 */
package co.qualano.sprint.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseDBFragment<T : ViewDataBinding>(@LayoutRes layout: Int) :
    BaseFragment(layout) {

    var binding: T? = null
        protected set

    abstract fun initView(binding: T)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle owner stops binding updates when the view is destroyed rather than
        // the fragment. For a layout without data binding, bind yields null and the assertion
        // below throws.
        binding = DataBindingUtil.bind<T>(view)?.apply { lifecycleOwner = viewLifecycleOwner }
        initView(binding!!)
    }

    fun <VM : ViewModel> createViewModelFromScope(scope: String, clazz: Class<VM>): VM =
        ViewModelProvider(getViewModelStoreByScope(this, scope), defaultViewModelProviderFactory).get(
            clazz
        )
}
