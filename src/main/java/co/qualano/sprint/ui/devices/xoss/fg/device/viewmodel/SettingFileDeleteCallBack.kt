/*
 * Gives the view model only the name of the file to delete, taken from XOSSFGFileHelper's SETTING
 * entry; nothing is recorded or posted when the delete finishes.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import im.evrolio.lib.devices.sprint.xoss.fgfiles.XOSSFGFileHelper

/**
 * Deletion targets the setting file; both outcomes are no-ops.
 */
class SettingFileDeleteCallBack : XossFGDeviceViewModel.FileDeleteCallBack {
    override fun getFileName(): String {
        return XOSSFGFileHelper.FILE.SETTING.fileName
    }

    override fun onFileDeleteSuccess() {
    }

    override fun onFileDeleteFailed() {
    }
}
