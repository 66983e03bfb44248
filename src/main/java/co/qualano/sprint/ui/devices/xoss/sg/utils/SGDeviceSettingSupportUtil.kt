/*
 * Answers whether a device settings entry applies to a given device type and model, from one
 * support list kept in the companion object and shared by every caller. isSupport first calls
 * checkDeviceSupportData, which either keeps the current list or has makeSupportList rebuild it,
 * and then looks the setting up in that list. Setting identifiers are string resource ids, so each
 * TYPE_ constant is both the lookup key and the entry's label.
 */
package co.qualano.sprint.ui.devices.xoss.sg.utils

import co.qualano.sprint.R
import co.qualano.sprint.utils.XossModelUtil
import logging.Logger
import java.util.Locale

class SGDeviceSettingSupportUtil {
    companion object {
        const val TYPE_BACKLIGHT = R.string.device_sprint_settings_backlight
        const val TYPE_KEYTONE = R.string.device_settings_key_tone
        const val TYPE_AUTO_PAUSE = R.string.st_auto_pause
        const val TYPE_UNITS = R.string.device_settings_unit
        const val TYPE_TEMPERATURE = R.string.sport_tag_current_temperature
        const val TYPE_USER_PROFILE = R.string.device_common_profile_personal
        const val TYPE_BIKE_PROFILE = R.string.device_common_profile_bike
        const val TYPE_SUPPORT = R.string.st_support

        const val TYPE_LANGUAGE = R.string.device_sprint_settings_language
        const val TYPE_TIMEZONE = R.string.device_sprint_settings_sync_time_zone

        const val TYPE_ROUTEBOOK = R.string.route_book_list_title

        /**
         * Signed two-digit hour strings from -12 to +14 in one-hour steps, 27 entries, so index 12
         * holds +00; minsArray adds quarter-hour minute parts.
         */
        val hoursArray = arrayOf("-12", "-11", "-10", "-09", "-08", "-07", "-06", "-05", "-04", "-03", "-02", "-01",
                "+00", "+01", "+02", "+03", "+04", "+05", "+06", "+07", "+08", "+09", "+10",
                "+11", "+12", "+13", "+14")

        val minsArray = arrayOf("00", "15", "30", "45")

        /**
         * Type the support list was last built for; it starts at 0, which never equals an accepted
         * type, so the first valid call always rebuilds the list.
         */
        private var deviceType = 0

        private val supportList = ArrayList<Int>()

        private var deviceModel: String = ""

        private val XOSSG_N5_SUPPORT_ARRAY = intArrayOf(TYPE_USER_PROFILE,
                TYPE_BACKLIGHT,
                TYPE_KEYTONE,
                TYPE_AUTO_PAUSE)

        private val XOSSG_N6_SUPPORT_ARRAY = intArrayOf(TYPE_USER_PROFILE,
                TYPE_BIKE_PROFILE,
                TYPE_BACKLIGHT,
                TYPE_KEYTONE,
                TYPE_AUTO_PAUSE)

        private val XOSSG_N7_SUPPORT_ARRAY = intArrayOf(TYPE_USER_PROFILE,
                TYPE_BACKLIGHT,
                TYPE_UNITS,
                TYPE_KEYTONE,
                TYPE_AUTO_PAUSE,
                TYPE_TEMPERATURE)

        private val XOSSG_N8_SUPPORT_ARRAY = intArrayOf(TYPE_USER_PROFILE,
                TYPE_BIKE_PROFILE,
                TYPE_BACKLIGHT, TYPE_UNITS,
                TYPE_KEYTONE,
                TYPE_AUTO_PAUSE,
                TYPE_TEMPERATURE)

        private val CYCPLUS_SUPPORT_ARRAY = intArrayOf(TYPE_SUPPORT)

        private fun checkDeviceSupportData(type: Int, model: String?) {
            // 0 is the unknown device type
            if (type == 0 || model == null) {
                // Returning here leaves the previous support list in place, so isSupport answers
                // from whatever was built last.
                Logger.warn("deviceType", "type == TYPE_UNKNOW || deviceModel == null")
                return
            }

            // 数据已经更新直接返回
            if (deviceType == type && deviceModel == model && !supportList.isEmpty()) {
                Logger.debug("deviceType", "type == $deviceType")
                return
            }

            // 更新新的支持列表
            makeSupportList(type, model)
        }

        private fun checkIsSupport(type: Int): Boolean {
            if (supportList.isEmpty()) {
                return false
            }

            return supportList.contains(type)
        }

        private fun makeSupportList(type: Int, model: String?) {
            // The list is cleared first, so any type other than 16, or a model that is null, empty
            // or matches none of N5 to N8, leaves it empty and every isSupport call returns false.
            // Example: type 16 with the N7 model supports TYPE_UNITS, while N5 does not.
            supportList.clear()
            // 16 is the XOSS G device type
            if (type == 16) {
                if (model != null && model.isNotEmpty()) {
                    // The model is lowercased with Locale.ROOT before matching, so the result does
                    // not depend on the device locale.
                    when (model.lowercase(Locale.ROOT)) {
                        XossModelUtil.XossGSerial.N5.model -> {
                            supportList.addAll(XOSSG_N5_SUPPORT_ARRAY.asList())
                        }

                        XossModelUtil.XossGSerial.N6.model -> {
                            supportList.addAll(XOSSG_N6_SUPPORT_ARRAY.asList())
                        }

                        XossModelUtil.XossGSerial.N7.model -> {
                            supportList.addAll(XOSSG_N7_SUPPORT_ARRAY.asList())
                        }

                        XossModelUtil.XossGSerial.N8.model -> {
                            supportList.addAll(XOSSG_N8_SUPPORT_ARRAY.asList())
                        }
                    }
                }
            }
            deviceType = type
        }


        fun isSupport(type: Int, model: String?, setting: Int): Boolean {
            checkDeviceSupportData(type, model)
            return checkIsSupport(setting)
        }
    }
}
