/*
 * Builds the pairing intro screen from the shared pairing view model. Each tip string becomes a
 * numbered row in the tips container, and the action button takes its label from the intro model
 * and navigates to the search step. On resume the screen posts a title message carrying the device
 * name.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair

import androidx.navigation.findNavController
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentXpairIntroBinding
import co.qualano.sprint.databinding.LayoutXpairIntroItemBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.xpair.viewmodel.XPairViewModel

class XPairIntroFragment :
    BaseDBFragment<FragmentXpairIntroBinding>(R.layout.fragment_xpair_intro) {

    /**
     * Uses the same scope key as XPairManagerActivity, so this reads the xPairUIModel that the
     * activity's initView assigned.
     */
    private val xPairViewModel: XPairViewModel by viewModelWithScope(
        XPairManagerActivity.VIEW_MODEL_SCOPE_X_PAIR
    )

    override fun initView(binding: FragmentXpairIntroBinding) {
        // With no UI model or no intro model, no rows are added and the button gets no click
        // handler.
        xPairViewModel.xPairUIModel?.let { model ->
            model.xPairIntroUIModel?.let { introModel ->
                introModel.tips.forEachIndexed { index, item ->
                    val layoutIntroItem =
                        LayoutXpairIntroItemBinding.inflate(layoutInflater)
                    // Rows are numbered from one, so two tips show "1" and "2".
                    layoutIntroItem.tvIndex.text = "${index + 1}"
                    layoutIntroItem.tvContent.text = item
                    binding.llTips.addView(layoutIntroItem.root)
                }
                binding.tvAction.apply {
                    this.text = getString(introModel.actionString)
                    setOnClickListener {
                        this.findNavController()
                            .navigate(R.id.action_XPairIntroFragment_to_XPairSearchFragment)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        sendMessage(
            R.id.msg_change_title,
            getString(R.string.st_pair_your_device, xPairViewModel.xPairUIModel?.deviceName)
        )
    }
}
