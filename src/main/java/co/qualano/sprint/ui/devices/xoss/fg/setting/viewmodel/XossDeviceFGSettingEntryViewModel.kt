/*
 * Plain mutable fields shared by the setting screens: the device's name, address and type, the
 * gear being edited, and a unit string that defaults to "m".
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.viewmodel

import android.app.Application

import co.qualano.sprint.viewmodel.BaseViewModel

import im.evrolio.lib.devices.sprint.entity.BikeSettings

class XossDeviceFGSettingEntryViewModel(application: Application) : BaseViewModel(application) {

    var deviceName: String? = null
    var address: String? = null
    var deviceType: Int? = null

    // 0：默认展示轮径  1：展示速度
    var gearEditState: Int = 0

    var unitType: String = "m"
    var editGear: BikeSettings? = null
}
