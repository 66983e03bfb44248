/*
 * Answers a web-bridge request for device details. It looks up the controller for the activity's
 * device address and sends the manufacturer, model and firmware back as JSON. If the controller's
 * info flag is already true, the reply is sent at once. Otherwise a coroutine waits for the flag
 * to turn true and replies then. Both paths close the loading dialog before any reply is sent.
 */
package co.qualano.sprint.ui.web.bridge

import android.util.Log
import app.ble.gatt.ControllerProvider
import co.qualano.sprint.model.bridge.BridgeGenericBean
import co.qualano.sprint.model.bridge.DisBean
import co.qualano.sprint.utils.GsonUtils
import co.qualano.sprint.utils.jsbridge.CallBackFunction
import co.qualano.sprint.utils.kt.runOnMainThread
import co.qualano.sprint.utils.kt.xossCoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DisInfoRequestBlock(
    private val activity: NebulaDataLayoutBridgeActivity,
    private val callBackFunction: CallBackFunction
) {

        operator fun invoke() {

            // If getDisInfoController2 returns null for the address, nothing runs: the page gets
            // no reply and the dialog stays open.
            ControllerProvider.getDisInfoController2(activity.deviceAddress)?.let { controller ->
                if (controller.getDeviceInfo()?.value == true) {
                    val disInfo = controller.getDeviceDetails()
                    runOnMainThread {
                        activity.dismissLoadingDialog()
                    }
                    // The details are read before the launch, and the reply is sent from a
                    // coroutine in xossCoroutineScope.
                    xossCoroutineScope.launch {
                        callBackFunction.onCallBack(
                            GsonUtils.getInstance().toJson(
                                BridgeGenericBean(
                                    success = true,
                                    msg = "success",
                                    data = DisBean(disInfo.manufacturer, disInfo.model, disInfo.firmware)
                                        .apply{
                                            Log.d("getDisInfo",this.toString())
                                        }
                                )
                            )
                        )
                    }
                } else {
                    // The dialog closes before the wait starts, so no loading indication is shown
                    // while the flag is still false.
                    runOnMainThread {
                        activity.dismissLoadingDialog()
                    }
                    // Wait for the device to connect, then report its info
                    xossCoroutineScope.launch {
                        // Only the first true emission is taken. The info is read and the
                        // callback is called once, then the wait ends.
                        controller.getDeviceInfo()?.first { it == true }?.let { connected ->
                            if (connected == true) {
                                // This line runs only after first has seen true. A null flow skips
                                // the whole chain, and a flow that completes without true makes
                                // first throw instead.
                                val disInfo = controller.getDeviceDetails()
                                // The reply has the same shape as in the ready branch: success
                                // true, msg "success", and a DisBean of manufacturer, model and
                                // firmware.
                                callBackFunction.onCallBack(
                                    GsonUtils.getInstance().toJson(
                                        BridgeGenericBean(
                                            success = true,
                                            msg = "success",
                                            data = DisBean(disInfo.manufacturer, disInfo.model, disInfo.firmware)
                                                .apply{
                                                    Log.d("getDisInfo",this.toString())
                                                }
                                        )
                                    )
                                )
                            }
                        }
                    }
                }

            }
        }
    }
