/*
 * Shows a SprintMapUI fragment in R.id.fragment_container beneath a titled action bar, and passes
 * the launching intent's extras to it as arguments. The layout comes from a constructor parameter
 * with a default value, which getLayoutId returns. A lookup by tag keeps the fragment from being
 * added twice.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.map

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossDeviceFgmapManageBinding
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.sprint.SprintMapUI

class XossDeviceFGMapManageActivity(
    @LayoutRes private val layoutId: Int = R.layout.activity_xoss_device_fgmap_manage
) : BaseDBActivity<ActivityXossDeviceFgmapManageBinding>() {

    companion object {
        private const val tag = "map_manage_fragment"
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(binding: ActivityXossDeviceFgmapManageBinding) {
        setupActionBar(true, true)
        setTitle(getString(R.string.device_sprint_map_add_map))
        val fragment: Fragment = SprintMapUI()
        val extras: Bundle? = intent.extras
        // Null extras leave the new fragment without arguments.
        if (extras != null) {
            fragment.setArguments(extras)
        }
        val supportFragmentManager: FragmentManager = supportFragmentManager
        // A fragment already restored under this tag, for example after the activity is recreated,
        // blocks a second add.
        if (!fragment.isAdded() && supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, tag).commit()
        }
    }
}
