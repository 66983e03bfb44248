/*
 * Shows a modal bottom sheet whose texts, icon, numbered tips and two buttons come from a
 * ChoiceBean handed in through newInstance. onCreateView binds the bean to the generated layout,
 * wires both buttons to the bean's handler and adds one tip row per non-zero string id. onStart
 * then makes the sheet container transparent and opens it fully expanded. The bean must be set
 * before the view is created, since every step reads it.
 */
package co.qualano.sprint.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentBottomSheetChoiceBinding
import co.qualano.sprint.databinding.LayoutChooseDialogTipsItemBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with an optional icon, texts, numbered tips and two buttons, configured by a
 * ChoiceBean set before the view is created. Recreated without it (after a configuration change
 * or process restore), the sheet closes.
 */
class ChoiceBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Held only in memory; newInstance is the one shown place that sets it.
     */
    var choiceBean: ChoiceBean? = null

    private lateinit var binding: FragmentBottomSheetChoiceBinding

    /**
     * Defaults use st_empty_string or 0 as the "not set" marker, which the two visibility helpers
     * test for.
     */
    class ChoiceBean {
        @DrawableRes
        var icon: Int = 0

        @StringRes
        var des = R.string.st_empty_string

        @StringRes
        var tips = emptyList<Int>()

        var desString: String = ""

        var desStringBottom: String = ""

        @StringRes
        var pageTitle = R.string.st_empty_string

        @StringRes
        var title = R.string.st_empty_string

        @StringRes
        var positiveBt = R.string.st_empty_string

        @StringRes
        var negativeBt = R.string.st_empty_string
        var handler: ChoiceBottomSheetFragmentActionHandler? = null

        fun visibility(@StringRes des: Int): Boolean = des != R.string.st_empty_string

        /**
         * Zero means no icon; any other value is treated as a drawable id.
         */
        fun visibilityDrawable(@DrawableRes drawable: Int): Boolean = drawable != 0
    }

    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetChoiceBinding.inflate(inflater, container, false)
        // choiceBean is a plain field, not an argument, so after the fragment is recreated it is
        // null: the sheet closes, and its caller shows it again when needed.
        if (choiceBean == null) dismissAllowingStateLoss()
        binding.bean = choiceBean

        // The fragment does not dismiss itself on click; the handler gets the fragment and decides
        // whether to close it, and with no handler the buttons do nothing.
        binding.allow.setOnClickListener {
            choiceBean?.handler?.onPositiveBtnClick(this@ChoiceBottomSheetFragment)
        }
        binding.denied.setOnClickListener {
            choiceBean?.handler?.onNegativeBtnClick(this@ChoiceBottomSheetFragment)
        }

        if (choiceBean?.tips == null) {
            binding.llTips.visibility = View.GONE
        } else {
            // Numbers come from the position in the list, not from the count of shown rows, so
            // tips [a, 0, b] yield rows "1" and "3".
            choiceBean?.tips?.forEachIndexed { index, id ->
                if (id > 0) {
                    val tipBinding =
                        LayoutChooseDialogTipsItemBinding.inflate(layoutInflater)
                    tipBinding.tvIndex.text = (index + 1).toString()
                    tipBinding.tvContent.text = getString(id)
                    binding.llTips.addView(tipBinding.root)
                }
            }
        }

        return binding.root
    }

    interface ChoiceBottomSheetFragmentActionHandler {
        fun onPositiveBtnClick(choiceBottomSheetFragment: BottomSheetDialogFragment)

        fun onNegativeBtnClick(choiceBottomSheetFragment: BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()

        // A failed cast or a missing design_bottom_sheet view is only logged, leaving the sheet
        // with its default background and state.
        try {
            val dialog: BottomSheetDialog = dialog as BottomSheetDialog
            //默认全透明背景
            val design_bottom_sheet =
                dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
            design_bottom_sheet.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //初始化BottomSheetBehavior
            val behavior = BottomSheetBehavior.from(design_bottom_sheet)

            // Opening expanded shows the whole sheet at once instead of stopping at the peek
            // height.
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(choiceBean: ChoiceBean): ChoiceBottomSheetFragment {
            return ChoiceBottomSheetFragment().apply {
                this.choiceBean = choiceBean
            }
        }
    }
}
