/*
 * Holds the state the setting screens share through the scoped view model: the device's address,
 * name, type, a unit type, and the gear being edited with its edit-state code.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting

import android.app.Application
import co.qualano.sprint.viewmodel.BaseViewModel
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear

class XossDeviceSGSettingEntryViewModel(application: Application) : BaseViewModel(application) {
    var address: String? = null

    var deviceName: String? = null
    var unitType: String? = null

    var deviceType: Int? = null
    var editGear: Gear? = null
    /**
     * Defaults to 0; callers set and read it as a plain integer code.
     */
    var gearEditState: Int = 0
}
