/*
 * Binds a paired device to the current account and shows the progress or failure panel for that
 * attempt. Each attempt starts in initView and again on each retry tap. It first reads the device
 * information fields if isDisRead() is false, then calls boundToXOSS. Outcomes come back through
 * two view-model flows collected in onCreate: a boolean bind result and a (code, message) error
 * pair. switchState is the only place that changes the panels, and it records currentState so that
 * repeated requests for the same state are ignored.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.lifecycle.lifecycleScope
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentXPairBoundAccountBinding
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.utils.BleManagerDisReader
import co.qualano.sprint.ui.devices.xoss.sg.xpair.viewmodel.XPairViewModel
import co.qualano.sprint.utils.BleBondUtil
import kotlinx.coroutines.launch

class XPairBoundAccountFragment : BaseDBFragment<FragmentXPairBoundAccountBinding>(R.layout.fragment_x_pair_bound_account) {

    /**
     * The view model comes from the scope key "VIEW_MODEL_SCOPE_X_PAIR", so pairTarget and
     * xPairUIModel are whatever that scope holds when this fragment reads them.
     */
    private val xPairViewModel: XPairViewModel by viewModelWithScope("VIEW_MODEL_SCOPE_X_PAIR")

    /**
     * Stays null until the first switchState call, so that first call always applies its panel
     * changes.
     */
    var currentState: XPairBoundState? = null

    override fun initView(binding: FragmentXPairBoundAccountBinding) {
        xPairViewModel.xPairUIModel?.let { uiModel ->
            binding.imgDevice.setImageResource(uiModel.deviceIcon)
        }
        binding.tvRetry.setOnClickListener {
            boundDeviceToAccount()
        }

        boundDeviceToAccount()
    }

    private fun boundDeviceToAccount() {
        // If pairTarget is null, nothing happens, including no switch to the bounding state.
        xPairViewModel.pairTarget?.let { targetDevice ->
            switchState(XPairBoundState.bounding)
            // Fields that are already read are sent as they are. Otherwise the reader callback
            // fills sn, manufacturer, model and both versions, and binding starts only after that
            // callback runs.
            if (targetDevice.isDisRead()) {
                xPairViewModel.boundToXOSS(targetDevice)
            } else {
                BleManagerDisReader(requireContext()).read(targetDevice.address) { manufacturer, firmwareVersion, hardwareVersion, model, serial ->
                    targetDevice.sn = serial
                    targetDevice.manufacturer = manufacturer
                    targetDevice.model = model
                    targetDevice.fwVersion = firmwareVersion
                    targetDevice.hwVersion = hardwareVersion
                    xPairViewModel.boundToXOSS(targetDevice)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collectors run in the fragment's scope and end when the fragment is destroyed;
        // binding is still null-checked.
        lifecycleScope.launch {
            // Every bind result is handled, including those from a retry.
            xPairViewModel.boundResultStateFlow.collect {
                binding?.progress?.visibility = View.GONE
                xPairViewModel.pairTarget?.apply {
                    // Stores or updates the device after every result, true or false, using the
                    // current user id and the fixed arguments 1 and false.
                    Device.storeOrUpdateDevice(
                        this.deviceType,
                        this.address,
                        this.name,
                        this.rssi,
                        this.scanRecord,
                        1,
                        false,
                        App.get().getCurrentUserId()
                    )
                }
                // A true result returns the device name, address and type to the calling activity
                // with RESULT_OK and then finishes it. A false result shows the failure panel,
                // where retry stays available.
                if (it) {
                    activity?.let { activity ->
                        val intent = Intent()
                        intent.putExtra("EXTRA_DEVICE_NAME", xPairViewModel.pairTarget?.name)
                        intent.putExtra("EXTRA_DEVICE_ADDRESS", xPairViewModel.pairTarget?.address)
                        intent.putExtra("EXTRA_DEVICE_TYPE", xPairViewModel.pairTarget?.deviceType)
                        activity.setResult(Activity.RESULT_OK, intent)
                    }
                    activity?.finish()
                } else {
                    switchState(XPairBoundState.failed)
                }
            }
        }

        lifecycleScope.launch {
            xPairViewModel.boundErrorCodeFlow.collect {
                catchError(it.first, it.second)
            }
        }
    }

    /**
     * Chooses the message text first. Code 50202 is checked before the when, and any code not
     * listed gets the unknown-error string. For example, code 1003 shows st_pair_error_banned and
     * code 7 shows st_error_unkonow.
     */
    private fun catchError(code: Int, msg: String) {
        switchState(
            XPairBoundState.failed_bounded, msg.let {
                if (code == 50202) getString(R.string.this_device_has_been_bound_to_another_xoss_account) else {
                    when (code) {
                        // code 1 shows the message delivered with the error
                        1 -> it
                        50201 -> getString(R.string.st_pair_error_not_found)
                        1003 -> getString(R.string.st_pair_error_banned)
                        1001 -> getString(R.string.st_pair_error_device_not_exists)
                        else -> getString(R.string.st_error_unkonow)
                    }
                }
            }
        )


        // The bond with the target's device is removed after every error code, whatever message is
        // shown.
        xPairViewModel.pairTarget?.let {
            BleBondUtil.getInstance().internalRemoveBond(it.device)
        }
    }

    private fun switchState(boundState: XPairBoundState, msg: String = "") {
        // Because of this guard, retry works after a failure: bounding differs from failed, so the
        // panel switches back. A second error while already in failed_bounded keeps the message
        // from the first error.
        if (currentState == boundState) return
        when (boundState) {
            XPairBoundState.bounding -> {
                binding?.llBounding?.visibility = View.VISIBLE
                binding?.llBounding?.run {
                    // Clearing first stops any fade still running before the new 500 ms fade
                    // starts.
                    clearAnimation()
                    // Fades from fully transparent up to fully opaque over 500 ms.
                    AlphaAnimation(0f, 1f).apply {
                        duration = 500
                    }.let {
                        startAnimation(it)
                    }
                }
                binding?.progress?.visibility = View.VISIBLE
                binding?.llBoundFailed?.visibility = View.GONE
            }
            XPairBoundState.failed -> {
                binding?.llBounding?.visibility = View.GONE
                binding?.llBoundFailed?.visibility = View.VISIBLE


                binding?.llBoundFailed?.run {
                    clearAnimation()
                    AlphaAnimation(0f, 1f).apply {
                        duration = 500
                    }.let {
                        startAnimation(it)
                    }
                }


                binding?.progress?.visibility = View.GONE
            }
            XPairBoundState.failed_bounded -> {
                binding?.llBounding?.visibility = View.GONE
                binding?.llBoundFailed?.visibility = View.VISIBLE

                binding?.llBoundFailed?.run {
                    clearAnimation()
                    AlphaAnimation(0f, 1f).apply {
                        duration = 500
                    }.let {
                        startAnimation(it)
                    }
                }


                binding?.progress?.visibility = View.GONE

                // Only this state shows the error text and hides the retry button.
                binding?.tvFailedBounded?.visibility = View.VISIBLE
                binding?.tvFailedBounded?.text = msg
                binding?.tvRetry?.visibility = View.GONE
            }
            XPairBoundState.none -> {
                binding?.llBounding?.visibility = View.GONE
                binding?.llBoundFailed?.visibility = View.GONE
                binding?.progress?.visibility = View.GONE
            }
            else -> {
                // Any other state value returns early and leaves currentState unchanged.
                return
            }
        }
        currentState = boundState
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The title change is sent on each resume, so the bind title is restored when the fragment
        // returns to the foreground.
        sendMessage(R.id.msg_change_title, getString(R.string.st_binding_xoss_account))
    }
}
