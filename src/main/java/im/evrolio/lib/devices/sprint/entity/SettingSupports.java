/*
 * Key names shared by the device JSON and the supports map that PersonalSettingsSerializer fills
 * according to whether each key came back. The serializer forms the British-unit key by appending
 * "_e" to weight, stature and ALASPD.
 */
package im.evrolio.lib.devices.sprint.entity;

/**
 * 设置项是否支持，根据返回的字段来确定
 */
public class SettingSupports {
    public final static String SUPPORT_ITEM_UNIT = "unit";

    /**
     * SUPPORT_ITEM_BIKE_WEIGHT and SUPPORT_ITEM_WEIGHT are the same string, so either one finds
     * the same supports entry.
     */
    public final static String SUPPORT_ITEM_BIKE_WEIGHT = "weight";

    public final static String SUPPORT_ITEM_WEIGHT = "weight";

    public final static String SUPPORT_ITEM_AGE = "age";

    public final static String SUPPORT_ITEM_STATURE = "stature";

    public final static String SUPPORT_ITEM_GENDER = "gender";

    public final static String SUPPORT_ITEM_LANGUAGE = "language";

    /**
     * PersonalSettingsSerializer also accepts "backlight_mode", which is not listed here, in place
     * of this key.
     */
    public final static String SUPPORT_ITEM_BACKLIGHT = "backlight";

    public final static String SUPPORT_ITEM_TIME_ZONE = "time_zone";

    public final static String SUPPORT_ITEM_AUTO_LAP = "auto_lap";

    public final static String SUPPORT_ITEM_AUTO_PAUSE = "auto_pause";

    public final static String SUPPORT_ITEM_FILE_COVER = "file_cover";

    public final static String SUPPORT_ITEM_BIKE_PROFILE = "bike_profile";

    public final static String SUPPORT_ITEM_BIKE_NUM = "bike_num";

    public final static String SUPPORT_ITEM_ALAHR = "ALAHR";

    public final static String SUPPORT_ITEM_MHR = "MHR";

    public final static String SUPPORT_ITEM_LTHR = "LTHR";

    public final static String SUPPORT_ITEM_FTP = "FTP";

    public final static String SUPPORT_ITEM_ALASPD = "ALASPD";

    public final static String SUPPORT_ITEM_ISINITBIT = "isInitBit";

    public final static String SUPPORT_ITEM_KEY_TONE = "key_tone";

    public final static String SUPPORT_ITEM_SPORT = "sport";

    public final static String SUPPORT_ITE_USER_PROFILE = "user_profile";

    public final static String SUPPORT_ITEM_DISPLAY_PROFILE = "display_profiles";

    /**
     * 车辆名称
     */
    public final static String SUPPORT_ITEM_BIKE_NAME = "name";

    /**
     * 车轮周长
     */
    public final static String SUPPORT_ITEM_BIKE_WHEELSIZE = "wheelsize";

    /**
     * 版本号
     */
    public final static String SUPPORT_ITEM_VERSION = "version";

}
