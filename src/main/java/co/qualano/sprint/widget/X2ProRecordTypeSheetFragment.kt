/*
 * A bottom sheet where the user switches between an automatic and a manual record type. The
 * current choice lives in the binding's `isManualAdvanced` variable. `newInstance` stores the
 * starting value and the listener as plain fields and remembers the newest fragment in a companion
 * field. `onCreateView` seeds the binding from `isManual` and wires the buttons. The Auto and
 * Manual taps share one 800 ms throttle, and only Save reports the choice to the listener before
 * dismissing.
 */
package co.qualano.sprint.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import co.qualano.sprint.databinding.FragmentBottomRecordTypeBinding
import co.qualano.sprint.utils.DensityUtil

/**
 * 类的描述: X2Pro的记录类型跳转页面
 */
class X2ProRecordTypeSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Shared by both toggle buttons and starting at 0, so the first tap always passes.
     */
    private var clickTimeStamp: Long = 0
    private var binding: FragmentBottomRecordTypeBinding? = null
    private var isManual = false
    private var manualListener: RecordTypeChangeListener? = null
    override fun getTopOffset(): Int = DensityUtil.dp2px(50f)

    /**
     * Runs the block with the binding as receiver and then writes isManualAdvanced back to itself;
     * does nothing while binding is null, that is before onCreateView.
     */
    fun applyChange(applyFun: FragmentBottomRecordTypeBinding.() -> Unit) {
        binding?.run { applyFun(this);isManualAdvanced = isManualAdvanced }
    }

    /**
     * The timestamp moves only when a tap is accepted, so rejected taps do not extend the window:
     * accepted at 1000 ms, then 1500 is rejected and 1800 passes, because 1800 − 1000 = 800 is not
     * under 800.
     */
    private fun isFastClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return if (currentTimeMillis - clickTimeStamp < 800) {
            true
        } else {
            clickTimeStamp = currentTimeMillis
            false
        }
    }

    companion object {
        /**
         * Each newInstance call replaces this, so instance returns the most recently created
         * sheet.
         */
        private var instanceNullable: X2ProRecordTypeSheetFragment? = null

        @JvmStatic
        fun newInstance(
            manual: Boolean,
            listener: RecordTypeChangeListener?
        ): X2ProRecordTypeSheetFragment {
            val fragment = X2ProRecordTypeSheetFragment()
            fragment.apply {
                isManual = manual
                manualListener = listener
            }
            instanceNullable = fragment
            return fragment
        }

        val instance: X2ProRecordTypeSheetFragment?
            get() = instanceNullable
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomRecordTypeBinding.inflate(inflater, container, false)
        // Shows the starting type before any tap.
        binding?.run { isManualAdvanced = isManual }
        binding?.actionHandler = object : RecordTypeActionHandler {
            override fun onAutoClick() {
                if (isFastClick()) {
                    Toast.makeText(context, "Click too fast", Toast.LENGTH_SHORT).show()
                } else {
                    applyChange {
                        binding?.run { isManualAdvanced = false }
                    }
                }
            }

            override fun onManualClick() {
                if (isFastClick()) {
                    Toast.makeText(context, "Click too fast", Toast.LENGTH_SHORT).show()
                } else {
                    applyChange {
                        binding?.run { isManualAdvanced = true }
                    }
                }
            }

            override fun onSaveClick() {
                // Reports the value currently shown, with no call if the listener is null; the
                // sheet closes either way, and dismissAllowingStateLoss lets that happen even
                // after state has been saved.
                binding?.isManualAdvanced?.let { manualListener?.onTypeChanged(it) }
                dismissAllowingStateLoss()
            }
        }
        return binding?.root
    }

    interface RecordTypeChangeListener {
        fun onTypeChanged(isManual: Boolean)
    }
}
