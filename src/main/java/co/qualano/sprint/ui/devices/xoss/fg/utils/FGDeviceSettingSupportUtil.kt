/*
 * Answers whether a device type shows a setting, using string resource ids as the item ids. The
 * first isSupport call for a type builds supportList from that type's array and records the type
 * in deviceType. Later calls with the same type reuse the list. A different type, or an empty
 * list, triggers a rebuild. This state lives in the companion object and is shared by every
 * caller.
 */
package co.qualano.sprint.ui.devices.xoss.fg.utils

import co.qualano.sprint.R
import logging.Logger

class FGDeviceSettingSupportUtil {
    companion object {
        /**
         * Each item id is a string resource id, compared as a plain Int in the lists.
         */
        const val TYPE_SUPPORT = R.string.st_support
        const val TYPE_TIMEZONE = R.string.device_sprint_settings_sync_time_zone
        const val TYPE_USER_PROFILE = R.string.device_common_profile_personal
        const val TYPE_BIKE_PROFILE = R.string.device_common_profile_bike
        const val TYPE_BACKLIGHT = R.string.device_sprint_settings_backlight
        const val TYPE_LANGUAGE = R.string.device_sprint_settings_language
        const val TYPE_UNITS = R.string.device_settings_unit
        const val TYPE_KEYTONE = R.string.device_settings_key_tone
        const val TYPE_AUTO_PAUSE = R.string.st_auto_pause
        const val TYPE_ROUTEBOOK = R.string.route_book_list_title
        const val TYPE_MAP = R.string.device_sprint_title_map

        private val SPRINT_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_LANGUAGE,
            TYPE_UNITS,
            TYPE_TIMEZONE,
            TYPE_ROUTEBOOK,
            TYPE_SUPPORT,
            TYPE_MAP,
        )
        private val XOSSG_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_UNITS,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SUPPORT,
            TYPE_TIMEZONE,
        )
        /**
         * This list is empty, so types 17 and 26 leave supportList empty. Every later call for
         * them rebuilds the list and returns false.
         */
        private val CYCPLUS_SUPPORT_ARRAY = intArrayOf(
        )
        private val COOSPO_SUPPORT_ARRAY = intArrayOf(
            TYPE_BACKLIGHT,
            TYPE_LANGUAGE,
            TYPE_KEYTONE,
            TYPE_UNITS,
            TYPE_TIMEZONE
        )

        /**
         * TYPE_KEYTONE and TYPE_UNITS each appear twice here, which does not change the contains
         * result.
         */
        private val CHILEAF_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_UNITS,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_KEYTONE,
            TYPE_LANGUAGE,
            TYPE_UNITS,
            TYPE_TIMEZONE
        )

        // 0 is the unknown device type
        private var deviceType = 0
        /**
         * Holds the cached ids for deviceType. It is replaced only by makeSupportList.
         */
        private val supportList = ArrayList<Int>()

        /**
         * A type of 0 only logs a warning and leaves the cache alone, so isSupport(0, item)
         * answers from whichever type was loaded last.
         */
        private fun checkDeviceSupportData(type: Int) {
            if (type == 0) {
                Logger.warn("deviceType", "type == TYPE_UNKNOW")
            } else if (deviceType != type || supportList.isEmpty()) {
                makeSupportList(type)
            } else {
                Logger.debug("deviceType", "type == $deviceType")
            }
        }

        private fun checkIsSupport(type: Int): Boolean {
            // This returns false for an empty list before any lookup. That covers unknown types
            // and the empty CYCPLUS list.
            return if (supportList.isEmpty()) {
                false
            } else {
                supportList.contains(type)
            }
        }

        // Device product types: 13 sprint, 16 XOSS G series, 17/26 CYCPLUS, 18/19 COOSPO, 27 CHILEAF
        private fun makeSupportList(type: Int) {
            // Clearing first keeps the previous type's ids from mixing into the new list. An
            // unlisted type leaves the list empty, but deviceType is still updated below.
            supportList.clear()
            when (type) {
                13 -> {
                    supportList.addAll(SPRINT_SUPPORT_ARRAY.asList())
                }
                16 -> {
                    supportList.addAll(XOSSG_SUPPORT_ARRAY.asList())
                }
                17, 26 -> {
                    supportList.addAll(CYCPLUS_SUPPORT_ARRAY.asList())
                }
                27 -> {
                    supportList.addAll(CHILEAF_SUPPORT_ARRAY.asList())
                }
                18, 19 -> {
                    supportList.addAll(COOSPO_SUPPORT_ARRAY.asList())
                }
                else -> {

                }
            }
            deviceType = type
        }

        /**
         * Example: isSupport(18, TYPE_LANGUAGE) loads the COOSPO list and returns true, while
         * isSupport(18, TYPE_USER_PROFILE) returns false.
         */
        fun isSupport(type: Int, item: Int): Boolean {
            checkDeviceSupportData(type)
            return checkIsSupport(item)
        }
    }
}
