/*
 * Shows a bottom sheet that can be cancelled and walks the user through removing a device. It
 * holds a description, two step tips, a bottom note resolved to a string straight away, and remove
 * and cancel buttons.
 */
package co.qualano.sprint.widget

import androidx.fragment.app.FragmentManager

import co.qualano.sprint.R

import com.lorvodex.lib.common.BaseApplication

object RemoveDeviceBottomSheetDialog {

    fun show(
        manager: FragmentManager,
        callback: ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler
    ): ChoiceBottomSheetFragment {
        val bean = ChoiceBottomSheetFragment.ChoiceBean()
        bean.handler = callback
        bean.icon = 0
        bean.pageTitle = R.string.st_remove
        bean.title = 0
        bean.des = R.string.st_step_to_remove_device
        val stepList = arrayOf(
            R.string.st_tap_the_remove_button_below,
            R.string.st_make_sure_device_not_paired
        )
        // The tips keep array order: first tap remove, then make sure the device is not paired.
        bean.tips = stepList.asList()
        // Unlike des, this takes a ready string, which is resolved now through
        // BaseApplication.get().
        bean.desStringBottom = BaseApplication.get()
            .getString(R.string.st_you_will_no_longer_sync_device_with_xoss)
        bean.positiveBt = R.string.st_remove
        bean.negativeBt = R.string.cancel

        val fragment = ChoiceBottomSheetFragment.newInstance(bean)
        // Because the sheet can be cancelled, the user can dismiss it without pressing either
        // button.
        fragment.isCancelable = true
        // If show throws, the exception is printed and the fragment is still returned.
        try {
            fragment.show(manager, "RemoveDeviceBottomSheetDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment
    }

}
