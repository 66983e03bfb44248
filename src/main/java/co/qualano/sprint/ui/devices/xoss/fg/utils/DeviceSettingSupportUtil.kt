/*
 * Decides which setting items a device exposes from its product type and, for the XOSS G series,
 * from its serial. Each setting has an Int id. Each model has a fixed array of those ids, and
 * findSupportList picks one array per type and serial. isSupport then checks whether that array
 * contains the requested id. Nothing is cached, so each call resolves the array again.
 */
package co.qualano.sprint.ui.devices.xoss.fg.utils

import co.qualano.sprint.utils.XossModelUtil

class DeviceSettingSupportUtil {
    companion object {
        /**
         * The ids are matched by value through contains, so each one must stay distinct. Their
         * values do not follow declaration order, for example 19, 26, 30, 24, 21, 20, 22.
         */
        const val TYPE_USER_PROFILE = 1
        const val TYPE_BIKE_PROFILE = 2
        const val TYPE_BACKLIGHT = 3
        const val TYPE_LANGUAGE = 4
        const val TYPE_UNITS = 5
        const val TYPE_KEYTONE = 6
        const val TYPE_AUTO_PAUSE = 7
        const val TYPE_ROUTEBOOK = 8
        const val TYPE_TEMPERATURE = 9
        const val TYPE_MAP = 10
        const val TYPE_SYNC_GUIDE = 19

        //X_KEY
        const val TYPE_X_KEY_SETTING = 26
        //Lap
        const val TYPE_SETTING_LAP = 30
        //Reset all
        const val TYPE_SETTING_RESET_ALL = 24
        //Data Layout
        const val TYPE_DATA_LAYOUT = 21
        //Gen 2 Setting
        const val TYPE_GEN_2_SETTING = 20
        //SETTING SYNC Time zone
        const val TYPE_SETTING_SYNC_TIME_ZONE = 22

        const val TYPE_GNSS_SYNC = 12
        const val TYPE_SLIDE_STOP_RECORD = 13

        /**
         * Sub-items of the user profile get their own ids, so one field such as FTP can be
         * supported on a model that lacks another. CYCPLUS, for example, lists these ids without
         * TYPE_USER_PROFILE itself.
         */
        const val TYPE_USER_PROFILE_MAX_HR = 14
        const val TYPE_USER_PROFILE_LTHR = 15
        const val TYPE_USER_PROFILE_FTP = 16
        const val TYPE_USER_PROFILE_ALARM_HR = 17
        const val TYPE_USER_PROFILE_HEIGHT = 18

        /**
         * Time zone hours as signed two-digit strings from -12 to +14, 27 entries in total. Index
         * i stands for i - 12 hours, so index 12 is "+00" and index 20 is "+08".
         */
        val hoursArray = arrayOf(
            "-12",
            "-11",
            "-10",
            "-09",
            "-08",
            "-07",
            "-06",
            "-05",
            "-04",
            "-03",
            "-02",
            "-01",
            "+00",
            "+01",
            "+02",
            "+03",
            "+04",
            "+05",
            "+06",
            "+07",
            "+08",
            "+09",
            "+10",
            "+11",
            "+12",
            "+13",
            "+14"
        )
        /**
         * Minute part of a time zone offset, in quarter-hour steps. For example, "+05" from
         * hoursArray can pair with "30" here.
         */
        val minsArray = arrayOf("00", "15", "30", "45")

        /**
         * This is the list for product type 13. Order inside any support array does not matter,
         * because isSupport only tests membership.
         */
        private val SPRINT_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_LANGUAGE,
            TYPE_UNITS,
            TYPE_ROUTEBOOK,
            TYPE_MAP,
            TYPE_SYNC_GUIDE,
            TYPE_DATA_LAYOUT,
            TYPE_SETTING_SYNC_TIME_ZONE,

            TYPE_USER_PROFILE_MAX_HR,
            TYPE_USER_PROFILE_LTHR,
            TYPE_USER_PROFILE_FTP,
            TYPE_USER_PROFILE_ALARM_HR,
            TYPE_USER_PROFILE_HEIGHT,

            TYPE_SETTING_RESET_ALL
        )
        /**
         * The N1 list is also returned when the serial does not resolve to any XossGSerial, that
         * is, when from returns null.
         */
        private val XOSSG_N1_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SYNC_GUIDE,
            TYPE_SETTING_SYNC_TIME_ZONE
        )
        /**
         * This equals the N1 list plus TYPE_USER_PROFILE_ALARM_HR.
         */
        private val XOSSG_N2_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SYNC_GUIDE,
            TYPE_SETTING_SYNC_TIME_ZONE,
            TYPE_USER_PROFILE_ALARM_HR
        )
        /**
         * This equals the N2 list plus TYPE_UNITS.
         */
        private val XOSSG_N3_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_UNITS,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SYNC_GUIDE,
            TYPE_SETTING_SYNC_TIME_ZONE,
            TYPE_USER_PROFILE_ALARM_HR
        )

        /**
         * This equals the N3 list without TYPE_USER_PROFILE_ALARM_HR.
         */
        private val XOSSG_N4_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_UNITS,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SYNC_GUIDE,
            TYPE_SETTING_SYNC_TIME_ZONE,
        )

        /**
         * Unlike N1 to N4, this list has no bike profile, units, sync guide or time zone entries.
         * It adds slide-stop, Gen 2, data layout, height and reset-all instead.
         */
        private val XOSSG_N5_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SLIDE_STOP_RECORD,
            TYPE_GEN_2_SETTING,
            TYPE_DATA_LAYOUT,
            TYPE_USER_PROFILE_HEIGHT,
            TYPE_SETTING_RESET_ALL
        )

        private val XOSSG_N6_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_GNSS_SYNC,
            TYPE_SLIDE_STOP_RECORD,
            TYPE_GEN_2_SETTING,
            TYPE_DATA_LAYOUT,
            TYPE_USER_PROFILE_MAX_HR,
            TYPE_USER_PROFILE_LTHR,
            TYPE_USER_PROFILE_ALARM_HR,
            TYPE_USER_PROFILE_HEIGHT,
            TYPE_SETTING_RESET_ALL
        )

        private val XOSSG_N7_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_UNITS,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_TEMPERATURE,
            TYPE_SLIDE_STOP_RECORD,
            TYPE_GEN_2_SETTING,
            TYPE_DATA_LAYOUT,
            TYPE_SETTING_SYNC_TIME_ZONE,
            TYPE_USER_PROFILE_HEIGHT,
            TYPE_SETTING_RESET_ALL
        )


        private val XOSSG_N8_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_UNITS,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_TEMPERATURE,
            TYPE_GNSS_SYNC,
            TYPE_SLIDE_STOP_RECORD,
            TYPE_GEN_2_SETTING,
            TYPE_DATA_LAYOUT,
            TYPE_SETTING_SYNC_TIME_ZONE,

            TYPE_USER_PROFILE_MAX_HR,
            TYPE_USER_PROFILE_LTHR,
            TYPE_USER_PROFILE_ALARM_HR,
            TYPE_USER_PROFILE_HEIGHT,

            TYPE_SETTING_RESET_ALL,
        )
        private val X_LAB_N9_SUPPORT_ARRAY = intArrayOf(
            TYPE_DATA_LAYOUT,

            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,

            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_UNITS,
            TYPE_GEN_2_SETTING,
            TYPE_SETTING_SYNC_TIME_ZONE,

            TYPE_USER_PROFILE_MAX_HR,
            TYPE_USER_PROFILE_LTHR,
            TYPE_USER_PROFILE_FTP,
            TYPE_USER_PROFILE_ALARM_HR,
            TYPE_USER_PROFILE_HEIGHT,

            TYPE_SETTING_RESET_ALL
        )

        private val BATCH_ROAD_N10_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SLIDE_STOP_RECORD,
            TYPE_GEN_2_SETTING,

            TYPE_USER_PROFILE_HEIGHT,
            TYPE_SETTING_RESET_ALL,

            TYPE_DATA_LAYOUT,
        )

        private val XOSSG_N11_SUPPORT_ARRAY = intArrayOf(
            TYPE_BIKE_PROFILE,
            TYPE_DATA_LAYOUT,
            TYPE_GNSS_SYNC,
            TYPE_USER_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SLIDE_STOP_RECORD,
            TYPE_GEN_2_SETTING,
            TYPE_USER_PROFILE_HEIGHT,
            TYPE_SETTING_RESET_ALL,
        )

        /**
         * TYPE_USER_PROFILE_HEIGHT appears twice in this list. A duplicate has no effect on the
         * contains check in isSupport.
         */
        private val XOSSG_N12_SUPPORT_ARRAY = intArrayOf(
            TYPE_BIKE_PROFILE,
            TYPE_X_KEY_SETTING,
            TYPE_SETTING_LAP,
            TYPE_DATA_LAYOUT,
            TYPE_GNSS_SYNC,
            TYPE_USER_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SLIDE_STOP_RECORD,
            TYPE_GEN_2_SETTING,
            TYPE_USER_PROFILE_HEIGHT,
            TYPE_USER_PROFILE_MAX_HR,
            TYPE_USER_PROFILE_LTHR,
            TYPE_USER_PROFILE_FTP,
            TYPE_USER_PROFILE_ALARM_HR,
            TYPE_USER_PROFILE_HEIGHT,
            TYPE_SETTING_RESET_ALL,
        )

        private val XOSSG_N13_SUPPORT_ARRAY = intArrayOf(
            TYPE_BIKE_PROFILE,
            TYPE_DATA_LAYOUT,
            TYPE_GNSS_SYNC,
            TYPE_USER_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SLIDE_STOP_RECORD,
            TYPE_GEN_2_SETTING,
            TYPE_USER_PROFILE_HEIGHT,
            TYPE_SETTING_RESET_ALL,
        )

        /**
         * These entries are the same as N12's. Because they are separate arrays, editing one list
         * does not change the other.
         */
        private val XOSSG_N14_SUPPORT_ARRAY = intArrayOf(
            TYPE_BIKE_PROFILE,
            TYPE_X_KEY_SETTING,
            TYPE_SETTING_LAP,
            TYPE_DATA_LAYOUT,
            TYPE_GNSS_SYNC,
            TYPE_USER_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SLIDE_STOP_RECORD,
            TYPE_GEN_2_SETTING,
            TYPE_USER_PROFILE_HEIGHT,
            TYPE_USER_PROFILE_MAX_HR,
            TYPE_USER_PROFILE_LTHR,
            TYPE_USER_PROFILE_FTP,
            TYPE_USER_PROFILE_ALARM_HR,
            TYPE_USER_PROFILE_HEIGHT,
            TYPE_SETTING_RESET_ALL,
        )

        private val X_LAB_N15_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,

            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SLIDE_STOP_RECORD,
            TYPE_GEN_2_SETTING,
            TYPE_DATA_LAYOUT,

            TYPE_USER_PROFILE_HEIGHT,
            TYPE_SETTING_RESET_ALL
        )

        /**
         * This is the list for product type 28. It is a superset of the settings found across the
         * other lists, apart from route book, map, sync guide, X key and lap.
         */
        private val XOSS_NAV_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BIKE_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_UNITS,
            TYPE_KEYTONE,
            TYPE_LANGUAGE,
            TYPE_AUTO_PAUSE,
            TYPE_TEMPERATURE,
            TYPE_GNSS_SYNC,
            TYPE_SLIDE_STOP_RECORD,
            TYPE_GEN_2_SETTING,
            TYPE_DATA_LAYOUT,
            TYPE_SETTING_SYNC_TIME_ZONE,
            TYPE_USER_PROFILE_MAX_HR,
            TYPE_USER_PROFILE_LTHR,
            TYPE_USER_PROFILE_FTP,
            TYPE_USER_PROFILE_ALARM_HR,
            TYPE_USER_PROFILE_HEIGHT,
            TYPE_SETTING_RESET_ALL
        )

        private val ROCK_BROS_R1_SUPPORT_ARRAY = intArrayOf(
            TYPE_USER_PROFILE,
            TYPE_BACKLIGHT,
            TYPE_KEYTONE,
            TYPE_AUTO_PAUSE,
            TYPE_SLIDE_STOP_RECORD,
            TYPE_GEN_2_SETTING,

            TYPE_USER_PROFILE_HEIGHT,
            TYPE_SETTING_RESET_ALL,

            TYPE_SETTING_SYNC_TIME_ZONE,
        )

        /**
         * No TYPE_USER_PROFILE entry appears here, so only the listed profile sub-items report as
         * supported for types 17 and 26.
         */
        private val CYCPLUS_SUPPORT_ARRAY = intArrayOf(

            TYPE_SYNC_GUIDE,
            TYPE_SETTING_SYNC_TIME_ZONE,

            TYPE_USER_PROFILE_MAX_HR,
            TYPE_USER_PROFILE_LTHR,
            TYPE_USER_PROFILE_FTP,
            TYPE_USER_PROFILE_ALARM_HR,
            TYPE_USER_PROFILE_HEIGHT,

            TYPE_SETTING_RESET_ALL
        )
        /**
         * TYPE_KEYTONE appears twice in this list, which does not change any isSupport result.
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

            TYPE_SYNC_GUIDE,
            TYPE_SETTING_SYNC_TIME_ZONE,

            TYPE_USER_PROFILE_MAX_HR,
            TYPE_USER_PROFILE_LTHR,
            TYPE_USER_PROFILE_FTP,
            TYPE_USER_PROFILE_ALARM_HR,
            TYPE_USER_PROFILE_HEIGHT,

            TYPE_SETTING_RESET_ALL
        )

        // Device product types: 13 sprint, 16 XOSS G series, 17/26 CYCPLUS, 27 CHILEAF, 28 XOSS NAV
        @JvmStatic
        private fun findSupportList(type: Int, serial: String? = ""): IntArray? {
            // Picks the array by product type. Any type not listed falls to else and returns null,
            // which isSupport turns into false. The serial is only read for type 16.
            return when (type) {
                13 -> {
                    SPRINT_SUPPORT_ARRAY
                }

                16 -> {
                    // This when has no else branch, so the compiler needs a branch for every
                    // XossGSerial value and for null. Adding a serial to that enum means adding a
                    // branch here.
                    when (XossModelUtil.XossGSerial.from(serial)) {
                        XossModelUtil.XossGSerial.N1 -> {
                            XOSSG_N1_SUPPORT_ARRAY
                        }
                        XossModelUtil.XossGSerial.N2 -> {
                            XOSSG_N2_SUPPORT_ARRAY
                        }
                        XossModelUtil.XossGSerial.N3 -> {
                            XOSSG_N3_SUPPORT_ARRAY
                        }
                        XossModelUtil.XossGSerial.N4 -> {
                            XOSSG_N4_SUPPORT_ARRAY
                        }
                        XossModelUtil.XossGSerial.N5 -> {
                            XOSSG_N5_SUPPORT_ARRAY
                        }
                        XossModelUtil.XossGSerial.N6 -> {
                            XOSSG_N6_SUPPORT_ARRAY
                        }
                        XossModelUtil.XossGSerial.N7 -> {
                            XOSSG_N7_SUPPORT_ARRAY
                        }
                        XossModelUtil.XossGSerial.N8 -> {
                            XOSSG_N8_SUPPORT_ARRAY
                        }
                        XossModelUtil.XossGSerial.N11 -> {
                            XOSSG_N11_SUPPORT_ARRAY
                        }
                        XossModelUtil.XossGSerial.N12 -> {
                            XOSSG_N12_SUPPORT_ARRAY
                        }
                        XossModelUtil.XossGSerial.N13 -> {
                            XOSSG_N13_SUPPORT_ARRAY
                        }
                        XossModelUtil.XossGSerial.N14 -> {
                            XOSSG_N14_SUPPORT_ARRAY
                        }
                        // A serial that from maps to null falls back to the N1 list rather than to
                        // no support.
                        null -> {
                            XOSSG_N1_SUPPORT_ARRAY
                        }
                    }
                }

                // Types 17 and 26 share one list, so a change to it affects both.
                17, 26 -> {
                    CYCPLUS_SUPPORT_ARRAY
                }
                27 -> {
                    CHILEAF_SUPPORT_ARRAY
                }
                28 -> {
                    XOSS_NAV_SUPPORT_ARRAY

                }

                else -> null
            }
        }

        @JvmStatic
        fun isSupport(deviceType: Int, serial: String?, item: Int): Boolean {
            // Worked examples: isSupport(13, null, TYPE_MAP) finds 10 in the Sprint list and
            // returns true. A type-16 serial resolving to N5 with TYPE_BIKE_PROFILE returns false.
            // isSupport(99, …) gets null and returns false.
            return findSupportList(deviceType, serial)?.let {
                it.contains(item)
            } ?: false
        }
    }
}
