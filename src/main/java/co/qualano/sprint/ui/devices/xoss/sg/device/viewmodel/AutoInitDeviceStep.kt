/*
 * Runs the device start-up chain in a fixed order, each step on the view model beginning only when
 * the previous one calls back. After device info it marks initialization done and syncs satellite
 * GNSS data. It then pulls workouts if auto-sync is on for this address or force is set, and
 * always reports sync finished.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.storage.SharedManager
import com.lorvodex.lib.common.BaseApplication

internal class AutoInitDeviceStep(private val model: XossSGDeviceViewModel, private val force: Boolean) {
    fun invoke() {
        model.readDis {
            model.sendTime {
                model.syncProfile {
                    model.initDeviceInfo {
                        model.isInitAll = true
                        model.syncSatelliteGNSSDate(BaseApplication.get()) {
                            // Kotlin's `or` evaluates both sides, so the stored preference is read
                            // even when force is true.
                            if (SharedManager.getInstance().isThisDeviceAutoSync(
                                    model.address,
                                    true
                                ) or force
                            ) {
                                model.getWorkoutList(true)
                            }
                            // Runs whether or not workouts were requested, and is skipped if the
                            // controller is null.
                            model.xossDeviceController?.syncFinished(true)
                        }
                    }
                }
            }
        }
    }
}
