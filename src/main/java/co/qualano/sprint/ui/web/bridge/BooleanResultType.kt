/*
 * Gson type token for a bridge response whose data is Boolean.
 */
package co.qualano.sprint.ui.web.bridge

import co.qualano.sprint.model.bridge.BridgeGenericBean
import com.google.gson.reflect.TypeToken

class BooleanResultType : TypeToken<BridgeGenericBean<Boolean>>()
