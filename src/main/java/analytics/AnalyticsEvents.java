/*
 * Gives every logged analytics event one shared string constant, so callers that send or compare
 * events use the same spelling, and turns a device type number into a label for event parameters.
 * deviceTypeName sorts known type numbers into five group labels and builds a fallback label for
 * the rest. getDeviceTypeName only forwards to it, and deviceTypeValue gives the bare number. All
 * members are static and the class cannot be instantiated.
 */
package analytics;

/**
 * Names of the analytics events the app logs (FirebaseEventUtils.send / FirebaseAnalytics.logEvent), and the
 * device-type labels their parameters carry. Event names keep to what Firebase accepts: lower case, digits and '_'.
 */
public final class AnalyticsEvents {

    /**
     * Each constant's value is the name sent with the event, so renaming a constant changes
     * nothing that is logged. Changing a string makes later events go out under the new name, and
     * they no longer match those sent before.
     */
    public static final String ACTIVATE_DEVICE = "activate_device";
    public static final String ACTIVITY_RECOGNITION_EVENT = "activity_recognition_event";
    public static final String ATHLETE_INFO_VIEW = "athlete_info_view";
    public static final String DEVICE_ACTIVATED = "device_activated";
    public static final String DEVICE_DISCONNECT = "device_disconnect";
    public static final String DEVICE_HOME_SHOWN = "device_home_shown";
    public static final String FIRMWARE_UPGRADE = "firmware_upgrade";
    public static final String FIRMWARE_UPGRADE_OPEN = "firmware_upgrade_open";
    public static final String FIRMWARE_UPGRADE_RESULT = "firmware_upgrade_result";
    public static final String FTP_CLICK = "ftp_click";
    public static final String GMS_EVENT = "gms_event";
    public static final String HEART_RATE_ZONE_SETTING_CLICK = "heart_rate_zone_setting_click";
    public static final String HISTORY_LIST_PAGE = "history_list_page";
    /**
     * The KEY_EVENT_ constants drop that prefix in their values, so each string is the part after
     * KEY_EVENT_ in lower case.
     */
    public static final String KEY_EVENT_ACTIVE_SENSOR = "active_sensor";
    public static final String KEY_EVENT_CLICK_ADD_BIKE_COMPUTER = "click_add_bike_computer";
    public static final String KEY_EVENT_CLICK_ADD_LIGHTS = "click_add_lights";
    public static final String KEY_EVENT_CLICK_ADD_SENSOR = "click_add_sensor";
    public static final String KEY_EVENT_CLICK_UPDATE_SATELLITE_DATA = "click_update_satellite_data";
    public static final String KEY_EVENT_CLICK_UPGRADE_FIRMWARE = "click_upgrade_firmware";
    public static final String KEY_EVENT_CONNECT_SENSOR = "connect_sensor";
    public static final String KEY_EVENT_ENTER_ACCOUNT_SECURITY = "enter_account_security";
    public static final String KEY_EVENT_ENTER_BC_NEW = "enter_bc_new";
    public static final String KEY_EVENT_ENTER_BC_SEARCH_NEW = "enter_bc_search_new";
    public static final String KEY_EVENT_ENTER_RECORD = "enter_record";
    public static final String KEY_EVENT_ENTER_WORKOUT_REAR = "enter_workout_rear";
    public static final String KEY_EVENT_FINISH_RECORD = "finish_record";
    public static final String KEY_EVENT_MAP_RECORD = "map_record";
    public static final String KEY_EVENT_PERMISSION_BLE = "permission_ble";
    public static final String KEY_EVENT_PERMISSION_LOCATION = "permission_location";
    public static final String KEY_EVENT_RECOVERY_RECORD_MANUAL = "recovery_record_manual";
    public static final String KEY_EVENT_REMOVE_BC_NEW = "remove_bc_new";
    public static final String KEY_EVENT_REMOVE_SENSOR = "remove_sensor";
    public static final String KEY_EVENT_START_RECORD = "start_record";
    public static final String LOGIN = "login";
    public static final String LOGIN_SUBMIT = "login_submit";
    public static final String LOGIN_VIEW = "login_view";
    public static final String MAIN_PAGE = "main_page";
    public static final String MAX_HEART_RATE_CLICK = "max_heart_rate_click";
    public static final String NET_INFO = "net_info";
    public static final String POI_SEARCH = "poi_search";
    public static final String REGISTER = "register";
    public static final String ROUTE_BOOK_LIST = "route_book_list";
    public static final String STRAVA_LOGIN = "strava_login";
    public static final String WORKOUT_CHART_PAGE = "workout_chart_page";

    /**
     * Private, so the class only serves as a holder of static members.
     */
    private AnalyticsEvents() {
    }

    /** The device group a device type number belongs to (the groups of the device list), for event parameters. */
    public static String deviceTypeName(int deviceType) {
        // Several numbers fall through to one return, so each group label covers a fixed set of
        // types: 13 gives "bike_computer", 30 gives "heart_rate", and 32 is the only number that
        // gives "light".
        switch (deviceType) {
            case 13:
            case 16:
            case 17:
            case 18:
            case 19:
            case 26:
            case 27:
            case 28:
                return "bike_computer";
            case 3:
            case 20:
            case 30:
            case 31:
                return "heart_rate";
            case 2:
            case 6:
            case 23:
                return "cadence_speed";
            case 32:
                return "light";
            case 21:
            case 24:
            case 25:
            case 29:
                return "sensor";
            // Any number not listed still gets its own label instead of being merged into a group:
            // 99 gives "type_99", and a negative number keeps its sign, as in "type_-1".
            default:
                return "type_" + deviceType;
        }
    }

    /**
     * Gives the same result as deviceTypeName for every input, since it only forwards the call.
     */
    public static String getDeviceTypeName(int deviceType) {
        return deviceTypeName(deviceType);
    }

    /** The device type number itself, as an event parameter value. */
    public static String deviceTypeValue(int deviceType) {
        // Unlike deviceTypeName it never groups: 13 and 16 give "13" and "16", though both map to
        // "bike_computer".
        return String.valueOf(deviceType);
    }
}
