/*
 * Shows a bottom sheet that lists tips, each prefixed with its 1-based position. `show` builds one
 * item view per string, in list order, inside `llContent`. It wires the close text to dismiss the
 * sheet and only then sets the content and shows it. An empty list gives a sheet with just the
 * close control.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.view.LayoutInflater

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentBottomSheetTipsWithIndicatorBinding
import co.qualano.sprint.databinding.LayoutXpairIntroItemBinding

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.Serializable

/**
 * 带序号的tips 弹窗
 */

class IndicatorTipsBottomSheetDialog {

    companion object {
        /**
         * Keeps no state; each call creates and shows a new dialog.
         */
        fun show(context: Context, inflater: LayoutInflater, indicatorTipsBean: IndicatorTipsBean) {
            val bs = BottomSheetDialog(context, R.style.TransparentBottomSheetStyle)
            val binding = FragmentBottomSheetTipsWithIndicatorBinding.inflate(inflater, null,false)
            indicatorTipsBean.tips.forEachIndexed { index, tips ->
                val itemBinding = LayoutXpairIntroItemBinding.inflate(inflater)
                // The number shown is 1-based, so the first tip reads "1".
                itemBinding.tvIndex.text = (index + 1).toString()
                itemBinding.tvContent.text =  tips
                binding.llContent.addView(itemBinding.root)
            }
            binding.tvClose.setOnClickListener { bs.dismiss() }
            bs.setContentView(binding.root)
            bs.show()
        }
    }

    /**
     * Being `Serializable`, it can be stored wherever Java serialization is accepted.
     */
    class IndicatorTipsBean(
        var tips: List<String> = emptyList(),
    ) : Serializable

}
