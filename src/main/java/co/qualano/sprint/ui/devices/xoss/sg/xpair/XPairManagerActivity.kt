/*
 * Hosts the pairing screens in a navigation host and owns their shared view model. launch stores
 * the UI model in a companion field and starts the activity through the caller's launcher.
 * initView copies that field into the view model scoped by VIEW_MODEL_SCOPE_X_PAIR, which the
 * fragments read. It then observes that view model for snackbar tips and context actions, and
 * takes title messages through onMessage.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXpairManagerBinding
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel.XPairUIModel
import co.qualano.sprint.ui.devices.xoss.sg.xpair.viewmodel.XPairViewModel
import co.qualano.sprint.viewmodel.ContextAction
import kotlinx.coroutines.launch

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor the
 * platform needs to create the activity.
 */
class XPairManagerActivity(private val layoutId: Int = R.layout.activity_xpair_manager) :
    BaseDBActivity<ActivityXpairManagerBinding>() {

    companion object {
        const val VIEW_MODEL_SCOPE_X_PAIR = "VIEW_MODEL_SCOPE_X_PAIR"

        const val VIEW_MODEL_SCOPE_X_PAIR_SEARCH = "VIEW_MODEL_SCOPE_X_PAIR_S"
        private var xPairUIModel: XPairUIModel? = null

        fun launch(
            launcher: ActivityResultLauncher<Intent>,
            originContext: Context,
            xPairUIModel: XPairUIModel,
        ) {
            // The model travels through this static field rather than the Intent, so it must be
            // set before initView runs.
            this.xPairUIModel = xPairUIModel
            launcher.launch(Intent(originContext, XPairManagerActivity::class.java))
        }
    }

    private val xPairViewModel: XPairViewModel by viewModelWithScope(
        VIEW_MODEL_SCOPE_X_PAIR
    )

    override fun initView(binding: ActivityXpairManagerBinding) {
        // If the field is null, the view model keeps whatever model it already holds.
        xPairUIModel?.let {
            xPairViewModel.xPairUIModel = it
        }

        setupActionBar(true, true)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        lifecycleScope.launch {
            xPairViewModel.tipsMutableLiveData.observe(this@XPairManagerActivity) {
                snackLong(it.msg, it.isSuccess)
            }
            xPairViewModel.actionLiveData.observe(this@XPairManagerActivity) {
                ContextAction.handle(it.action, object : ContextAction.ActionHandler {
                    override fun onFinish(msg: String?) {}

                    override fun onHideLoading(msg: String?) {}

                    override fun onReFresh(msg: String?) {}

                    override fun onShowLoading(msg: String?) {}
                })
            }
        }

    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Finishing without calling super skips the navigation back stack, so back from any step
     * closes the whole flow.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun registerMessageEvent(): Boolean {
        return true
    }

    override fun onMessage(msg: Int, arg1: Int, arg2: Int, obj: Any?, bundle: Bundle?): Boolean {
        var handled = false
        // Only msg_change_title counts as handled, and it is reported handled even when obj is not
        // a String and the failed cast leaves the title unchanged.
        if (msg == R.id.msg_change_title) {
            handled = true
            try {
                setTitle(obj as String)
            } catch (ignore: java.lang.Exception) {
            }
        }
        return handled
    }

}
