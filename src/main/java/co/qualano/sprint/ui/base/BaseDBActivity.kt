/*
 * Base activity that inflates its layout through data binding in onCreate, makes itself the
 * binding's lifecycle owner, and then hands the binding to the subclass's initView.
 */
package co.qualano.sprint.ui.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseDBActivity<T : ViewDataBinding> : BaseActivity() {

    @JvmField
    var binding: T? = null

    @IdRes
    abstract fun getLayoutId(): Int

    abstract fun initView(binding: T)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding!!.lifecycleOwner = this
        initView(binding!!)
    }

    /**
     * Passing the same scope string that any fragment uses returns the same store from
     * getViewModelStoreByScope, so both sides share view models.
     */
    fun <VM : ViewModel> createViewModelFromScope(scope: String, clazz: Class<VM>): VM =
        ViewModelProvider(getViewModelStoreByScope(this, scope), defaultViewModelProviderFactory).get(
            clazz
        )
}
