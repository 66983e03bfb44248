/*
 * View model for the device list, adding no members to BaseViewModel.
 */
package co.qualano.sprint.ui.main.devices

import android.app.Application
import co.qualano.sprint.viewmodel.BaseViewModel

class DevicesListViewModel(application: Application) : BaseViewModel(application) {

}
