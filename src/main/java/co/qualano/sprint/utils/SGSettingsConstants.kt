/*
 * Groups device and account settings as enums, each pairing a stored code with a string resource,
 * display text or file extension. Every companion lookup scans values() in declaration order and
 * returns the first constant whose field equals the argument, or null when none does. Callers must
 * handle unknown codes. Some enums also map back from a resource id or display name, so a chosen
 * label can be turned back into its code.
 */
package co.qualano.sprint.utils

import androidx.annotation.StringRes

import co.qualano.sprint.R

object SGSettingsConstants {
    /**
     * 单位设置
     */
    enum class UnitTypeDef(val type : Int, @StringRes val unitNameId : Int) {
        // 公制
        TYPE_METRIC(0, R.string.device_sprint_settings_unit_metric),

        // 英制
        TYPE_IMPERIAL(1, R.string.device_sprint_settings_unit_british);

        companion object {
            /**
             * Maps a stored unit code to its constant: 0 gives TYPE_METRIC, 1 gives TYPE_IMPERIAL,
             * and any other value, such as 2, gives null.
             */
            fun from(type : Int) : UnitTypeDef? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }

            /**
             * Compares resource ids, not translated text, so the lookup works in any locale.
             */
            fun fromName(@StringRes unitNameId : Int) : UnitTypeDef? {
                for (it in values()) {
                    if (it.unitNameId == unitNameId) {
                        return it;
                    }
                }

                return null;
            }
        }
    }

    /**
     * 温度单位
     */
    enum class TemperatureUnitTypeDef(val type : Int, val typeStr : String) {
        // 摄氏度 ℃
        TYPE_C(0, "°C"),

        // 华氏度 ℉
        TYPE_F(1, "°F");

        companion object {
            /**
             * typeStr is only the symbol shown beside a value and plays no part in this lookup.
             */
            fun from(type : Int) : TemperatureUnitTypeDef? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }
        }
    }

    /**
     * 时间格式化
     */
    enum class TimeformatterTypeDef(val type : Int) {
        // 24小时
        TYPE_24H(0),

        // 12小时
        TYPE_12H(1);

        companion object {
            /**
             * Any stored value other than 0 or 1 yields null rather than a default format.
             */
            fun from(type : Int) : TimeformatterTypeDef? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }
        }
    }

    /**
     * 性别
     */
    enum class UserGenderTypeDef(val type : Int, @StringRes val typeStrId : Int) {
        // 女
        TYPE_FEMALE(0, R.string.gender_female),

        // 男
        TYPE_MALE(1, R.string.gender_male);

        companion object {
            /**
             * Female is 0 and male is 1, so an unset code such as -1 yields null.
             */
            fun from(type : Int) : UserGenderTypeDef? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }
        }
    }

    /**
     * 按键音
     */
    enum class KeyToneTypeDef(val type : Boolean, @StringRes val typeStrId : Int) {
        // 开
        TYPE_ON(true, R.string.device_sprint_settings_backlight_turn_on),

        // 关
        TYPE_OFF(false, R.string.device_sprint_settings_turn_off);

        companion object {
            /**
             * The two constants cover both Boolean values, so this never returns null.
             */
            fun from(type : Boolean) : KeyToneTypeDef? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }
        }
    }

    /**
     * 背光
     */
    enum class BacklightTypeDef(val type : Int, @StringRes val typeStrId : Int) {
        /**
         * Backlight codes run from 0 to 2 in declaration order, so from(3) returns null.
         */
        TYPE_AUTO(0, R.string.st_auto),
        TYPE_ALWAYS_ON(1, R.string.device_sprint_settings_backlight_always),

        // 关
        TYPE_OFF(2, R.string.device_sprint_settings_backlight_turn_off);

        companion object {
            fun from(type : Int) : BacklightTypeDef? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }
        }
    }

    /**
     * 自动覆写
     */
    enum class OverWriteTypeDef(val type : Int) {
        TYPE_AUTO(0),

        TYPE_OFF(1);

        companion object {
            fun from(type : Int) : OverWriteTypeDef? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }
        }
    }

    /**
     * 语言i18n
     */
    enum class Languagei18n(val type : String, val localeName : String) {
        /**
         * type holds a lowercase language tag, with a region for the two Chinese scripts, and
         * localeName is each language written in itself.
         */
        TYPE_English("en", "English"),
        TYPE_Korean("ko", "한국어"),
        TYPE_Japanese("ja", "日本語"),
        TYPE_Chinese("zh-cn", "简体中文"),
        TYPE_ChineseTaiwan("zh-tw", "繁體中文");

        companion object {
            /**
             * The match is case-sensitive, so "zh-CN" returns null; callers must pass the exact
             * lowercase tag.
             */
            fun fromType(type : String) : Languagei18n? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }

            /**
             * Matches the native display name, so a label picked from a list of localeName values
             * maps back to its constant.
             */
            fun fromLocalName(localeName : String) : Languagei18n? {
                for (it in values()) {
                    if (it.localeName == localeName) {
                        return it;
                    }
                }

                return null;
            }
        }
    }

    /**
     * 自动暂停
     */
    enum class AutoPauseTypeDef(val type : Int, @StringRes val typeStrId : Int) {
        // 开
        TYPE_ON(0, R.string.st_on),

        // 关
        TYPE_OFF(1, R.string.device_sprint_settings_turn_off);

        companion object {
            /**
             * Unlike KeyToneTypeDef, on is code 0 and off is code 1, so from(0) returns TYPE_ON.
             */
            fun from(type : Int) : AutoPauseTypeDef? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }

            /**
             * Looks up by string resource id, so an id not declared here, such as
             * R.string.gender_male, returns null.
             */
            fun fromId(@StringRes typeId : Int) : AutoPauseTypeDef? {
                for (it in values()) {
                    if (it.typeStrId == typeId) {
                        return it;
                    }
                }

                return null;
            }
        }
    }

    /**
     * 装备类型
     */
    enum class GearType(val type : String) {
        Bike("bike"),
        Helmet("helmet"),
        /**
         * The constant is named footwar but its string is "footwear", so from("footwear") returns
         * footwar.
         */
        footwar("footwear"),
        light("light");

        companion object {
            fun from(type : String) : GearType? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }
        }
    }


    /**
     * 账户平台
     */
    enum class UserPlatformString(val type : String) {
        TYPE_XOSS("XOSS"),
        TYPE_EVROLIO("EVROLIO");

        companion object {
            /**
             * The strings are upper case and compared exactly, so a lower-case spelling returns
             * null.
             */
            fun from(type : String) : UserPlatformString? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }
        }
    }

    /**
     * 路线类型
     */

    enum  class RouteTypeString(val type : String) {
        /**
         * Each type string equals its constant name; the trailing comma after each argument is
         * allowed and changes nothing.
         */
        Cycling("Cycling" , ),
        Walking("Walking" , ),
        Hiking("Hiking" , );

        companion object {
            /**
             * This matches valueOf by name but returns null instead of throwing for an unknown
             * string.
             */
            fun from(type : String) : RouteTypeString? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }
        }
    }

    /**
     * 文件类型
     */
    enum  class FileType(val type : String) {
        TYPE_FIT("fit"),
        /**
         * A route file uses the short extension "ro".
         */
        TYPE_ROUTE("ro"),
        TYPE_MAP("map"),
        TYPE_JSON("json");

        companion object {
            /**
             * Takes the extension without a dot: "fit" gives TYPE_FIT, while ".fit" or "FIT"
             * returns null.
             */
            fun from(type : String) : FileType? {
                for (it in values()) {
                    if (it.type == type) {
                        return it;
                    }
                }

                return null;
            }
        }
    }
}
