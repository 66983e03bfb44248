/*
 * Supplies Android data-binding adapters and plain static helpers that turn device state, device
 * type and model strings, settings values and measurements into text, images, visibility and
 * animation on views. Layouts reach the adapters through @BindingAdapter attribute names. Several
 * adapters share lookups such as getDeviceNameResource, getValueDiv10, the device-support
 * utilities and the unit converters. Decimal output goes through the shared dfs symbols, so a dot
 * is the separator whatever the device locale. The adapters keep no state of their own between
 * calls; the only shared static state is the public dfs field, filled once in the static
 * initializer.
 */
package co.qualano.sprint.databinding;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.units.CentimetersConverter;
import app.units.FeetConverter;
import app.units.MilesConverter;
import app.units.RateUnits;
import app.units.SpeedConverter;
import app.units.WeightConverter;
import app.util.DateUtil;
import app.util.NumberFormatUtil;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;
import co.qualano.sprint.ui.devices.xoss.fg.utils.DeviceSettingSupportUtil;
import co.qualano.sprint.ui.devices.xoss.fg.utils.FGDeviceSettingSupportUtil;
import co.qualano.sprint.ui.devices.xoss.fg.utils.NewVersionHelper;
import co.qualano.sprint.ui.devices.xoss.nebula.LightDeviceState;
import co.qualano.sprint.ui.web.WebViewUI;
import co.qualano.sprint.utils.DensityUtil;
import co.qualano.sprint.utils.FGSettingsConstants;
import co.qualano.sprint.utils.SGSettingsConstants;
import co.qualano.sprint.utils.SpanClickHelper;
import co.qualano.sprint.utils.XossModelUtil;
import co.qualano.sprint.utils.ui.SizeFormatter;
import co.qualano.sprint.widget.ImageTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.ble.AppStorageHelper;

import im.evrolio.lib.devices.ble.ble.characteristic.BatteryStatus;
import im.evrolio.lib.devices.ble.ble.characteristic.BodySensorLocation;
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMachineStatus;
import im.evrolio.lib.devices.sprint.entity.SprintDecimal;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

public class DataBindingAdapters {

    /**
     * Shared symbols with '.' as the decimal separator, applied to each DecimalFormat built here
     * so that 12.5 never prints as 12,5 in comma locales. The field is public and non-final, so a
     * change made from elsewhere would reach every formatter below.
     */
    public static DecimalFormatSymbols dfs;

    static {
        // Built from the default locale when the class loads. Only the decimal separator is
        // overridden next, so the grouping separator and the other symbols still follow that
        // locale.
        dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
    }

    /**
     * Refreshes the status text only for notifications that concern this view. A notified type
     * equal to the target, or equal to 1003, makes the view re-read the stored connection flag;
     * any other notified type returns and leaves the text as it was. Because requireAll is true,
     * layouts must set both attributes for this adapter to apply.
     */
    @BindingAdapter(value = {"stateTargetDeviceType", "stateNotifiedDeviceType"}, requireAll = true)
    public static void connectStateOrNull(TextView textView, int stateTargetDeviceType, int stateNotifiedDeviceType) {
        // Example: a target of 16 with notified 1003, and a target of 16 with notified 16, both
        // refresh the view. A target of 16 with notified 13 does nothing.
        if (stateNotifiedDeviceType == 1003) {
            boolean deviceState = AppStorageHelper.isConnectedType(stateTargetDeviceType);
            setDeviceStateStringOrNull(textView, deviceState);
        } else if (stateTargetDeviceType == stateNotifiedDeviceType) {
            boolean deviceState = AppStorageHelper.isConnectedType(stateTargetDeviceType);
            setDeviceStateStringOrNull(textView, deviceState);
        }
    }

    /**
     * Single-attribute form with no filtering. Each binding reads the connection flag for the type
     * and shows either the connected label or blank text through setDeviceStateStringOrNull.
     */
    @BindingAdapter(value = {"deviceConnectStateOrNull"})
    public static void connectStateOrNull(TextView textView, int stateTargetDeviceType) {
        boolean deviceState = AppStorageHelper.isConnectedType(stateTargetDeviceType);
        setDeviceStateStringOrNull(textView, deviceState);
    }

    /**
     * Binds a DeviceUIState and a device type to the message built by the Context overload below,
     * which this adapter shares with any non-view caller.
     */
    @BindingAdapter(value = {"app:deviceState","app:deviceType"})
    public static void getDeviceStateString(TextView textView, XossDeviceConstants.DeviceUIState deviceState, int defaultDeviceType) {
        textView.setText(getDeviceStateString(textView.getContext(),deviceState,defaultDeviceType));
    }

    /**
     * Turns a UI state into a localized status message. A null state is treated as offline. The
     * offline and BUSY messages both take the device's display name as a format argument. An enum
     * constant that has no case in the switch yields an empty string.
     */
    public static String getDeviceStateString(Context context,XossDeviceConstants.DeviceUIState deviceState, int defaultDeviceType) {

        // The name is resolved before the null check because two of the messages need it. Types
        // that getDeviceNameResource does not list fall back to its default name, so getString
        // always receives a real resource id.
        String deviceName = context.getString(getDeviceNameResource(defaultDeviceType));
        // This check must come before the switch, because switching on a null enum reference
        // throws NullPointerException.
        if (null==deviceState){

            return context.getString(R.string.st_device_is_offline,deviceName);
        }
        switch (deviceState) {
            case INITIALZING:
                return context.getString(R.string.Initializing);
            case CONNECTED:
                return context.getString(R.string.device_sprint_home_status_connected);
            case CONNECTING:
                return context.getString(R.string.st_connecting);
            case SYNCING:
                return context.getString(R.string.st_syncing);
            // SYNCING_WORKOUT shares the generic syncing text with SYNCING. Only GNSS syncing has
            // its own message.
            case SYNCING_WORKOUT:
                return context.getString(R.string.st_syncing);
            case SYNCING_GNSS:
                return context.getString(R.string.st_syncing_gnss);
            case BUSY:
                return context.getString(R.string.st_device_is_recording, deviceName);
            case CONNECT_FAIL:
                return context.getString(R.string.st_connection_lost);
            case DFU:
                return context.getString(R.string.message_upgrade_fw_starting);
        }
        return "";
    }

    /**
     * Divides by ten by multiplying with an exact BigDecimal 0.1, so no binary floating-point
     * error enters. The result is then formatted with one decimal and a dot. Example: "725" gives
     * 72.5 and prints "72.5"; "7" prints "0.7". The input must be a plain numeric string:
     * BigDecimal throws NullPointerException on null and NumberFormatException on any other text.
     */
    public static String getValueDiv10(String value) {
        BigDecimal decimal = new BigDecimal(value).multiply(new BigDecimal("0.1"));
        DecimalFormat numberFormat = new DecimalFormat("0.0");
        numberFormat.setDecimalFormatSymbols(dfs);
        return numberFormat.format(decimal);
    }

    /**
     * Same exact scaling with a pattern chosen by the caller. DecimalFormat rounds HALF_EVEN. With
     * the pattern "0" used for heights, "1755" becomes 175.5 and prints "176", while "1745"
     * becomes 174.5 and prints "174".
     */
    public static String getValueDiv10(String value, String pattern) {
        BigDecimal decimal = new BigDecimal(value).multiply(new BigDecimal("0.1"));
        DecimalFormat numberFormat = new DecimalFormat(pattern);
        numberFormat.setDecimalFormatSymbols(dfs);
        return numberFormat.format(decimal);
    }

    /**
     * Multiplies by ten with the same exact arithmetic and the one-decimal pattern. Example:
     * "7.25" gives 72.50 and prints "72.5"; "3" prints "30.0".
     */
    public static String getValueX10(String value) {
        BigDecimal decimal = new BigDecimal(value).multiply(new BigDecimal("10"));
        DecimalFormat numberFormat = new DecimalFormat("0.0");
        numberFormat.setDecimalFormatSymbols(dfs);
        return numberFormat.format(decimal);
    }

    /**
     * Chooses one of four battery icons by range: 0–25, 26–50, 51–75, and everything else. The
     * final else also catches values outside 0–100, so a negative value shows the same icon as
     * 100.
     */
    public static void setBatteryImg(ImageView imageView, int battery) {
        if (battery >= 0 && battery <= 25) {
            imageView.setImageResource(R.drawable.ic_battery1);
        } else if (battery > 25 && battery <= 50) {
            imageView.setImageResource(R.drawable.ic_battery2);
        } else if (battery > 50 && battery <= 75) {
            imageView.setImageResource(R.drawable.ic_battery3);
        } else {
            imageView.setImageResource(R.drawable.ic_battery4);
        }
    }

    /**
     * Enum form of the battery icon: Low, Middle and Good map to the first three icons. Any other
     * status, including null (== comparison does not throw), gets the fourth.
     */
    public static void setBatteryImg(ImageView imageView, BatteryStatus batteryStatus) {
        if (batteryStatus == BatteryStatus.Low) {
            imageView.setImageResource(R.drawable.ic_battery1);
        } else if (batteryStatus == BatteryStatus.Middle) {
            imageView.setImageResource(R.drawable.ic_battery2);
        } else if (batteryStatus == BatteryStatus.Good) {
            imageView.setImageResource(R.drawable.ic_battery3);
        } else {
            imageView.setImageResource(R.drawable.ic_battery4);
        }
    }

    /**
     * Maps a numeric device type to the string resource for its display name. Each type not
     * listed, such as 0 or 16, keeps the default resource assigned first. Because of that
     * fallback, the result is never 0, and both getDeviceStateString and setWithDeviceName can
     * pass it straight to getString or setText.
     */
    public static int getDeviceNameResource(int deviceType) {
        int deviceNameResource = R.string.device_xoss_g_and_g_plus;
        if (13 == deviceType) {
            deviceNameResource = R.string.device_sprint;
        }else if (17 == deviceType) {
            deviceNameResource = R.string.device_cycplus_m1;
        }else if (18 == deviceType) {
            deviceNameResource = R.string.device_bc_m1;
        }else if (19 == deviceType) {
            deviceNameResource = R.string.device_bc_m2;
        }else if (26 == deviceType) {
            deviceNameResource = R.string.device_cycplus_m2;
        }else if (27 == deviceType) {
            deviceNameResource = R.string.device_chileaf_600;
        } else if (28 == deviceType) {
            deviceNameResource = R.string.device_nav;
        }
        return deviceNameResource;
    }
    /**
     * Chooses a home logo drawable by type; types not listed keep the default logo. For type 28
     * the model refines the choice through case-insensitive matches. A null model, the A1 model or
     * the A3 model keeps the connected logo. The A2 model switches to the plus logo. Any other
     * non-null model yields 0.
     */
    public static int getDeviceLogoResource(int deviceType, String deviceModelStr) {
        int deviceLogoResource = R.drawable.ic_xoss_g_n3;
        if (deviceType == 17) {
            deviceLogoResource = R.drawable.ic_home_cycle_plus;
        }else if (deviceType == 18) {
            deviceLogoResource = R.drawable.ic_bc_m1_home;
        }else if (deviceType == 19) {
            deviceLogoResource = R.drawable.ic_bc_m2_home;
        } else if (deviceType == 26) {
            deviceLogoResource = R.drawable.ic_home_cycle_plus_m2;
        } else if (deviceType == 27) {
            deviceLogoResource = R.drawable.ic_chileaf_600;
        } else if (deviceType == 28) {
            deviceLogoResource = R.drawable.ic_xoss_nav_logo_connected;
            // A1 is tested first, so only models other than A1 reach the A2 and A3 checks.
            if (null != deviceModelStr && !deviceModelStr.equalsIgnoreCase(XossModelUtil.XossNAVSerial.A1.getModel())) {
                if (deviceModelStr.equalsIgnoreCase(XossModelUtil.XossNAVSerial.A2.getModel())) {
                    deviceLogoResource = R.drawable.ic_nav_plus;
                } else if (!deviceModelStr.equalsIgnoreCase(XossModelUtil.XossNAVSerial.A3.getModel())) {
                    // For type 28 with an unrecognised model, the method returns 0 rather than a
                    // drawable id.
                    deviceLogoResource = 0;
                }
            }
        }
        return deviceLogoResource;
    }

    /**
     * Shows the display name through getDeviceNameResource, so an unknown type shows the default
     * name instead of failing.
     */
    @BindingAdapter(value = {"deviceOfficialName"})
    public static void setWithDeviceName(TextView textView, int deviceType) {
        textView.setText(getDeviceNameResource(deviceType));
    }

    /**
     * requireAll is false. If deviceModel is not set, data binding passes null for the String, and
     * type 28 then takes the plain connected-logo branch.
     */
    @BindingAdapter(value = {"deviceOfficialLogo","deviceModel"},requireAll = false)
    public static void setWithDeviceLogo(ImageView imageView, int deviceType,String deviceModelStr) {
        imageView.setImageResource(getDeviceLogoResource(deviceType,deviceModelStr));
    }

    /**
     * Picks a small icon for each device type. The model's parsed serial refines the icon for
     * types 16, 28 and 23. A null or empty model keeps that type's base icon. A model that from()
     * cannot match (null result), or a serial without its own case, gets the generic device logo.
     * Types not named in the switch also get the generic logo.
     */
    @BindingAdapter(value={"app:deviceIcon","app:model"},requireAll = false)
    public static void setDeviceIcon(ImageView view, int deviceType,String model) {
        // This initial value matters: types 3, 20, 30 and 31 break out without assigning, so they
        // show this heart-rate sensor icon.
        int iconId = R.drawable.ic_sensor_logo_heart_rate;

        switch (deviceType) {
            case 16:
                iconId = R.drawable.ic_xoss_g2_n6;
                if (model != null && !model.isEmpty()) {
                    XossModelUtil.XossGSerial serial = XossModelUtil.XossGSerial.Companion.from(model);
                    if (serial != null) {
                        switch (serial) {
                            case N1:
                            case N4:
                                iconId = R.drawable.ic_xoss_g_n4;
                                break;
                            // N6 breaks out without assigning, so it keeps the base icon set when
                            // the case was entered.
                            case N6:
                                break;
                            case N5:
                                iconId = R.drawable.ic_xoss_g2_n5;
                                break;
                            case N7:
                                iconId = R.drawable.ic_xoss_g2_n7;
                                break;
                            case N8:
                                iconId = R.drawable.ic_xoss_g2_n8;
                                break;
                            case N2:
                            case N3:
                                iconId = R.drawable.ic_xoss_g_n3;
                                break;
                            case N11:
                            case N13:
                                iconId = R.drawable.ic_device_g3;
                                break;
                            case N12:
                            case N14:
                                iconId = R.drawable.ic_device_g3_plus;
                                break;
                            default:
                                iconId = R.drawable.ic_device_logo;
                                break;
                        }
                    } else {
                        iconId = R.drawable.ic_device_logo;
                    }
                }
                break;
            case 13:
                iconId = R.drawable.ic_sprint_home_logo_connected;
                break;
            case 28:
                iconId = R.drawable.ic_xoss_nav_logo_connected;
                if (model != null && !model.isEmpty()) {
                    XossModelUtil.XossNAVSerial serial = XossModelUtil.XossNAVSerial.Companion.from(model);
                    if (serial != null) {
                        switch (serial) {
                            // A1 and A3 keep the connected base logo; only A2 changes it.
                            case A1:
                            case A3:
                                break;
                            case A2:
                                iconId = R.drawable.ic_nav_plus;
                                break;
                            default:
                                iconId = R.drawable.ic_device_logo;
                                break;
                        }
                    } else {
                        iconId = R.drawable.ic_device_logo;
                    }
                }
                break;
            case 2:
                iconId = R.drawable.ic_smart_cadence;
                break;
            case 17:
                iconId = R.drawable.ic_cycle_plus;
                break;
            case 18:
                iconId = R.drawable.ic_bc_m1_home;
                break;
            case 19:
                iconId = R.drawable.ic_bc_m2_home;
                break;
            // These four types leave the switch untouched and show the heart-rate icon from the
            // initial assignment. Changing that initial value changes all four.
            case 3:
            case 20:
            case 30:
            case 31:
                break;
            case 26:
                iconId = R.drawable.ic_home_cycle_plus_m2;
                break;
            case 27:
                iconId = R.drawable.ic_chileaf_600;
                break;
            case 6:
                iconId = R.drawable.ic_qi;
                break;
            case 5:
                iconId = R.drawable.ic_xoss_x1;
                break;
            case 23:
                iconId = R.drawable.ic_vortex;
                if (model != null && !model.isEmpty()) {
                    XossModelUtil.XossVortexSerial serial = XossModelUtil.XossVortexSerial.Companion.from(model);
                    if (serial != null) {
                        switch (serial) {
                            // V1 keeps the base icon set for type 23; V2 switches to the
                            // second-generation icon.
                            case V1:
                                break;
                            case V2:
                                iconId = R.drawable.ic_device_v2;
                                break;
                            default:
                                iconId = R.drawable.ic_device_logo;
                                break;
                        }
                    } else {
                        iconId = R.drawable.ic_device_logo;
                    }
                }
                break;
            case 32:
                iconId = R.drawable.ic_nebula_small_logo;
                break;
            case 24:
                iconId = R.drawable.ic_sensor_logo_power;
                break;
            case 25:
                iconId = R.drawable.ic_sensor_logo_indoorbike;
                break;
            // Types 25 and 29 share the indoor-bike sensor icon with no model refinement.
            case 29:
                iconId = R.drawable.ic_sensor_logo_indoorbike;
                break;
            default:
                iconId = R.drawable.ic_device_logo;
                break;
        }
        view.setImageResource(iconId);
    }

    /**
     * Same mapping as the two-argument overload, except for type 23, where the device name decides
     * the icon instead of the model. Every other case ignores name, and the model rules for types
     * 16 and 28 are repeated unchanged.
     */
    @BindingAdapter(value={"app:deviceIcon","app:model","app:name"},requireAll = false)
    public static void setDeviceIcon(ImageView view, int deviceType,String model,String name) {
        int iconId = R.drawable.ic_sensor_logo_heart_rate;

        switch (deviceType) {
            case 16:
                iconId = R.drawable.ic_xoss_g2_n6;
                if (model != null && !model.isEmpty()) {
                    XossModelUtil.XossGSerial serial = XossModelUtil.XossGSerial.Companion.from(model);
                    if (serial != null) {
                        switch (serial) {
                            case N1:
                            case N4:
                                iconId = R.drawable.ic_xoss_g_n4;
                                break;
                            case N6:
                                break;
                            case N5:
                                iconId = R.drawable.ic_xoss_g2_n5;
                                break;
                            case N7:
                                iconId = R.drawable.ic_xoss_g2_n7;
                                break;
                            case N8:
                                iconId = R.drawable.ic_xoss_g2_n8;
                                break;
                            case N2:
                            case N3:
                                iconId = R.drawable.ic_xoss_g_n3;
                                break;
                            case N11:
                            case N13:
                                iconId = R.drawable.ic_device_g3;
                                break;
                            case N12:
                            case N14:
                                iconId = R.drawable.ic_device_g3_plus;
                                break;
                            default:
                                iconId = R.drawable.ic_device_logo;
                                break;
                        }
                    } else {
                        iconId = R.drawable.ic_device_logo;
                    }
                }
                break;
            case 13:
                iconId = R.drawable.ic_sprint_home_logo_connected;
                break;
            case 28:
                iconId = R.drawable.ic_xoss_nav_logo_connected;
                if (model != null && !model.isEmpty()) {
                    XossModelUtil.XossNAVSerial serial = XossModelUtil.XossNAVSerial.Companion.from(model);
                    if (serial != null) {
                        switch (serial) {
                            case A1:
                            case A3:
                                break;
                            case A2:
                                iconId = R.drawable.ic_nav_plus;
                                break;
                            default:
                                iconId = R.drawable.ic_device_logo;
                                break;
                        }
                    } else {
                        iconId = R.drawable.ic_device_logo;
                    }
                }
                break;
            case 2:
                iconId = R.drawable.ic_smart_cadence;
                break;
            case 17:
                iconId = R.drawable.ic_cycle_plus;
                break;
            case 18:
                iconId = R.drawable.ic_bc_m1_home;
                break;
            case 19:
                iconId = R.drawable.ic_bc_m2_home;
                break;
            case 3:
            case 20:
            case 30:
            case 31:
                break;
            case 26:
                iconId = R.drawable.ic_home_cycle_plus_m2;
                break;
            case 27:
                iconId = R.drawable.ic_chileaf_600;
                break;
            case 6:
                iconId = R.drawable.ic_qi;
                break;
            case 5:
                iconId = R.drawable.ic_xoss_x1;
                break;
            case 23:
                iconId = R.drawable.ic_vortex;
                // Name matching is a lowercase substring search. A name containing the first
                // marker gets the second-generation icon. A name containing the second marker
                // keeps the base icon. Any other non-empty name gets the generic logo. The first
                // marker is tested first, so a name containing both shows the second-generation
                // icon. A null or empty name keeps the base icon.
                if (name != null && !name.isEmpty()) {
                    if (name.toLowerCase().contains("xoss_arena")) {
                        iconId = R.drawable.ic_device_v2;
                    }else if (!name.toLowerCase().contains("xoss_v")){
                        iconId = R.drawable.ic_device_logo;
                    }
                }
                break;
            case 32:
                iconId = R.drawable.ic_nebula_small_logo;
                break;
            case 24:
                iconId = R.drawable.ic_sensor_logo_power;
                break;
            case 25:
                iconId = R.drawable.ic_sensor_logo_indoorbike;
                break;
            case 29:
                iconId = R.drawable.ic_sensor_logo_indoorbike;
                break;
            default:
                iconId = R.drawable.ic_device_logo;
                break;
        }
        view.setImageResource(iconId);
    }
    /**
     * Lets layouts bind an int resource id expression to android:src.
     */
    @BindingAdapter(value = {"android:src"})
    public static void setImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * Drawable form of android:src, used when the bound expression already yields a Drawable.
     */
    @BindingAdapter(value = {"android:src"})
    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * Treats 0 as "no text" and clears the view. TextView.setText(int) looks the id up in
     * Resources, and an id of 0 would throw Resources.NotFoundException.
     */
    @BindingAdapter(value = {"app:textRes"})
    public static void setImageResource(TextView textView, @StringRes int resource) {
        if (resource == 0){
            textView.setText("");
            return;
        }
        textView.setText(resource);
    }

    /**
     * Applies the value as a color filter with the default SRC_ATOP mode. The value must be a
     * resolved color int, not a color resource id.
     */
    @BindingAdapter(value = {"app:tint"})
    public static void setColorTint(ImageView imageView, int color) {
        imageView.setColorFilter(color);
    }

    /**
     * Looks up the connection by device address rather than by type, then shows the explicit
     * connected or disconnected label with its color.
     */
    @BindingAdapter(value = {"deviceConnectState"})
    public static void connectState(TextView textView, String deviceAddress) {
        boolean deviceState = AppStorageHelper.isConnectedAddress(deviceAddress);
        setDeviceStateString(textView,deviceState);

    }

    /**
     * Unlike setDeviceStateStringOrNull, the disconnected case shows a grey disconnected label
     * instead of blank text, and no icon is touched.
     */
    public static void setDeviceStateString(TextView deviceStateTextView,boolean deviceState) {
        if (deviceState) {
            deviceStateTextView.setText(R.string.device_sprint_home_status_connected);
            deviceStateTextView.setTextColor(deviceStateTextView.getContext().getResources().getColor(R.color.color_gps_green_color));
        } else {
            deviceStateTextView.setText(R.string.st_disconnected);
            deviceStateTextView.setTextColor(deviceStateTextView.getContext().getResources().getColor(R.color.grey_999999));
        }
    }
    /**
     * Formats a UTC offset in seconds as GMT±HH:MM. Example: 19800 gives cho 5 and la 30, which
     * prints "GMT+05:30". -12600 gives cho -3 (integer division truncates toward zero) and la 30,
     * which prints "GMT-03:30". Hours below 10 are padded with a leading zero.
     */
    @BindingAdapter(value = {"app:deviceGTMSecondOffset"}, requireAll = true)
    public static void setSGTimeZoneText(TextView textView, int GTMSecondOffset) {
        // la is taken from absolute values, so it is never negative. The sign comes only from cho.
        int cho = GTMSecondOffset/3600;
        int la = (Math.abs(GTMSecondOffset) - Math.abs(cho) * 3600)/60;
        String abNum;
        if(Math.abs(cho)<10){
            abNum = "0"+Math.abs(cho);
        }else{
            abNum = Math.abs(cho)+"";
        }
        String sign = cho >= 0 ? "+" : "-";
        String pre = sign + abNum;
        // A whole-hour offset has la == 0 and goes through this branch to print "00" rather than
        // "0".
        if(la == 0){
            pre = pre + ":" + "00";
        }else{
            pre = pre + ":" + la;
        }
        textView.setText("GMT"+pre);
    }

    /**
     * Same formatting for long offsets, picked by data binding when the attribute expression is a
     * long. Example: 32400 gives hours 9 and minutes 0, which prints "GMT+09:00".
     */
    @BindingAdapter(value = {"app:deviceGMTSecondOffset"}, requireAll = true)
    public static void setSGTimeZoneText(TextView textView, long GMTSecondOffset) {
        long hours = GMTSecondOffset / 3600L;
        long minutes = (Math.abs(GMTSecondOffset) - Math.abs(hours) * 3600L) / 60L;
        String abNum;
        if (Math.abs(hours) < 10L) {
            abNum = "0" + Math.abs(hours);
        } else {
            abNum = Math.abs(hours) + "";
        }
        String sign = hours >= 0L ? "+" : "-";
        String pre = sign + abNum;
        if (minutes == 0L) {
            pre = pre + ":" + "00";
        } else {
            pre = pre + ":" + minutes;
        }
        textView.setText("GMT" + pre);
    }

    /**
     * When connected, shows green connected text. For an ImageTextView it also sets a 6 dp
     * connected icon at drawable index 0. When disconnected, it clears the text, turns it grey and
     * removes the drawable at index 0, so the view shows nothing instead of a disconnected label.
     * The instanceof checks let plain TextViews use the same method.
     */
    public static void setDeviceStateStringOrNull(TextView deviceStateTextView,boolean deviceState) {
        if (deviceState) {
            deviceStateTextView.setText(R.string.device_sprint_home_status_connected);
            deviceStateTextView.setTextColor(deviceStateTextView.getContext().getResources().getColor(R.color.color_gps_green_color));
            if(deviceStateTextView instanceof ImageTextView) {
                Drawable connectedDrawable = ResourcesCompat.getDrawable(deviceStateTextView.getContext().getResources(), R.drawable.ic_xoss_g_connected, null);
                ((ImageTextView) deviceStateTextView).setDrawable(0, connectedDrawable, DensityUtil.dp2px(6.0f), DensityUtil.dp2px(6.0f));
            }
        } else {
            deviceStateTextView.setText("");
            deviceStateTextView.setTextColor(deviceStateTextView.getContext().getResources().getColor(R.color.grey_999999));
            if(deviceStateTextView instanceof ImageTextView) {
                ((ImageTextView) deviceStateTextView).removeDrawable(0);
            }

        }
    }

    /**
     * 根据设备类型和配置项显示相应的UI
     */
    @BindingAdapter(value = {"app:deviceType","app:supportItemKey","app:deviceModel","app:itemValue"},requireAll = true)
    public static void setDeviceItemVisible(View view,int deviceType,int eItemDeviceKey,String model,Object itemValue){
        // The view is visible only when the support table accepts the type, model and key, and
        // itemValue is non-null. While itemValue is null, a supported row stays GONE.
        if (DeviceSettingSupportUtil.Companion.isSupport(deviceType,model,eItemDeviceKey)){
            if (null!=itemValue) {
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.GONE);
            }
        }else {
            view.setVisibility(View.GONE);
        }
    }
    /**
     * 根据设备类型和配置项显示相应的UI
     */
    @BindingAdapter(value = {"app:deviceType","app:supportItemKey","app:deviceModel"},requireAll = true)
    public static void setDeviceItemVisible(View view,int deviceType,int eItemDeviceKey,String model){
        // Without itemValue, the support table alone decides visibility.
        if (DeviceSettingSupportUtil.Companion.isSupport(deviceType,model,eItemDeviceKey)){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"app:deviceType","app:itemValue"},requireAll = true)
    public static void setDeviceModelSettingItemVisibility(View view,int deviceType,Integer itemValue){
        // Types 0 and 16 hide the row. Then a null itemValue forces GONE whatever the first check
        // chose, so the row shows only for other types with a non-null value.
        if (deviceType == 0 || deviceType == 16) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if (itemValue == null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 显示时区设置，其他设备类型不改变可见性
     */
    @BindingAdapter(value = {"app:deviceModel","app:deviceType"},requireAll = true)
    public static void setDeviceTimeZoneSettingVisible(View view,String deviceModel,Integer deviceType){
        // A null or empty model always hides the row. Otherwise type 28 shows it, and type 16
        // shows it only when the lowercased model equals the N7, N8, N13 or N14 serial model.
        // Every other type returns without touching visibility, so the layout's own value stays.
        // deviceType must be non-null, because the switch unboxes the Integer.
        if (deviceModel==null||deviceModel.isEmpty()){
            view.setVisibility(View.GONE);
            return;
        }
        switch(deviceType){
            case 28:
                view.setVisibility(View.VISIBLE);
                return;
            case 16:
                if (deviceModel.toLowerCase().equals(XossModelUtil.XossGSerial.N7.getModel()) || deviceModel.toLowerCase().equals(XossModelUtil.XossGSerial.N8.getModel())||deviceModel.toLowerCase().equals(XossModelUtil.XossGSerial.N13.getModel())||deviceModel.toLowerCase().equals(XossModelUtil.XossGSerial.N14.getModel())){
                    view.setVisibility(View.VISIBLE);
                }else {
                    view.setVisibility(View.GONE);
                }
                return;
            default:
                return;
        }
    }


    /**
     * 有效且不是 Gen1 型号时显示
     */
    @BindingAdapter(value = {"app:valid","app:supportGen2DeviceType","app:supportGen2Model"})
    public static void supportModel(View view,boolean isValid,int supportGen2DeviceType,String supportGen2Model){

        // Shows the view only when isValid is true and the type and model are not classed as first
        // generation. The && short-circuits, so isGen1Model is not called when isValid is false.
        if (isValid&&(!XossModelUtil.Companion.getInstance().isGen1Model(supportGen2DeviceType,supportGen2Model)) ){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }
    /**
     * 根据设备类型和配置项显示相应的UI
     */
    @BindingAdapter(value = {"app:valid","app:deviceType","app:supportItemKey","app:deviceModel"},requireAll = true)
    public static void supportWithState(View view,boolean isValid,int deviceType,int eItemDeviceKey,String model){
        // The support table is queried only when isValid is true; either check failing hides the
        // view.
        if (isValid&&(DeviceSettingSupportUtil.Companion.isSupport(deviceType,model,eItemDeviceKey)) ){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }
    /**
     * g系列中 N11-N14 直接显示，其余型号需要固件版本高于 1.09 才显示
     * @param view
     * @param firmwareVersion   固件版本
     * @param deviceType        设备类型
     * @param eItemDeviceKey    设备固件配置项key
     * @param model             设备型号
     */
    @BindingAdapter(value = {"app:firmwareVersion","app:deviceType","app:supportItemKey","app:deviceModel"},requireAll = true)
    public static void supportDataLayoutCheck(View view,String firmwareVersion,int deviceType,int eItemDeviceKey,String model){
        // If support passes for type 16, the model is then compared with equals, so it must be
        // non-null there. The exact, case-sensitive names N11 to N14 skip the firmware check.
        // Other models show only when compareVersion(firmwareVersion, "1.09") returns exactly 1;
        // any other result hides the view. Types other than 16 need only the support check.
        if (DeviceSettingSupportUtil.Companion.isSupport(deviceType,model,eItemDeviceKey)) {
            if (deviceType==16){
                if (model.equals("N11") || model.equals("N12") || model.equals("N13") || model.equals("N14")) {
                    view.setVisibility(View.VISIBLE);
                }else {
                    int cResult = NewVersionHelper.compareVersion(firmwareVersion, "1.09");
                    if (cResult == 1) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }else {
                view.setVisibility(View.VISIBLE);
            }
        }else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A null Boolean counts as unsupported. The null check comes first so the == true comparison
     * never unboxes null.
     */
    @BindingAdapter(value = "isSupport")
    public static void bindIsSupport(View itemView, Boolean isSupport) {
        itemView.setVisibility(isSupport != null && isSupport == true ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a MilesConverter from the distance's string form and reads the value for the
     * requested unit code, then prints it with two decimals. distance must be non-null, because
     * String.valueOf would hand the text "null" to the converter.
     */
    @BindingAdapter(value = {"app:distance_content","app:unitType"},requireAll = true)
    public static void setDistanceContentText(TextView view,Double distance,String unitType){
        MilesConverter speedConverter = new MilesConverter(String.valueOf(distance), NumberFormatUtil.integerFormat);
        double value  = speedConverter.getValue(unitType);
        view.setText(NumberFormatUtil.formatKilometersTwoDecimals(value));
    }

    /**
     * Unit codes are "m" for metric and "f" for imperial, the same codes the converters take. Any
     * other code gives an empty label. unitType must be non-null, because equals is called on it.
     */
    @BindingAdapter(value = "app:distance_unit")
    public static void setDistanceUnit(TextView view,String unitType){
        String unit = "";
        if(unitType.equals("m")){
            unit = "km";
        }else if(unitType.equals("f")){
            unit = "Mi";
        }

        view.setText(unit);
    }

    /**
     * The absolute value is converted, so a descent of -120 is shown as 120 in the chosen unit.
     * The converted double is truncated toward zero by the int cast: 393.7 shows as "393". A null
     * elevationGain throws when Math.abs unboxes it.
     */
    @BindingAdapter(value = {"app:elevation_gain","app:unitType"},requireAll = true)
    public static void setElevationText(TextView view,Double elevationGain,String unitType){
        DecimalFormat numberFormat = new DecimalFormat("0");
        numberFormat.setDecimalFormatSymbols(dfs);
        FeetConverter feetConverter = new FeetConverter(String.valueOf(Math.abs(elevationGain)),numberFormat);
        double value = feetConverter.getValue(unitType);
        view.setText(String.valueOf((int)value));
    }
    /**
     * Elevation labels use the same "m" and "f" codes. Metric stays in metres here, while the
     * distance label switches to km.
     */
    @BindingAdapter(value = "app:elevation_gain_unit")
    public static void setElevationUnit(TextView view,String unitType){
        String unit = "";
        if(unitType.equals("m")){
            unit = "m";
        }else if(unitType.equals("f")){
            unit = "Ft";
        }

        view.setText(unit);
    }
    /**
     * Always prints two decimals with HALF_EVEN rounding and at least one integer digit. Example:
     * 3.14159 prints "3.14" and 0.5 prints "0.50".
     */
    @BindingAdapter({"app:avg_grade"})
    public static void setAvgGrade(TextView view, Double avgGradeValue) {
        DecimalFormat numberFormat = new DecimalFormat("#0.00");
        numberFormat.setDecimalFormatSymbols(dfs);
        String gradeValue = numberFormat.format(avgGradeValue);

        view.setText(gradeValue);
    }
    /**
     * A positive raw value is divided by 1000 and stored as metric with 3 as the last argument.
     * Example: 8500 is passed as "8.5". Metric text comes from getMetricValue, and imperial text
     * comes from getValueHalfUp("f", 2). The label and the number are joined with no space. Zero
     * or negative weights show the hint text instead.
     */
    @BindingAdapter(requireAll = true,value = {"app:gear_weight","app:unitTypeString"})
    public static void setGearWeight(TextView view, double weightValue,String unitType){
        String unit = "";
        String value = "";
        String fstr= "";
        if (weightValue > 0) {
            // The constructor and setWeightValue both receive the same scaled string; the later
            // call also fixes the unit code and the last argument that the getters use.
            WeightConverter weightConverter = new WeightConverter("" + weightValue/1000);
            weightConverter.setWeightValue(""+weightValue/1000,"m",3);
            if(unitType != null){
                unit = weightConverter.getUnitLabel(unitType);
            }
            if(unitType != null){
                if(unitType.equals("m")){
                    value = weightConverter.getMetricValue();
                }else if(unitType.equals("f")){
                    value = "" + weightConverter.getValueHalfUp("f",2);
                }
            }
            fstr = value + unit;
            view.setText(fstr);
        } else {
            view.setText(R.string.workout_edit_hint_title);
        }
    }

    /**
     * Takes separate metric and imperial raw strings and uses only the one that matches the unit,
     * after dividing it by ten. Example: weightM "85" with unit "m" becomes 8.5. A positive value
     * in either string counts as set, and otherwise the hint text shows. Both strings must parse
     * as integers, because Integer.valueOf throws NumberFormatException for text such as "8.5" or
     * for null.
     */
    @BindingAdapter(value = {"app:weightM","app:weightB","app:unitTypeString"},requireAll = true)
    public static void setFGGearWeight(TextView view,String weightM,String weightB,String unitType){
        String fstr = "";
        if(Integer.valueOf(weightM)>0  || Integer.valueOf(weightB)>0){
            String unit = "";
            String value = "";
            WeightConverter weightConverter = new WeightConverter("0");
            if (unitType!=null)
            unit = weightConverter.getUnitLabel(unitType);
            if (unitType!=null){
                if(unitType.equals("m")){
                    weightConverter.setWeightValue(""+Double.valueOf(weightM)/10,"m",1);
                    value = weightConverter.getMetricValue();
                }else if(unitType.equals("f")){
                    weightConverter.setWeightValue(""+Double.valueOf(weightB)/10,"f",1);
                    value =   weightConverter.getImperialValue();
                }
            }
            fstr = value + unit;
            view.setText(fstr);
        }else{
            view.setText(R.string.workout_edit_hint_title);
        }
    }



    /**
     * Zero is the off value and shows the turn-off label. Any other raw integer is turned into a
     * decimal string by SpeedConverter.toSpeedDecimal, and the converter supplies both the number
     * and the unit label. With a null unitType both parts are empty and the text is cleared.
     */
    @BindingAdapter(value = {"app:speedcmPs","app:unitTypeString"},requireAll = true)
    public static void setSpeedContentText(TextView view,int speedValue,String unitType){
        if (speedValue==0){
            view.setText(R.string.device_sprint_settings_turn_off);
            return;
        }
        String speedValuePoint = SpeedConverter.toSpeedDecimal(""+speedValue);
        SpeedConverter speedConverter = new SpeedConverter(speedValuePoint);
        String unit ="";
        String formatValue = "";
        if (unitType!=null)
            unit = speedConverter.getUnitLabel(unitType);

        if (unitType!=null)
            formatValue = "" + speedConverter.getValue(unitType);

        view.setText(formatValue + unit);
    }

    @BindingAdapter(value = {"app:speedValuePoint","app:settingUnit"},requireAll = true)
    public static void setFGSpeedContentText(TextView view,SprintDecimal speedValuePoint,String unitType){
        String speedValuePoint1 = "";
        if (speedValuePoint!=null) {
            speedValuePoint1 = unitType.equals("m") ? speedValuePoint.getValue(0, false) : speedValuePoint.getValue(1, false);
            // Parsing to double and back normalises "250" to "250.0" before the exact scaling,
            // which yields "25.0".
            speedValuePoint1 = getValueDiv10(String.valueOf(Double.parseDouble(speedValuePoint1)));
        }
        if (speedValuePoint1==null||speedValuePoint1.isEmpty()||Double.parseDouble(speedValuePoint1)<=0) {
            view.setText(R.string.device_sprint_settings_turn_off);
            return;
        }
        DecimalFormat numberFormat = new DecimalFormat("0");
        numberFormat.setDecimalFormatSymbols(dfs);
        // The converter is used here only for getUnitLabel. The number shown is the scaled string
        // itself, not a converted value.
        SpeedConverter speedConverter = new SpeedConverter(""+speedValuePoint1, unitType, numberFormat);
        if (unitType!=null)
            view.setText(speedValuePoint1 + speedConverter.getUnitLabel(unitType));
        else
            view.setText("");
    }
    /**
     * A null unit returns and keeps the old text. The raw height is integer-divided by ten before
     * conversion, which drops the last digit: 1755 becomes 175. Metric prints whole centimetres
     * with the unit label. Otherwise the converter's inch value, rounded half up to 0 decimals, is
     * split into feet and inches: 69 inches prints 5'9".
     */
    @BindingAdapter(value = {"app:user_height","app:unitTypeString"},requireAll = true)
    public static void setSGDeviceUserHeight(TextView view,int userHeight ,String unitType) {
        if (unitType==null){
            return;
        }
        CentimetersConverter cmc = new CentimetersConverter("" + (userHeight / 10));
        String str = "";
        if (unitType.equals("m")) {
            int cm = (int) (cmc.getValueHalfUp(unitType, 0));
            str = cm + cmc.getUnitLabel(unitType);
        } else {
            int inchValue = (int) (cmc.getValueHalfUp(unitType, 0));
            int singleValue = inchValue / 12;
            // The inch remainder is computed by subtraction instead of %, which gives the same
            // result for the non-negative values here: 70 gives 5 and 10.
            str = singleValue + "'" + (inchValue - singleValue * 12) + "\"";
        }

        view.setText(str);
    }

    /**
     * Reads index 0 when the unit is "m" and index 1 otherwise. getValueDiv10 with the pattern "0"
     * scales by ten and rounds to a whole number before the converter sees the value. The output
     * then follows the same centimetre or feet-and-inch rules as the SG variant. A null decimal
     * clears the text. unitType must be non-null.
     */
    @BindingAdapter(value = {"app:user_height_decimal","app:settingUnit"},requireAll = true)
    public static void setFGDeviceUserHeight(TextView view,SprintDecimal userHeight  ,String unitType) {
        String str = "";
        if (userHeight!=null){
            CentimetersConverter cmc;
            if (unitType.equals("m")) {
                String userHeightValue = getValueDiv10(userHeight.getValue(0,false),"0");
                 cmc = new CentimetersConverter(userHeightValue, unitType, new DecimalFormat("0.0"));
            } else {
                String userHeightValue = getValueDiv10(userHeight.getValue(1,false),"0");
                cmc = new CentimetersConverter(userHeightValue, unitType, new DecimalFormat("0.0"));
            }
            if (unitType.equals("m")) {
                int cm = (int) (cmc.getValueHalfUp(unitType, 0));
                str = cm + cmc.getUnitLabel(unitType);
            } else {
                int inchValue = (int) (cmc.getValueHalfUp(unitType, 0));
                int singleValue = inchValue / 12;
                str = singleValue + "'" + (inchValue - singleValue * 12) + "\"";
            }

        }
        view.setText(str);
    }

    /**
     * Divides the raw value by 1000 as a double, e.g. 72500 becomes 72.5, and stores it as metric.
     * The unit label is read while the value is set with 3 as the last argument. The value is then
     * set again with 1 before the number is read: metric through getMetricValue, imperial through
     * getValueHalfUp("f", 2). A null unit leaves both parts empty and clears the text.
     */
    @BindingAdapter(value = {"app:user_weight","app:unitTypeString"},requireAll = true)
    public static void setSGDeviceUserWeight(TextView view, int weightValue,String unitType) {
        String weight = "";
        double weightValueShow = weightValue / 1.0 /1000 ;
        WeightConverter weightConverter = new WeightConverter(""+weightValueShow);
        weightConverter.setWeightValue(""+weightValueShow, "m", 3);
        String unit = "";
        String value = "";
        if (unitType != null) {
            unit = weightConverter.getUnitLabel(unitType);
        }
        if (unitType != null) {
            // This second setWeightValue call must come after the label is read and before the
            // number is read. The number reflects this call; the label reflects the earlier one.
            weightConverter.setWeightValue(""+weightValueShow, "m", 1);
            if (unitType.equals("m")) {
                value = weightConverter.getMetricValue();
            } else if (unitType.equals("f")) {
                value = ""+weightConverter.getValueHalfUp("f", 2);
            }
        }
        weight = value + unit;
        view.setText(weight);
    }
    /**
     * Reads index 0 for "m" or index 1 for "f" and divides by ten with one decimal, e.g. "725"
     * becomes "72.5". The matching unit label is then appended. When the decimal is null, the unit
     * is neither code, or the scaled value parses to zero, the method returns without calling
     * setText, so the view keeps its earlier content.
     */
    @BindingAdapter(value = {"app:user_weight_decimal","app:settingUnit"},requireAll = true)
    public static void setFGDeviceUserWeight(TextView view, SprintDecimal uerWeightValue,String unitType) {
        String unit = "";
        String number = "";
        if (uerWeightValue!=null){
            if (unitType.equals("m")) {
                number = getValueDiv10(uerWeightValue.getValue(0,false),"0.0") + "";
            } else if (unitType.equals("f")) {
                number = getValueDiv10(uerWeightValue.getValue(1,false),"0.0") + "";
            }
        }

        if (number!=null&&!number.isEmpty()&&  Double.parseDouble(number)!=0.0) {
            // The converter is built only to supply the unit label. The displayed number is the
            // string from getValueDiv10, not a converted value.
            WeightConverter weightConverter = new WeightConverter(""+ Double.parseDouble(number)/10);
            unit = uerWeightValue != null ? unitType.equals("m") ? weightConverter.getUnitLabel("m") : weightConverter.getUnitLabel("f") : "";
            number = number + unit;
            view.setText(number);
        }
    }
    /**
     * Appends " w" to the integer. Zero prints "0 w" rather than a hint.
     */
    @BindingAdapter({"app:ftp"})
    public static void setUserFtp(TextView view, int ftp) {
        String strFtp = "";
        strFtp = ftp + " w";
        view.setText(strFtp);
    }

    /**
     * Zero shows the turn-off label. Otherwise the value is followed by the bpm label for the
     * unit, or shown bare when unitType is null. requireAll keeps its default here.
     */
    @BindingAdapter({"app:heartrate","app:unitTypeString"})
    public static void setUserHeartRate(TextView view,int heartrate,String unitType) {
        if (heartrate==0){
            view.setText(R.string.device_sprint_settings_turn_off);
            return;
        }
        String strHr = "";
        strHr = heartrate + (unitType != null ? RateUnits.getBpmLabel(unitType) : "");
        view.setText(strHr);
    }

    /**
     * A Hand location wins over the name. Otherwise a null name, or one containing "x2" in any
     * case, shows the x2 image. A name containing the second marker shows the other heart-rate
     * image. Any other name returns without calling setImageResource, so the previous image stays.
     */
    @BindingAdapter(value = {"app:deviceName","app:hrBodySensor"},requireAll = false)
    public static void hrBodySensor(ImageView imageView, String deviceName, BodySensorLocation location) {
        if (location == BodySensorLocation.Hand) {
            imageView.setImageResource(R.drawable.ic_xoss_heart_rate_hand);
            return;
        }
        if (deviceName == null || deviceName.toLowerCase().contains("x2")) {
            imageView.setImageResource(R.drawable.ic_device_hr_x2);
            return;
        }
        if (deviceName.toLowerCase().contains("xoss")) {
            imageView.setImageResource(R.drawable.ic_xoss_heartrate);
        }
    }

    /**
     * Replaces any existing click listener on the view. Each click parses webTarget, captured when
     * the binding ran, and opens the in-app web view titled with app_name.
     */
    @BindingAdapter({"bindWebTarget"})
    public static void setWebTarget(View view, final String webTarget) {
        view.setOnClickListener(v -> {
            WebViewUI.start(v.getContext(), v.getContext().getString(R.string.app_name), Uri.parse(webTarget));
        });
    }

    /**
     * When true, rebuilds whatever text the view holds at this moment into clickable HTML through
     * SpanClickHelper. Link taps open the in-app web view. LinkMovementMethod is what lets
     * ClickableSpans receive touches. False leaves the text and the movement method unchanged.
     */
    @BindingAdapter({"app:showLinkText"})
    public static void setLinkText(TextView textView, boolean showLink) {
        if (showLink) {
            textView.setText(new SpanClickHelper(textView.getContext(), new SpanClickHelper.ClickSpanListener() {
                @Override
                public boolean drawUnderLine() {
                    return true;
                }

                @Override
                public int getColor() {
                    // Returns a color resource id, not a resolved color int.
                    return R.color.color_yellow_FFAF25;
                }

                @Override
                public void onClick(String url) {
                    WebViewUI.start(textView.getContext(), textView.getContext().getString(R.string.app_name), url);
                }
            }).getClickableHtml(textView.getText()));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Zero means unset and shows the hint. Any other value, negative included, prints with " mm".
     */
    @BindingAdapter({"app:wheel_size"})
    public static void setWheelSize(TextView view, int wheelSize) {
        String strWheelSize = "";
        if (wheelSize != 0) {
            strWheelSize = "" + wheelSize + " mm";
            view.setText(strWheelSize);
        } else {
            view.setText(R.string.workout_edit_hint_title);
        }
    }

    /**
     * Maps the stored code to its enum and shows that entry's string resource. When from returns
     * null, the text is left as it was.
     */
    @BindingAdapter({"app:backlightType"})
    public static void setBacklightTypeText(TextView textView, int backlightType) {
        SGSettingsConstants.BacklightTypeDef LightType = SGSettingsConstants.BacklightTypeDef.Companion.from(backlightType);
        if (LightType != null)
            textView.setText(LightType.getTypeStrId());
    }

    /**
     * Same lookup keyed by a boolean. A null enum from from() leaves the text unchanged.
     */
    @BindingAdapter({"app:keyToneType"})
    public static void setKeyToneTypeText(TextView textView, boolean keyToneType) {
        SGSettingsConstants.KeyToneTypeDef KeyToneType = SGSettingsConstants.KeyToneTypeDef.Companion.from(keyToneType);
        if (KeyToneType != null)
            textView.setText(KeyToneType.getTypeStrId());
    }

    /**
     * Gender code to label. An unmatched code keeps the previous text.
     */
    @BindingAdapter({"app:gender"})
    public static void getGenderText(TextView textView, int gender) {

        SGSettingsConstants.UserGenderTypeDef UserGenderType = SGSettingsConstants.UserGenderTypeDef.Companion.from(gender);
        if (UserGenderType != null)
            textView.setText(UserGenderType.getTypeStrId());
    }

    /**
     * Auto-pause code to label, with the same null handling as the other settings lookups.
     */
    @BindingAdapter({"app:autoPauseType"})
    public static void setAutoPauseTypeText(TextView textView, int autoPauseType) {
        SGSettingsConstants.AutoPauseTypeDef autoPauseTypeDef = SGSettingsConstants.AutoPauseTypeDef.Companion.from(autoPauseType);
        if (autoPauseTypeDef != null)
            textView.setText(autoPauseTypeDef.getTypeStrId());
    }

    /**
     * Shows the unit system's name resource (getUnitNameId rather than getTypeStrId). A null
     * lookup changes nothing.
     */
    @BindingAdapter(value = {"app:deviceUnitType"})
    public static void setUnitTypeText(TextView textView, int unitSystem) {
        SGSettingsConstants.UnitTypeDef unitConverExchange = SGSettingsConstants.UnitTypeDef.Companion.from(unitSystem);
        if (unitConverExchange != null)
            textView.setText(unitConverExchange.getUnitNameId());

    }

    /**
     * A false enable flag hides the switch icon whatever the state. A null enable, as passed when
     * the attribute is unset under requireAll = false, counts as enabled. ON and OFF each show
     * their own icon. A null state or any other state hides it.
     */
    @BindingAdapter(value ={"app:lightOpen","app:enable"},requireAll = false)
    public static void setLightOpenView(ImageView imageView, LightDeviceState lightOpen,Boolean enable) {

        if (enable!=null&&!enable){
            imageView.setVisibility(View.GONE);
            return;
        }
        if (lightOpen==null){
            imageView.setVisibility(View.GONE);
            return;
        }
        switch (lightOpen){
            case ON:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource( R.drawable.ic_light_switcher_on);
                return;
            case OFF:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource( R.drawable.ic_light_switcher_off);
                return;
            default:
                imageView.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * ON and OFF both mean the light is reachable, so both show the connected label. Null and any
     * other state show disconnected.
     */
    @BindingAdapter(value = {"app:lightStateText"})
    public static void setLightStateText(TextView textView, LightDeviceState lightState) {
        if (lightState==null){
            textView.setText(R.string.st_disconnected);
            return;
        }
        switch (lightState){
            case OFF:
            case ON:
                textView.setText(R.string.device_sprint_home_status_connected);
                return;
            default:
                textView.setText(R.string.st_disconnected);
                break;
        }
    }

    /**
     * When true, wraps the current text in <u> tags and parses it with Html.fromHtml. The view
     * then shows underlined text, and any markup already in the text is interpreted as HTML too.
     * When false, the text is set again as a plain String from toString(), which drops any spans
     * it carried.
     */
    @BindingAdapter(value = {"underLine"})
    public static void setClickSpan(TextView textView, boolean unitType) {
        final CharSequence text;

        String temp;
        if (unitType) {
            temp = textView.getText() + "";
            text = Html.fromHtml("<u>"+temp+"</u>");
        } else {
            temp = textView.getText().toString();
            text = temp;
            temp.replace("<u>","");
            temp.replace("</u>","");
        }
        textView.setText(text);
    }

    /**
     * Prints the offset as signed decimal hours using float text. Example: 8 prints "+8.0" and
     * -3.5 prints "-3.5". Zero, negative zero included, gets a leading space instead of a sign and
     * prints " 0.0".
     */
    @BindingAdapter(value = {"app:fgDeviceGTM"},requireAll = true)
    public static void setFGTimeZoneText(TextView textView, float GTMValue) {
        String abNum   = GTMValue > 0 ?"+": GTMValue == 0 ? " ": "-";
        String pre = abNum + Math.abs(GTMValue);
        textView.setText(pre);
    }

    /**
     * Passes used (total minus remain) and total, each divided by 1024 as floats, to the megabyte
     * format string. Example: remain 512000 and total 1048576 give 524.0 and 1024.0.
     */
    @BindingAdapter(value = {"app:remain", "app:total"},requireAll = true)
    public static void setStorageMemory(TextView memoryTextView, long remain, long total) {
        long usedMemory = total - remain;
        float usedMemoryMb = usedMemory / 1024.0f;
        float totalMb = total / 1024.0f;
        memoryTextView.setText(memoryTextView.getContext().getString(R.string.st_memory_usage_mb, usedMemoryMb, totalMb));
    }

    /**
     * Computes the used fraction, rounds it to two decimals with DecimalFormat (HALF_EVEN), then
     * multiplies by 100 and truncates. Example: remain 250 and total 1000 give "0.75" and progress
     * 75, animated over max(300, 750) = 750 ms. A zero or negative total sets progress 0 at once,
     * with no animation and no division.
     */
    @BindingAdapter(value = {"app:remain", "app:total"},requireAll = true)
    public static void setMemoryUsageProgress(ProgressBar memoryTextView, long remain, long total) {
        int imp = 0;
        if (total > 0) {
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            // The dot separator matters here because the formatted text is parsed back with
            // Float.parseFloat, which does not accept a comma.
            df.setDecimalFormatSymbols(dfs);
            String p = df.format((double)(total - remain) / total);
            imp = (int) (Float.parseFloat(p) * 100);
            // ObjectAnimator drives the "progress" property through setProgress, starting from the
            // bar's current value.
            ObjectAnimator animation = ObjectAnimator.ofInt(memoryTextView, "progress", imp);
            animation.setDuration(Math.max(300, (long)(Float.parseFloat(p) * 1000)));
            animation.start();
        } else {
            memoryTextView.setProgress(imp);
        }
    }
    /**
     * Modes 1, 2 and 3 pick the location, distance and time lap labels. Any other mode returns and
     * leaves the text unchanged.
     */
    @BindingAdapter(value = {"app:lapState"})
    public static void setLapMode(TextView textView, int lapMode) {
        int resourceId;
        switch (lapMode) {

            case 2:
                resourceId = R.string.st_use_distance_lap;
                break;
            case 3:
                resourceId = R.string.st_use_time_lap;
                break;
            case 1:
                resourceId = R.string.st_use_location_lap;
                break;
            default:
                return;
        }
        textView.setText(resourceId);
    }

    /**
     * Mode 2 divides by 1000 as a float and appends "km": 1500 prints "1.5km". Mode 3 divides by
     * 60 with integer division and appends "min": 150 prints "2min". Mode 1 and any other mode
     * return without changing the text.
     */
    @BindingAdapter(value = {"app:lapState", "app:lapValue"})
    public static void setLapValue(TextView textView, int lapMode, int value) {
        String lapValue;
        switch (lapMode) {

            case 2:
                lapValue = value / 1000f + "km";
                break;
            case 3:
                lapValue = value / 60 + "min";
                break;
            default:
                return;
        }
        textView.setText(lapValue);
    }

    /**
     * Shows getTypeStr, a ready string rather than a resource id. An unmatched code changes
     * nothing.
     */
    @BindingAdapter(value = {"app:temperatureUnit"})
    public static void setTemperatureUnitText(TextView textView, int temperatureUnit) {
        SGSettingsConstants.TemperatureUnitTypeDef temperatureUnitType = SGSettingsConstants.TemperatureUnitTypeDef.Companion.from(temperatureUnit);
        if (temperatureUnitType != null)
            textView.setText(temperatureUnitType.getTypeStr());

    }

    /**
     * A null language skips the lookup entirely. An unmatched one keeps the previous text.
     */
    @BindingAdapter(value = {"app:i18Name"})
    public static void setI18Text(TextView textView, String language) {
        if (language!=null){
            SGSettingsConstants.Languagei18n languageType = SGSettingsConstants.Languagei18n.Companion.fromType(language);
            if (languageType != null)
                textView.setText(languageType.getLocaleName());
        }

    }

    /**
     * Language code to its locale name. A null lookup leaves the view unchanged.
     */
    @BindingAdapter(value = {"app:fgLaunguageType"})
    public static void setFGLaunguageTypeText(TextView textView, int languageType) {
        FGSettingsConstants.Language languageType1 = FGSettingsConstants.Language.Companion.fromType(languageType);
        if (languageType1 != null)
            textView.setText(languageType1.getLocaleName());
    }

    /**
     * Boolean-keyed auto-pause label with the same null handling.
     */
    @BindingAdapter(value = {"app:fgAutoPauseType"})
    public static void setFGAutoPauseTypeText(TextView textView, boolean autoBacklight) {
        FGSettingsConstants.AutoPauseTypeDef autoPauseTypeDef=FGSettingsConstants.AutoPauseTypeDef.Companion.from(autoBacklight);
        if (autoPauseTypeDef != null)
            textView.setText(autoPauseTypeDef.getTypeStrId());
    }

    /**
     * FGDeviceSettingSupportUtil decides visibility from the device type and the setting's text
     * resource id. The string resource id itself acts as the lookup key.
     */
    @BindingAdapter(requireAll = true,value = {"app:deviceType","app:settingTextRes"})
    public static void setFGDeviceSettingVisible(View view,int settingDeviceType,int settingTextRes){
        if (FGDeviceSettingSupportUtil.Companion.isSupport(settingDeviceType,settingTextRes)){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }
    /**
     * Sets the selected state, which drives selector drawables and colors.
     */
    @BindingAdapter({"select"})
    public static void setCheck(View view, boolean select) {
        view.setSelected(select);
    }

    /**
     * Hides the button at once while loading. When loading ends, a runnable posted on the view's
     * queue shows it after 300 ms.
     */
    @BindingAdapter({"app:isLoading"})
    public static void setBtnVisibleDelay(Button view, boolean isLoading) {
        if (!isLoading) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                }
            }, 300);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same delayed pattern for an ImageView: hidden at once while deleting, shown 300 ms after it
     * stops.
     */
    @BindingAdapter({"app:isDelete"})
    public static void setImageViewVisibleDelay(ImageView view, boolean isDelete) {
        if (!isDelete) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                }
            }, 300);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Skips 0, so an unset background id leaves the existing background.
     */
    @BindingAdapter(value = {"android:background"})
    public static void background(TextView textView, int background) {
        if (background != 0)
            textView.setBackgroundResource(background);
    }

    /**
     * Passes every value on, and setBackgroundResource(0) removes the background.
     */
    @BindingAdapter(value = {"android:background"})
    public static void setBackgroundResource(TextView textView, int background) {
        textView.setBackgroundResource(background);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the list keeps its layout space. While the machine
     * status reports Charging or ChargeDone, the panel is hidden whatever the light state. With no
     * status, no mode, or any other mode, the panel shows only when the light is ON.
     */
    @BindingAdapter(value = {"app:lightDeviceState", "app:lightMachineStatus"}, requireAll = false)
    public static void setNebulaPanelViewVisible(RecyclerView recyclerView, LightDeviceState lightOpen, LightMachineStatus lightMachineStatus) {
        // A missing status or mode type cannot be switched on, because that would throw, so only
        // the light state is consulted here.
        if (lightMachineStatus==null||lightMachineStatus.getModeType()==null){
            if (lightOpen==null){
                recyclerView.setVisibility(View.INVISIBLE);
                return;
            }
            switch (lightOpen){
                case ON:
                    recyclerView.setVisibility(View.VISIBLE);
                    return;
                default:
                    recyclerView.setVisibility(View.INVISIBLE);
                    return;
            }

        }
        switch (lightMachineStatus.getModeType()) {
            case Charging:
            case ChargeDone:
                recyclerView.setVisibility(View.INVISIBLE);
                break;
            default:

                if (lightOpen==null){
                    recyclerView.setVisibility(View.INVISIBLE);
                    return;
                }
                switch (lightOpen){
                    case ON:
                        recyclerView.setVisibility(View.VISIBLE);
                        return;
                    default:
                        recyclerView.setVisibility(View.INVISIBLE);
                        break;
                }
                break;
        }
    }

    /**
     * Turns a millisecond timestamp into a relative phrase by splitting the elapsed seconds into
     * ranges: under 60 s, under an hour, under a day, under 604,800 s, under 8,640,000 s, and
     * beyond. Example: 7,200 s elapsed gives 2 in the hours message. A timestamp in the future
     * gives negative seconds and falls into the "just now" branch.
     */
    public static String getFriendlyTimeInterval(Context context, long timestamp) {
        String friendlyTimeInterval;
        // The elapsed milliseconds are divided by 1000 with integer division, so 59,999 ms counts
        // as 59 s.
        long seconds = (System.currentTimeMillis() - timestamp) / 1000L;
        if (seconds < 60L) {
            friendlyTimeInterval = context.getString(R.string.st_just_now);
        } else {
            if (seconds >= 60L && seconds < 3600L) {
                long minutes = seconds / 60L;
                friendlyTimeInterval = context.getString(R.string.st_x_minutes_ago, String.valueOf(minutes > 0L ? minutes : 1L));
            } else if (seconds >= 3600L && seconds < 86400L) {
                long hours = seconds / 3600L;
                friendlyTimeInterval = context.getString(R.string.st_x_hours_ago, String.valueOf(hours > 0L ? hours : 1L));
            } else if (seconds >= 86400L && seconds < 604800L) {
                long days = seconds / 86400L;
                friendlyTimeInterval = context.getString(R.string.st_x_days_ago, String.valueOf(days > 0L ? days : 1L));
            } else if (seconds >= 604800L && seconds < 8640000L) {
                long weeks = seconds / 604800L;
                friendlyTimeInterval = context.getString(R.string.st_x_weeks_ago, String.valueOf(weeks > 0L ? weeks : 1L));
            } else {
                long months = seconds / 8640000L;
                friendlyTimeInterval = context.getString(R.string.st_x_months_ago, String.valueOf(months > 0L ? months : 1L));
            }
        }

        return friendlyTimeInterval;
    }


    /**
     * Formats the byte count through SizeFormatter with the view's context, so the units follow
     * its resources.
     */
    @BindingAdapter(value = {"app:fileSize"})
    public static void fileSize(TextView fileSizeText, long fileSize) {
        fileSizeText.setText(SizeFormatter.formatFileSize(fileSizeText.getContext(), fileSize));
    }


    /**
     * Placeholder and error images may each be a Drawable or an Integer resource id. Any other
     * type, including the null passed for an unset attribute, is ignored. The options become the
     * default request options of the RequestManager. The image source is sent to the load overload
     * for its runtime type, and any other type goes through load(Object) before the result is put
     * into the view.
     */
    @BindingAdapter(value = {"app:srcUrl", "app:placeholderImage", "app:errorImage"}, requireAll = false)
    public static void loadImageWithGlide(ImageView imageView, Object imageUrl, Object placeholderResource, Object errorResource) {
        RequestOptions requestOptions = new RequestOptions();

        //设置占位图
        if (placeholderResource instanceof Drawable) {
            requestOptions.placeholder((Drawable) placeholderResource);
        }

        if (placeholderResource instanceof Integer) {
            requestOptions.placeholder((Integer) placeholderResource);
        }

        //设置错误图
        if (errorResource instanceof Drawable) {
            requestOptions.error((Drawable) errorResource);
        }

        if (errorResource instanceof Integer) {
            requestOptions.error((Integer) errorResource);
        }

        // The request manager comes from App.get() rather than from the ImageView's context.
        RequestManager requestManager = Glide.with(App.get()).applyDefaultRequestOptions(requestOptions);

        (imageUrl instanceof String ? requestManager.load((String) imageUrl) :
                imageUrl instanceof Uri ? requestManager.load((Uri) imageUrl) :
                        imageUrl instanceof Drawable ? requestManager.load((Drawable) imageUrl) :
                                imageUrl instanceof Bitmap ? requestManager.load((Bitmap) imageUrl) :
                                        imageUrl instanceof Integer ? requestManager.load((Integer) imageUrl) :
                                                imageUrl instanceof File ? requestManager.load((File) imageUrl) :
                                                        imageUrl instanceof Byte[] ? requestManager.load((Byte[]) imageUrl) :
                                                                requestManager.load(imageUrl)).into(imageView);
    }

    /**
     * Unless autoSleep is true, shows the close label. With autoSleep on, null seconds also show
     * close, and zero or negative shows the closed label. Below 60 the seconds are shown. From 60
     * up, whole minutes are shown, capped at 60: 150 gives 2 minutes and 7200 gives 60. Exactly
     * one minute uses the singular string.
     */
    @BindingAdapter({"app:friendlySeconds", "app:autoSleep"})
    public static void friendlySeconds(TextView secondsTextView, Integer seconds, Boolean autoSleep) {
        if (null != autoSleep && autoSleep) {
            if (seconds != null) {
                String text;
                if (seconds > 0) {
                    int min;
                    if (seconds >= 60) {
                        min = Math.min(60, seconds / 60);
                        if (min == 1) {
                            text = secondsTextView.getContext().getString(R.string.st_n_minute, String.valueOf(1));
                        } else {
                            text = secondsTextView.getContext().getString(R.string.st_n_minutes, String.valueOf(min));
                        }
                    } else {
                        min = Math.min(60, seconds);
                        text = secondsTextView.getContext().getString(R.string.st_n_seconds, String.valueOf(min));
                    }

                    secondsTextView.setText(text);
                } else {
                    secondsTextView.setText(R.string.device_sprint_settings_closed);
                }
            } else {
                secondsTextView.setText(R.string.close);
            }
        } else {
            secondsTextView.setText(R.string.close);
        }
    }

    /**
     * Null counts as hidden; only Boolean.TRUE shows the view. Hidden means GONE, so the view
     * gives up its space.
     */
    @BindingAdapter({"visibility"})
    public static void visibility(View view, Boolean isVisible) {
        view.setVisibility(isVisible != null && isVisible == true ? View.VISIBLE : View.GONE);
    }

    /**
     * Spins the view without end around its own centre. Pivot type 1 is Animation.RELATIVE_TO_SELF
     * at 0.5 on both axes, and repeat count -1 is Animation.INFINITE. Each turn takes 2 s at
     * constant speed. false clears whatever animation the view is running.
     */
    @BindingAdapter(value = {"rotate"}, requireAll = true)
    public static void setRotateAnimate(View imageView, boolean rotate) {
        if (rotate) {
            Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            LinearInterpolator interpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(interpolator);
            rotateAnimation.setDuration(2000L);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setStartOffset(10L);
            imageView.startAnimation(rotateAnimation);
        } else {
            imageView.clearAnimation();
        }

    }

    /**
     * Multiplies the seconds by 1000 in long arithmetic and hands the milliseconds to
     * DateUtil.formatDate with style argument 1.
     */
    @BindingAdapter(value = {"date"}, requireAll = true)
    public static void date(TextView view, long time) {
        view.setText(DateUtil.formatDate(time * 1000, 1));
    }

    /**
     * Passes the value's decimal digits to DateUtil.parseDate with pattern argument 16, then
     * re-formats the parsed date with style 0. Zero skips binding and keeps the old text.
     */
    @BindingAdapter(value = {"dateInYHDHMS"}, requireAll = true)
    public static void dateInSecond(TextView view, long time) {
        if (time != 0) {
            view.setText(DateUtil.formatDate(DateUtil.parseDate(time + "", 16), 0));
        }
    }

    /**
     * Formats epoch seconds, turned into milliseconds for Date, with the system medium date format
     * for the context's locale. Zero leaves the text unchanged.
     */
    @BindingAdapter(value = {"locate_date"}, requireAll = true)
    public static void locateData(TextView locateData, long time) {
        if (time != 0) {
            java.text.DateFormat dateFormat = DateFormat.getMediumDateFormat(locateData.getContext());
            String date = dateFormat.format(new Date(time * 1000));
            locateData.setText(date);
        }
    }
}
