/*
 * Subclass of the device view model. Its requireWorkouts ignores the callback and just returns
 * Unit.
 */
package co.qualano.sprint.ui.devices.xoss.sg.storage

import android.app.Application

import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel

/**
 * 存储管理的视图模型
 */
class XossSGStorageManagerViewModel(application: Application) :
    XossSGDeviceViewModel(application) {
    fun requireWorkouts(callBack:()->Unit={}) =Unit

}
