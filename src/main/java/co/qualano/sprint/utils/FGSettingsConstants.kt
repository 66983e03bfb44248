/*
 * Maps the numeric, boolean and string codes for device settings, user profile, files, routes,
 * platforms and gear onto enum constants, some carrying a display string or a string resource id.
 * Every companion lookup scans values() in declaration order and returns the first constant whose
 * field equals the argument, or null when none does, so callers need a fallback for unknown codes.
 * Code and label lookups run in opposite directions over the same pairs: UnitTypeDef.from(1) gives
 * TYPE_IMPERIAL, and fromName with its unitNameId gives it back.
 */
package co.qualano.sprint.utils

import co.qualano.sprint.R

object FGSettingsConstants {

    /**
     * Pairs a stored language code with the name of that language in its own script.
     */
    enum class LanguageTypeDef(val type: Int, val localeName: String) {
        TYPE_Chinese(0, "简体中文"),
        TYPE_English(1, "English");

        companion object {
            /**
             * fromType(1) is TYPE_English, and any code other than 0 or 1 yields null.
             */
            fun fromType(type: Int): LanguageTypeDef? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }

            /**
             * Matches the display name exactly and case-sensitively: "English" gives TYPE_English
             * while "english" gives null.
             */
            fun fromLocalName(localeName: String): LanguageTypeDef? {
                for (value in values()) {
                    if (value.localeName == localeName) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * unitNameId is an Android string resource id for the label, not the text itself, so it must
     * be resolved through a Context before being shown.
     */
    enum class UnitTypeDef(val type: Int, val unitNameId: Int) {
        TYPE_METRIC(0, R.string.device_sprint_settings_unit_metric),//公制
        TYPE_IMPERIAL(1, R.string.device_sprint_settings_unit_british);//英制

        companion object {
            fun from(type: Int): UnitTypeDef? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }

            /**
             * Reverse lookup from a label resource id to its unit; any id other than the two unit
             * strings yields null.
             */
            fun fromName(unitNameId: Int): UnitTypeDef? {
                for (value in values()) {
                    if (value.unitNameId == unitNameId) {
                        return value
                    }
                }
                return null
            }
        }
    }

    enum class TimeformatterTypeDef(val type: Int) {
        TYPE_24H(0),
        TYPE_12H(1);

        companion object {
            fun from(type: Int): TimeformatterTypeDef? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * typeStr is the unit symbol including the degree sign, so 21 followed by TYPE_C.typeStr reads
     * 21°C.
     */
    enum class TemperatureUnitTypeDef(val type: Int, val typeStr: String) {
        TYPE_C(0, "°C"),//摄氏度
        TYPE_F(1, "°F");//华氏度

        companion object {
            fun from(type: Int): TemperatureUnitTypeDef? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }
        }
    }

    enum class OverWriteTypeDef(val type: Int) {
        TYPE_AUTO(0),
        TYPE_OFF(1);

        companion object {
            fun from(type: Int): OverWriteTypeDef? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * Three backlight codes, 0 to 2, each with a label resource; from(3) or a negative code
     * returns null.
     */
    enum class BacklightTypeDef(val type: Int, val typeStrId: Int) {
        TYPE_AUTO(0, R.string.st_auto),
        TYPE_ALWAYS_ON(1, R.string.device_sprint_settings_backlight_always),
        TYPE_OFF(2, R.string.device_sprint_settings_backlight_turn_off);

        companion object {
            fun from(type: Int): BacklightTypeDef? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * Keyed by Boolean, so from covers both possible inputs and never returns null despite its
     * nullable type.
     */
    enum class KeyToneTypeDef(val type: Boolean, val typeStrId: Int) {
        TYPE_ON(true, R.string.device_sprint_settings_backlight_turn_on),
        TYPE_OFF(false, R.string.device_sprint_settings_turn_off);

        companion object {
            fun from(type: Boolean): KeyToneTypeDef? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }
        }
    }

    enum class AutoPauseTypeDef(val type: Boolean, val typeStrId: Int) {
        TYPE_ON(true, R.string.st_on),
        TYPE_OFF(false, R.string.device_sprint_settings_turn_off);

        companion object {
            fun from(type: Boolean): AutoPauseTypeDef? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }

            /**
             * Unlike from, which always finds a constant, this can return null for any resource id
             * other than the two labels.
             */
            fun fromId(typeStrId: Int): AutoPauseTypeDef? {
                for (value in values()) {
                    if (value.typeStrId == typeStrId) {
                        return value
                    }
                }
                return null
            }
        }
    }

    enum class UserGenderTypeDef(val type: Int, val typeStrId: Int) {
        TYPE_MALE(0, R.string.gender_male),
        TYPE_FEMALE(1, R.string.gender_female);

        companion object {
            fun from(type: Int): UserGenderTypeDef? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * @param type 文件类型
     */
    enum class FileType(val type: String) {
        /**
         * 运动记录
         */
        TYPE_FIT("fit"),

        /**
         * 导航文件
         */
        TYPE_ROUTE("ro"),
        TYPE_MAP("map"),
        TYPE_JSON("json");

        companion object {
            /**
             * Compares the whole string exactly, so "FIT" or a value with a leading dot returns
             * null.
             */
            fun from(type: String): FileType? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * The codes equal the constant names, and matching is case-sensitive, so from("Cycling")
     * returns Cycling but from("cycling") returns null.
     */
    enum class RouteTypeString(val type: String) {
        Cycling("Cycling"),
        Walking("Walking"),
        Hiking("Hiking");

        companion object {
            fun from(type: String): RouteTypeString? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }
        }
    }

    enum class UserPlatformString(val type: String) {
        TYPE_XOSS("XOSS"),
        TYPE_EVROLIO("EVROLIO");

        companion object {
            fun from(type: String): UserPlatformString? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * Constant footwar carries the code "footwear", so from("footwear") returns it and
     * from("footwar") returns null.
     */
    enum class GearType(val type: String) {
        Bike("bike"),
        Helmet("helmet"),
        footwar("footwear"),
        light("light");

        companion object {
            fun from(type: String): GearType? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * Holds the same codes and names as LanguageTypeDef but is a separate type, so converting
     * between the two goes through type or localeName.
     */
    enum class Language(val type: Int, val localeName: String) {
        TYPE_Chinese(0, "简体中文"),
        TYPE_English(1, "English");

        companion object {
            fun fromType(type: Int): Language? {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }
                return null
            }

            fun fromLocalName(localeName: String): Language? {
                for (value in values()) {
                    if (value.localeName == localeName) {
                        return value
                    }
                }
                return null
            }
        }
    }
}
