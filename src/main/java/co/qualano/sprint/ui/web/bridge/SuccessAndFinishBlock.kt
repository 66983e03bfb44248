/*
 * Reports success to the page and then finishes the bridge activity, in that order.
 */
package co.qualano.sprint.ui.web.bridge

import co.qualano.sprint.model.bridge.BridgeGenericBean
import co.qualano.sprint.utils.GsonUtils
import co.qualano.sprint.utils.jsbridge.CallBackFunction

class SuccessAndFinishBlock(
    private val callBackFunction: CallBackFunction,
    private val activity: NebulaDataLayoutBridgeActivity
) {
        operator fun invoke() {
            // The data is the string "{}", so Gson writes it as a quoted string rather than an
            // empty object.
            callBackFunction.onCallBack(GsonUtils.getInstance().toJson(BridgeGenericBean(true, "success", "{}")))
            activity.finish()
        }
    }
