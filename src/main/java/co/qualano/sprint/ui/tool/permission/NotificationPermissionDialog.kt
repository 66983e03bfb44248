/*
 * Shows a non-cancelable bottom sheet that asks the user to allow notifications, built the same
 * way as the location sheet. A ChoiceBean carries the handler, the notification icon, the title
 * and description strings and Allow/Skip buttons, and the resulting ChoiceBottomSheetFragment is
 * shown on the given FragmentManager.
 */
package co.qualano.sprint.ui.tool.permission

import androidx.fragment.app.FragmentManager
import co.qualano.sprint.R
import co.qualano.sprint.utils.event.FirebaseEventUtils
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import co.qualano.sprint.widget.ChoiceBottomSheetFragment.ChoiceBean
import co.qualano.sprint.widget.ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler
import analytics.AnalyticsEvents

object NotificationPermissionDialog {
    /**
     * Uses the location analytics event and the "LocationPermissionDialog" tag.
     */
    fun show(manager: FragmentManager, callback: ChoiceBottomSheetFragmentActionHandler): ChoiceBottomSheetFragment {
        FirebaseEventUtils.getInstance().send(AnalyticsEvents.KEY_EVENT_PERMISSION_LOCATION)
        val bean = ChoiceBean()
        bean.handler = callback
        bean.icon = R.drawable.ic_notification
        bean.pageTitle = R.string.st_allow_permissions
        bean.title = R.string.st_use_your_notification
        bean.des = R.string.st_notification_permission_des
        bean.positiveBt = R.string.st_allow
        bean.negativeBt = R.string.st_skip
        val fragment = ChoiceBottomSheetFragment.newInstance(bean)
        // The sheet is not cancelable, so back presses and outside taps leave it open.
        fragment.setCancelable(false)
        // Exceptions from show are only printed, and the fragment is returned either way. Callers
        // therefore cannot tell from the return value whether the sheet appeared.
        try {
            fragment.show(manager, "LocationPermissionDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment
    }
}
