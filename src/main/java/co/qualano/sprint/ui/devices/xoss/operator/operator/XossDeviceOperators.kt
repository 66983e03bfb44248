/*
 * Caches one operator per device address in an in-memory map, creating it through the factory on
 * the first request. The typed getters narrow the cached result by safe cast. Removal only drops
 * the map entry.
 */
package co.qualano.sprint.ui.devices.xoss.operator.operator

import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.utils.kt.SingletonHolder
import co.qualano.sprint.viewmodel.BaseViewModel

/**
 * Desc 绑定的Xoss设备操作者
 *
 */

class XossDeviceOperators {
    val operators = HashMap<String, IXossDeviceOperator<out BaseViewModel>>()

    fun getXossDeviceOperator(address: String, name: String, deviceType: Int): IXossDeviceOperator<out BaseViewModel>? {
        // On a cache hit, name and deviceType are ignored. On a miss with an unsupported type,
        // null is returned and nothing is stored.
        return operators[address] ?: XossDeviceOperatorFactory.getInstance().create(address, name, deviceType)?.let { entry(address, it) }
    }

    fun entry(address:String,xossDeviceControllerOperator:IXossDeviceOperator<out BaseViewModel>):IXossDeviceOperator<out BaseViewModel> {
        operators[address] = xossDeviceControllerOperator
        return xossDeviceControllerOperator

    }



    fun getFGXossDeviceOperator(address: String, name: String, deviceType: Int): IXossDeviceOperator<XossFGDeviceViewModel>? {
        // Returns null when the address already maps to an operator of another kind, even if
        // deviceType is an FG code.
        return getXossDeviceOperator(address, name, deviceType) as? XossDeviceFGOperator
    }

    fun getSGXossDeviceOperator(address: String, name: String, deviceType: Int) : IXossDeviceOperator<XossSGDeviceViewModel>?{
        return getXossDeviceOperator(address, name, deviceType)  as? XossDeviceSGOperator
    }


    fun removeXossDeviceOperator(address: String): IXossDeviceOperator<out BaseViewModel>?{
       return operators.remove(address)
    }

    /**
     * Like removeXossDeviceOperator, but reports only whether an entry existed.
     */
    fun dimission(address: String):Boolean {
        return operators.remove(address) != null
    }


    companion object : SingletonHolder<XossDeviceOperators>({ XossDeviceOperators() })
}
