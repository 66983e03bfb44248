/*
 * Renders a list of smart devices as sensor rows, showing each device's icon, connection state,
 * cadence-mode badge and latest live reading. Live samples arrive through updateValue, which
 * caches the newest cadence or heart-rate sample per label and asks the adapter to redraw the
 * matching row. convert then reads those caches through setCadenceData or setHeartRateData, which
 * show a reading only while it is under two seconds old, so a later redraw blanks it. The icon is
 * chosen from a database lookup by address that runs off the main thread and applies its result on
 * the main thread.
 */
package co.qualano.sprint.ui.main.devices

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.ble.AppStorageHelper
import app.ble.gatt.BitFlags
import app.units.RateUnits
import app.units.SpeedConverter
import app.util.NumberFormatUtil
import ble.data.CadenceData
import ble.data.HeartRateData
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.DataBindingAdapters
import co.qualano.sprint.databinding.LayoutItemSensorBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.storage.room.XossRoomDatabase
import co.qualano.sprint.utils.kt.xossCoroutineScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import geo2.SensorData
import im.evrolio.lib.devices.api.SmartDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DevicesSensorAdaper :
        BaseQuickAdapter<SmartDevice, BaseDataBindingHolder<LayoutItemSensorBinding>>(R.layout.layout_item_sensor) {

    /**
     * Newest cadence sample per device, keyed by the sample's label; a row finds it only when that
     * label equals the device address, and each new sample replaces the previous one.
     */
    val cadenceDataMap = HashMap<String, CadenceData>()
    /**
     * Newest heart-rate sample per device, keyed and replaced the same way as cadenceDataMap.
     */
    val heartRateData = HashMap<String, HeartRateData>()


    /**
     * Runs on every bind and on every notifyItemChanged from updateValue. Holders are reused, so
     * each branch below sets every visibility it touches rather than relying on the previous row's
     * state.
     */
    override fun convert(holder: BaseDataBindingHolder<LayoutItemSensorBinding>, item: SmartDevice) {
        holder.dataBinding?.smartDevice = item

        val deviceType = item.type
        val flags = item.flags



        // The device-info query hits the database, so it runs on IO and only the icon change
        // returns to Main; model stays null when no record exists for the address.
        xossCoroutineScope.launch(Dispatchers.IO) {
            val displayInfo = XossRoomDatabase.getInstance(App.get()).getDeviceDisInfoDao().queryByAddress(item.address)
            val model = displayInfo?.model
            withContext(Dispatchers.Main) {
                // A name containing "xoss_arena" in any letter case gets a fixed icon whatever its
                // type or model.
                if (item.name.lowercase().contains("xoss_arena")
                ) {
                    holder.dataBinding?.ivSensorIcon?.setImageResource(R.drawable.ic_device_v2)
                } else {
                    DataBindingAdapters.setDeviceIcon(holder.dataBinding?.ivSensorIcon, item.type, model)

                }
            }
        }

        // A connected device shows the reading slot unless its type is one of the light types; a
        // disconnected row uses INVISIBLE so the slot still keeps its space.
        if (AppStorageHelper.isConnectedAddress(item.address)) {
            holder.dataBinding?.tvConnected?.visibility = View.VISIBLE
            holder.dataBinding?.tvNotConnect?.visibility = View.GONE
            if (Device.getTypeLightsTypes().contains(deviceType)) {
                holder.dataBinding?.tvSensorData?.visibility = View.GONE
            } else {
                holder.dataBinding?.tvSensorData?.visibility = View.VISIBLE
            }

        } else {
            holder.dataBinding?.tvConnected?.visibility = View.GONE
            holder.dataBinding?.tvNotConnect?.visibility = View.VISIBLE
            holder.dataBinding?.tvSensorData?.visibility = View.INVISIBLE
        }


        // Cadence-capable device types show which of wheel and crank they measure
        if (deviceType == 2 || deviceType == 23) {
            holder.dataBinding?.tvCadenceMode?.visibility = View.VISIBLE
            when {
                // Both bits are tested first because either single-bit branch below would
                // otherwise catch this case. The text color and the badge fill use the same color
                // resource.
                BitFlags.isBitOneSet(flags) && BitFlags.isBitTwoSet(flags) -> {
                    holder.dataBinding?.tvCadenceMode?.setText(R.string.device_cadence_label_wheel_and_crank)
                    holder.dataBinding?.tvCadenceMode?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.color_yellow_FFAF25,
                            null
                        )
                    )

                    val shapeDrawableBuilder = holder.dataBinding?.tvCadenceMode?.shapeBuilder
                    shapeDrawableBuilder?.setShapeSolidColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.color_yellow_FFAF25,
                            null
                        )
                    )?.into(holder.dataBinding?.tvCadenceMode)
                }
                BitFlags.isBitOneSet(flags) -> {
                    holder.dataBinding?.tvCadenceMode?.setText(R.string.device_cadence_label_wheel_mode)
                    holder.dataBinding?.tvCadenceMode?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.color_yellow_FFAF25,
                            null
                        )
                    )
                    val shapeDrawableBuilder = holder.dataBinding?.tvCadenceMode?.shapeBuilder
                    shapeDrawableBuilder?.setShapeSolidColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.color_yellow_FFAF25,
                            null
                        )
                    )?.into(holder.dataBinding?.tvCadenceMode)
                }
                // Crank-only uses a second color, applied to both the text and the badge fill.
                BitFlags.isBitTwoSet(flags) -> {
                    holder.dataBinding?.tvCadenceMode?.setText(R.string.device_cadence_label_crank_mode)
                    holder.dataBinding?.tvCadenceMode?.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.color_11aefa,
                            null
                        )
                    )
                    val shapeDrawableBuilder = holder.dataBinding?.tvCadenceMode?.shapeBuilder
                    shapeDrawableBuilder?.setShapeSolidColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.color_11aefa,
                            null
                        )
                    )?.into(holder.dataBinding?.tvCadenceMode)
                }
                else -> {
                    // With neither bit set there is no mode to name, so the badge is hidden.
                    holder.dataBinding?.tvCadenceMode?.visibility = View.GONE
                }
            }
        } else {
            holder.dataBinding?.tvCadenceMode?.visibility = View.GONE
        }


        // Reading text is written only for these types; any other type leaves tvSensorData's text
        // as it is.
        when (deviceType) {
            2 -> {
                val cadenceTextView = holder.dataBinding?.tvSensorData
                setCadenceData(cadenceTextView, item.address, flags)
            }
            3, 20, 30, 31 -> {
                val heartRateTextView = holder.dataBinding?.tvSensorData
                setHeartRateData(heartRateTextView, item.address)
            }
            23 -> {
                val cadenceTextView = holder.dataBinding?.tvSensorData
                setCadenceData(cadenceTextView, item.address, flags)
            }
        }


    }

    /**
     * Only cadence and heart-rate samples are cached; any other SensorData returns before a redraw
     * is requested.
     */
    fun updateValue(iData: SensorData) {
        var deviceId = ""
        if (iData is CadenceData) {
            deviceId = iData.label
            cadenceDataMap[deviceId] = iData
        } else if (iData is HeartRateData) {
            deviceId = iData.label
            heartRateData[deviceId] = iData
        }else{
            return
        }

        // The label doubles as the device address when searching the adapter's data.
        val position = getItemPosition(deviceId)
        notifyItemChanged(position)

    }

    /**
     * Linear scan of the adapter data that returns the first device whose address matches, or -1
     * when none does.
     */
    fun getItemPosition(address: String): Int {
        for (device in data) {
            if (device.address == address) {
                return getItemPosition(device)
            }
        }
        return -1
    }

    /**
     * Writes an empty string when no sample is cached or the sample is stale, so an old value
     * never stays on screen.
     */
    fun setCadenceData(view: TextView?, address: String, flags: Int) {
        if (cadenceDataMap.containsKey(address)) {
            val cadenceData = cadenceDataMap[address] ?: return
            // Readings older than two seconds are treated as stale
            if (System.currentTimeMillis() - cadenceData.timestamp < 2000) {
                // The user's measurement preference picks both the speed unit and the rate labels.
                val unit = AccountManager.getInstance().userProfile.measurement_pref

                val sb = StringBuilder()
                when {
                    // With both bits set the row shows rpm, the same text as crank-only.
                    BitFlags.isBitOneSet(flags) && BitFlags.isBitTwoSet(flags) -> {
                        sb.append(cadenceData.cadenceRpm).append(" ")
                            .append(
                                RateUnits.getRpmLabel(
                                    AccountManager.getInstance().userProfile.measurement_pref
                                )
                            )
                        view?.text = sb.toString()
                    }
                    BitFlags.isBitOneSet(flags) -> {
                        // The speed is multiplied by 3.6 and passed as text, e.g. 5.0 becomes
                        // "18.0"; the converter then gives the value in the preferred unit,
                        // formatted to one decimal with its unit label.
                        val speed = SpeedConverter((cadenceData.speed * 3.6).toString())
                        sb.append(NumberFormatUtil.formatOneDecimalDouble(speed.getValue(unit)))
                            .append(" ")
                            .append(speed.getUnitLabel(unit))
                        view?.text = sb.toString()
                    }
                    BitFlags.isBitTwoSet(flags) -> {
                        sb.append(cadenceData.cadenceRpm).append(" ")
                            .append(
                                RateUnits.getRpmLabel(
                                    AccountManager.getInstance().userProfile.measurement_pref
                                )
                            )
                        view?.text = sb.toString()
                    }
                }
            } else {
                view?.text = ""
            }
        } else {
            view?.text = ""
        }


    }

    /**
     * Same cache and freshness rules as setCadenceData, but prints beats per minute with the label
     * for the user's preference.
     */
    fun setHeartRateData(view: TextView?, address: String) {
        if (heartRateData.containsKey(address)) {
            // This local shadows the map field of the same name; from here on heartRateData means
            // the single sample.
            val heartRateData = heartRateData[address] ?: return
            // Same 2000 ms window: a sample taken 1500 ms ago is printed, one taken 2500 ms ago
            // blanks the text.
            if (System.currentTimeMillis() - heartRateData.timestamp < 2000) {
                view?.text = StringBuilder()
                    .append(heartRateData.bpm).append(" ")
                    .append(
                        RateUnits.getBpmLabel(
                            AccountManager.getInstance().userProfile.measurement_pref
                        )
                    )
                    .toString()
            } else {
                view?.text = ""
            }
        } else {
            view?.text = ""
        }
    }


}
