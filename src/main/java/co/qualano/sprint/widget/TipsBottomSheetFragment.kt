/*
 * Shows a bottom sheet with a title and a description given as string resources, plus a close
 * control. newInstance stores a TipsBean as a Serializable argument; onCreateView reads it back,
 * binds it to the layout's bean variable and wires close to dismissAllowingStateLoss.
 */
package co.qualano.sprint.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import co.qualano.sprint.databinding.FragmentBottomSheetTipsBinding
import co.qualano.sprint.utils.DensityUtil
import java.io.Serializable

/**
 * 提示的底部弹窗
 */
open class TipsBottomSheetFragment: BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentBottomSheetTipsBinding

    private var tipsBean: TipsBean? = null

    companion object {
        @JvmStatic
        fun newInstance(tipsBean: TipsBean):TipsBottomSheetFragment{
            val fragment = TipsBottomSheetFragment()
            val bundle = Bundle()
            bundle.putSerializable("tipsBean",tipsBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Converts 378 dp to pixels for the base class's top offset.
     */
    override fun getTopOffset(): Int = DensityUtil.dp2px(378f)



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            // Without arguments tipsBean stays null and the binding gets no bean.
            tipsBean = it.getSerializable("tipsBean") as TipsBean?
        }
        binding = FragmentBottomSheetTipsBinding.inflate(inflater,container,false)

        tipsBean?.let {
            binding.bean = it
        }

        binding.tvClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    /**
     * Holds string resource ids, both 0 until set.
     */
    class TipsBean: Serializable{
        @StringRes
        var title:Int = 0
        @StringRes
        var des:Int = 0
    }

}
