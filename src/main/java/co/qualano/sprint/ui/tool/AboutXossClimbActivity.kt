/*
 * Shows a fixed layout through data binding under a tool bar with a back arrow; launch is the way
 * in from any context.
 */
package co.qualano.sprint.ui.tool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import co.qualano.sprint.R
import co.qualano.sprint.ui.base.BaseActivity

/**
 * The page that tells how the climbs of a route book are found and rated.
 */
class AboutXossClimbActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is not kept and no variables are set on it, so the layout shows only its own
        // content.
        DataBindingUtil.setContentView<androidx.databinding.ViewDataBinding>(this, R.layout.activity_about_xoss_climb)
        setupActionBar(true)
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AboutXossClimbActivity::class.java))
        }
    }
}
