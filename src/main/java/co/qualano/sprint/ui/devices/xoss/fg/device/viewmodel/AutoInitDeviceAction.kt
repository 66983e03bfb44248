/*
 * Initialises a device through chained callbacks: it reads distance, then sends time, and only
 * after both does it pick a sync path from what the device supports. The force flag passes
 * unchanged to whichever sync runs.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.ui.devices.xoss.fg.utils.DeviceSettingSupportUtil
import co.qualano.sprint.ui.devices.xoss.fg.utils.NewVersionHelper
import com.lorvodex.lib.common.BaseApplication

/**
 * 读取距离并发送时间后，按设备支持情况选择同步方式
 */
internal class AutoInitDeviceAction(
    private val model: XossFGDeviceViewModel,
    private val force: Boolean
) : () -> Unit {
    override fun invoke() {
        model.readDis {
            model.sendTime {
                // A null deviceType falls back to 28 in both checks; devices without support 20
                // use the first-generation sync.
                if (DeviceSettingSupportUtil.isSupport(
                        model.deviceType
                            ?: 28, model.deviceModel, 20
                    )
                ) {
                    // Support 12 plus either a compareVersion result of 1 against 1.10.0 or a
                    // model from N11 to N14 adds the satellite date sync first.
                    if (DeviceSettingSupportUtil.isSupport(
                            model.deviceType ?: 28, model.deviceModel, 12
                        )
                        && (NewVersionHelper.compareVersion(model.firmwareVersion, "1.10.0") == 1
                                || model.deviceModel.equals("N11")
                                || model.deviceModel.equals("N12")
                                || model.deviceModel.equals("N13")
                                || model.deviceModel.equals("N14"))
                    ) {
                        val context = BaseApplication.get()
                        // syncGen2 waits for this completion callback.
                        model.syncSatelliteGNSSDate(context) {
                            model.syncGen2(force)
                        }
                    } else {
                        model.syncGen2(force)
                    }
                } else {
                    model.syncGen1(force)
                }
            }
        }
    }
}
