/*
 * Bottom sheet for picking a lap type. newInstance sets the initial type and a listener, and
 * records the sheet in a static field. A pick is ignored if it comes within 800 ms of the last
 * accepted one. Otherwise the binding is updated, the listener is told, and the sheet closes.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.qualano.sprint.databinding.FragmentChooseLapTypeBinding
import co.qualano.sprint.utils.DensityUtil
import co.qualano.sprint.widget.BaseBottomSheetDialogFragment

open class LapTypeSelectSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Keeps the most recent sheet from newInstance and is never cleared, so instance can
         * return a sheet that has already been dismissed.
         */
        private var instanceNullable: LapTypeSelectSheetFragment? = null

        val instance: LapTypeSelectSheetFragment?
            get() {
                return instanceNullable
            }

        @JvmStatic
        fun newInstance(lapType: Int, lapTypeChangeListener: LapTypeChangeListener?): LapTypeSelectSheetFragment {
            val sheetFragment = LapTypeSelectSheetFragment()
            sheetFragment.lapType = lapType
            sheetFragment.lapTypeListener = lapTypeChangeListener
            instanceNullable = sheetFragment
            return sheetFragment
        }
    }

    /**
     * This default applies only when the sheet is built without newInstance.
     */
    private var lapType = 2
    var binding: FragmentChooseLapTypeBinding? = null

    var lapTypeListener: LapTypeChangeListener? = null

    override fun getTopOffset(): Int {
        return DensityUtil.dp2px(50f)
    }

    /**
     * Does nothing while binding is null, before onCreateView or if it was never inflated; after
     * the block, lapType is written back to the binding.
     */
    fun applyChange(applyFun: FragmentChooseLapTypeBinding.() -> Unit) {
        binding?.let {
            applyFun(it)
            it.lapType = it.lapType
        }
    }

    private var clickTimeStamp = 0L

    private fun isFastClick(): Boolean {
        val mils = System.currentTimeMillis()
        var isFast = false
        // The stamp moves only on accepted clicks, so the window counts from the last accepted
        // click. With clicks at 1000, 1500 and 1900 ms, 1500 is rejected (500 < 800) and 1900 is
        // accepted (900).
        if (mils - clickTimeStamp < 800) {
            isFast = true
        } else {
            clickTimeStamp = mils
        }
        return isFast

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChooseLapTypeBinding.inflate(inflater, container, false)
        binding?.lapType = lapType
        binding?.actionHandler = object : LapTypeActionHandler {
            override fun onCloseClick() {
                // Unlike dismiss, this does not throw if the host state has already been saved.
                dismissAllowingStateLoss()
            }

            override fun onTypeChanged(type: Int) {
                if (isFastClick()) return
                applyChange {
                    binding?.lapType = type
                    // With no listener, the new type is shown but the sheet stays open.
                    lapTypeListener?.let {
                        it.onTypeChanged(type)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        return binding?.root
    }


    interface LapTypeChangeListener {
        /**
         * lap type changed
         */
        fun onTypeChanged(type: Int)
    }

}
