/*
 * Shows a bottom sheet that cannot be cancelled, offering to relaunch recording for the given
 * workout or to start a new one. The caller's handler is stored in the ChoiceBean that is passed
 * to the fragment.
 */
package co.qualano.sprint.widget

import androidx.fragment.app.FragmentManager

import co.qualano.sprint.R

import com.lorvodex.lib.core.entity.Workout

object ReLaunchRecordingDialog {

    fun show(workout: Workout, manager: FragmentManager,
             callback: ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler
    ): ChoiceBottomSheetFragment {
        val bean = ChoiceBottomSheetFragment.ChoiceBean()
        bean.handler = callback
        bean.icon = R.drawable.ic_baseline_map_24
        bean.pageTitle = R.string.st_found_exception_record
        bean.title = R.string.st_exception_title
        // The workout title is used as literal description text, and a null title becomes an empty
        // string.
        bean.desString = workout.title ?: ""
        bean.positiveBt = R.string.st_relaunch
        bean.negativeBt = R.string.st_launch_new

        val fragment = ChoiceBottomSheetFragment.newInstance(bean)
        fragment.isCancelable = false
        // This show call is not wrapped in a try block, so any exception it throws reaches the
        // caller.
        fragment.show(manager, "ReLaunchRecordingDialog")
        return fragment
    }

}
