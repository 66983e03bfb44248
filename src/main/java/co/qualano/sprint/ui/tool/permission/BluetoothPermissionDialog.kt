/*
 * Builds a bottom sheet that asks the user to allow Bluetooth access. create fills a ChoiceBean
 * with the handler, the Bluetooth icon, the title and description strings and Allow/Skip buttons,
 * then wraps it in a ChoiceBottomSheetFragment. show calls create and adds the result to the given
 * FragmentManager. Unlike the location and notification sheets, this one stays cancelable.
 */
package co.qualano.sprint.ui.tool.permission

import androidx.fragment.app.FragmentManager
import co.qualano.sprint.R
import co.qualano.sprint.utils.event.FirebaseEventUtils
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import co.qualano.sprint.widget.ChoiceBottomSheetFragment.ChoiceBean
import co.qualano.sprint.widget.ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler
import analytics.AnalyticsEvents

object BluetoothPermissionDialog {
    fun create(manager: FragmentManager, callback: ChoiceBottomSheetFragmentActionHandler): ChoiceBottomSheetFragment {
        FirebaseEventUtils.getInstance().send(AnalyticsEvents.KEY_EVENT_PERMISSION_BLE)
        val bean = ChoiceBean()
        bean.handler = callback
        bean.icon = R.drawable.ic_permission_ble
        bean.pageTitle = R.string.st_allow_permissions
        bean.title = R.string.st_bluetooth_permisson_title
        bean.des = R.string.st_bluetooth_permission_des
        bean.positiveBt = R.string.st_allow
        bean.negativeBt = R.string.st_skip
        return ChoiceBottomSheetFragment.newInstance(bean)
    }

    fun show(manager: FragmentManager, callback: ChoiceBottomSheetFragmentActionHandler): ChoiceBottomSheetFragment {
        FirebaseEventUtils.getInstance().send(AnalyticsEvents.KEY_EVENT_PERMISSION_BLE)
        val fragment = create(manager, callback)
        // A failed show, such as one attempted after the activity has saved its state, is only
        // printed. The unattached fragment is still returned.
        try {
            fragment.show(manager, "BluetoothPermissionDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment
    }
}
