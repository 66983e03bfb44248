/*
 * Applies a Boolean result from the web page to a light device and answers the JS bridge callback
 * with a JSON BridgeGenericBean reporting success or failure.
 */
package co.qualano.sprint.ui.web.bridge

import co.qualano.sprint.model.bridge.BridgeGenericBean
import co.qualano.sprint.utils.GsonUtils
import co.qualano.sprint.utils.jsbridge.CallBackFunction
import light.LightDeviceController

suspend fun setLightDeviceReply(
    lightDevice: LightDeviceController,
    result: BridgeGenericBean<Boolean>,
    function: CallBackFunction
) {
    // The first lambda replies true with "success" and the second false with "failed"; both leave
    // the third field empty.
    lightDevice.applyResult(result.data, {
        function.onCallBack(
            GsonUtils.getInstance().toJson(
                BridgeGenericBean(
                    true, "success", ""
                )
            )
        )
    }, {
        function.onCallBack(
            GsonUtils.getInstance().toJson(
                BridgeGenericBean(
                    false, "failed", ""
                )
            )
        )
    })
}
