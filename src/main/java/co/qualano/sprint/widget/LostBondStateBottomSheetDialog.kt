/*
 * Builds and shows a bottom sheet that asks the user to repair a lost bond now or later. Text and
 * button labels are passed as string resource ids in a ChoiceBean, together with the caller's
 * handler. The sheet cannot be cancelled, so the user has to press one of its two buttons.
 */
package co.qualano.sprint.widget

import androidx.fragment.app.FragmentManager

import co.qualano.sprint.R

object LostBondStateBottomSheetDialog {
    fun show(manager: FragmentManager,
             callback: ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler
    ): ChoiceBottomSheetFragment {
        val bean = ChoiceBottomSheetFragment.ChoiceBean()
        bean.handler = callback
        bean.icon = 0
        bean.pageTitle = R.string.st_repair
        bean.title = 0
        bean.des = R.string.st_bond_state_lost_please_repair
        bean.positiveBt = R.string.pair_now
        bean.negativeBt = R.string.later

        val fragment = ChoiceBottomSheetFragment.newInstance(bean)
        fragment.isCancelable = false
        // Any exception thrown by show is caught and printed, and the fragment is returned to the
        // caller either way.
        try {
            fragment.show(manager, "LostBondStateBottomSheetDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment
    }

}
