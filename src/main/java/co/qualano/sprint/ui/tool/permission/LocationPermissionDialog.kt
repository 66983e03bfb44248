/*
 * Shows a non-cancelable bottom sheet that asks the user to allow location access. It sends the
 * location permission analytics event and fills a ChoiceBean with the handler, the location icon
 * and Allow/Skip texts. It then builds the fragment and adds it to the given FragmentManager under
 * the tag "LocationPermissionDialog".
 */
package co.qualano.sprint.ui.tool.permission

import androidx.fragment.app.FragmentManager
import co.qualano.sprint.R
import co.qualano.sprint.utils.event.FirebaseEventUtils
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import co.qualano.sprint.widget.ChoiceBottomSheetFragment.ChoiceBean
import co.qualano.sprint.widget.ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler
import analytics.AnalyticsEvents

object LocationPermissionDialog {
    fun show(manager: FragmentManager, callback: ChoiceBottomSheetFragmentActionHandler): ChoiceBottomSheetFragment {
        FirebaseEventUtils.getInstance().send(AnalyticsEvents.KEY_EVENT_PERMISSION_LOCATION)
        val bean = ChoiceBean()
        bean.handler = callback
        bean.icon = R.drawable.ic_location
        bean.pageTitle = R.string.st_allow_permissions
        bean.title = R.string.st_location_permission_title
        bean.des = R.string.st_location_permission_des
        bean.positiveBt = R.string.st_allow
        bean.negativeBt = R.string.st_skip
        val fragment = ChoiceBottomSheetFragment.newInstance(bean)
        // Back presses and taps outside the sheet do not dismiss it, so it closes only through its
        // buttons or through code.
        fragment.setCancelable(false)
        try {
            fragment.show(manager, "LocationPermissionDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment
    }
}
