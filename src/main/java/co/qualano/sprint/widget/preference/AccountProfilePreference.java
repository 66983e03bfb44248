/*
 * Drives the rows of the account settings screen from one DialogPreference class, with the row's
 * key choosing what is shown. getSummary builds the row text from the injected UserProfile, the
 * shared host setting or a region lookup. onBindViewHolder styles the row and marks it selected
 * for connected social accounts or the matching host. The dialog getters only return content for
 * the user name key. userProfile is filled by injection in onAttached and cleared in onDetached,
 * so summary and bind calls that read it expect an attached preference.
 */
package co.qualano.sprint.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringDef;
import androidx.annotation.StringRes;
import androidx.preference.DialogPreference;
import androidx.preference.PreferenceViewHolder;

import app.util.DateUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.dagger.account.AccountInjector;
import co.qualano.sprint.kernel.account.SnsInfo;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.Region;

import app.units.CentimetersConverter;
import app.units.SpeedConverter;
import app.units.WeightConverter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import query.QueryCondition;

import util.DecimalRounding;

public class AccountProfilePreference extends DialogPreference {
    /**
     * Key strings compared with getKey() in getSummary and onBindViewHolder, where an empty key is
     * treated as KEY_AVATAR.
     */
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_USER_NAME = "name";
    public static final String KEY_USER_MEASUREMENT = "measurement";
    public static final String KEY_USER_BIRTHDAY = "birthday";
    public static final String KEY_USER_GENDER = "gender";
    public static final String KEY_USER_HEIGHT = "height";
    public static final String KEY_USER_WEIGHT = "weight";
    public static final String KEY_USER_CITY = "city";
    /**
     * Its value "contact" selects the app version case in getSummary.
     */
    public static final String KEY_APP_VERSION = "contact";
    public static final String KEY_USER_FACEBOOK = "facebook";
    public static final String KEY_USER_WECHAT = "wechat";
    public static final String KEY_USER_TWITTER = "twitter";
    public static final String KEY_USER_GOOGLE_PLUS = "google_plus";
    public static final String KEY_USER_LINE = "line";
    public static final String KEY_USER_STRAVA = "strava";

    public static final String KEY_USER_LOGOUT = "logout";
    public static final String KEY_FTP = "ftp";
    public static final String KEY_MAX_HEART_RATE = "maxHeartrate";
    public static final String KEY_DEVELOPER = "developer";
    public static final String KEY_HOST = "host";
    public static final String KEY_LTHR = "lthr";
    public static final String KEY_APP_FEEDBACK = "feedback";
    public static final String KEY_HOST_SETTING = "host_setting";
    public static final String KEY_FIT_EXPORT = "fitExport";
    public static final String KEY_RATE = "rate";


    public static final String KEY_ALERT_HEART_RATE = "alert_heart_rate";
    public static final String KEY_ALA_SPEED = "alSpeed";

    public static final String KEY_USER_ACCOUNT = "account";
    public static final String KEY_TEMPERATURE = "temperature";
    public static final String KEY_APP_SETTING = "setting";

    public static final String KEY_BATTERY_OPTIMIZATION = "battery_optimization";

    /**
     * The value must match the literal "trainnigpeaks" case in getSummary character for character,
     * or that case would stop matching.
     */
    public static final String KEY_USER_TRAININGPEAKS = "trainnigpeaks";

    /**
     * Arrow drawable read from index 0 of the AccountProfilePreference styleable in initViews. A
     * value of 0 hides the arrow view at bind time.
     */
    @DrawableRes
    private int arrowResId;
    /**
     * Secondary icon from index 1 of the styleable or from setIcon2ResId. A value of 0 hides
     * android.R.id.icon2 at bind time.
     */
    @DrawableRes
    private int icon2ResId;

    /**
     * Resource id that the android:key attribute points to, or 0 when the key is a plain string or
     * missing.
     */
    @StringRes
    private int keyResId;

    /**
     * Package-private so the generated injector can assign it. It is null before onAttached and
     * after onDetached.
     */
    UserProfile userProfile;

    public AccountProfilePreference(Context context) {
        this(context, null);
    }

    public AccountProfilePreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passes defStyleAttr to the superclass as the style resource too, while initViews still reads
     * attributes with defStyleRes 0.
     */
    public AccountProfilePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, defStyleAttr);
    }

    public AccountProfilePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initViews(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every key opens the same edit-dialog layout.
     */
    public int getDialogLayoutResource() {
        return R.layout.dialog_account_edit_preference;
    }

    /**
     * Switches on the key's hash and then confirms with equals, because different strings can
     * share a hash. Only the user name key gets a message and every other key returns null. The
     * case has no break and falls into default, which returns the result. A null key throws at
     * hashCode.
     */
    public CharSequence getDialogMessage() {
        CharSequence result = null;
        String key = this.getKey();
        Context context = this.getContext();
        switch (key.hashCode()) {
            case 3373707:
                if (key.equals(KEY_USER_NAME)) {
                    result = context.getString(R.string.account_settings_dialog_message_username);
                }
            default:
                return result;

        }
    }


    /**
     * Same hash-then-equals test as getDialogMessage; returns the user name dialog title or null.
     */
    public CharSequence getDialogTitle() {
        CharSequence result = null;
        String key = this.getKey();
        Context context = this.getContext();
        switch (key.hashCode()) {
            case 3373707:
                if (key.equals(KEY_USER_NAME)) {
                    result = context.getString(R.string.account_settings_dialog_title_username);
                }
            default:
                return result;
        }
    }

    public CharSequence getNegativeButtonText() {
        return this.getContext().getString(R.string.cancel);
    }

    public CharSequence getPositiveButtonText() {
        return this.getContext().getString(R.string.confirm);
    }

    /**
     * Starts from the XML summary and keeps it when no case matches the key. Any exception inside,
     * such as a null userProfile, a null field or an unparsable number, is printed. The summary
     * then stays at whatever value it had when the exception was thrown.
     */
    public CharSequence getSummary() {
        Context context = this.getContext();
        String notConnect = context.getString(R.string.account_settings_summary_connect);
        String connected = context.getString(R.string.account_settings_summary_connected);
        String summary = super.getSummary() == null ? null : super.getSummary().toString();
        // An empty or null key becomes "avatar", which has no case below, so the avatar row keeps
        // its XML summary.
        String keyRef = TextUtils.isEmpty(this.getKey()) ? "avatar" : this.getKey();
        Region region;
        String countyCode;
        SnsInfo snsInfo;
        try {
            switch (keyRef) {
                case "host_setting":
                    summary = SharedManager.getInstance().getLocalHostRegion();
                    break;
                case "alSpeed":
                    // A speed of 0 or less shows the turned-off text. Otherwise SpeedConverter
                    // converts the value for the measurement preference, the result is cast to
                    // int, and a space and the converter's unit label follow.
                    if (Double.parseDouble(userProfile.getAlaspeed()) > 0) {
                        SpeedConverter speedConverter = new SpeedConverter(userProfile.getAlaspeed());
                        summary = String.valueOf((int) speedConverter.getValueHalfUp(userProfile.getMeasurement_pref(), 0)) + " " + speedConverter.getUnitLabel(userProfile.getMeasurement_pref());
                    } else {
                        summary = context.getString(R.string.device_sprint_settings_turn_off);
                    }
                    break;
                case "lthr":
                    // Integer.valueOf throws on text that is not numeric; the outer catch absorbs
                    // it and leaves the XML summary.
                    String hr_heart = "bpm".toUpperCase();
                    summary = Integer.valueOf(userProfile.getLthr()) + " " + hr_heart;
                    break;
                case "alert_heart_rate":
                    // A rate of 0 or less shows the turned-off text instead of a number.
                    if (Integer.parseInt(userProfile.getAlahr()) > 0) {
                        String heart = "bpm".toUpperCase();
                        summary = Integer.valueOf(userProfile.getAlahr()) + " " + heart;
                    } else {
                        summary = context.getString(R.string.device_sprint_settings_turn_off);
                    }
                    break;
                case "maxHeartrate":
                    String heart = "bpm".toUpperCase();
                    summary = userProfile.getMaxHeartRate() + " " + heart;
                    break;
                case "ftp":
                    String w = "w".toUpperCase();
                    summary = userProfile.getFtp() + " " + w;
                    break;
                // Connected accounts show their user name and the rest show the not-connected
                // text.
                case "google_plus":
                    snsInfo = this.userProfile.getGooglePlusInfo();
                    summary = snsInfo.isConnected() ? snsInfo.getUsername() : notConnect;
                    break;
                case "facebook":
                    snsInfo = this.userProfile.getWechatInfo();
                    summary = snsInfo.isConnected() ? snsInfo.getUsername() : notConnect;
                    break;
                case "wechat":
                    snsInfo = this.userProfile.getWechatInfo();
                    summary = snsInfo.isConnected() ? snsInfo.getUsername() : notConnect;
                    break;
                case "line":
                    snsInfo = this.userProfile.getLineInfo();
                    summary = snsInfo.isConnected() ? snsInfo.getUsername() : notConnect;
                    break;
                case "strava":
                    snsInfo = userProfile.getStravaInfo();
                    // Strava and TrainingPeaks show the connected text when connected with a null
                    // or empty user name, so such a row is not left blank.
                    summary = snsInfo.isConnected() ? ((snsInfo.getUsername() == null || snsInfo.getUsername().isEmpty()) ? connected : snsInfo.getUsername()) : notConnect;
                    break;
                case "trainnigpeaks":
                    snsInfo = userProfile.getTrainingPeaksInfo();
                    summary = snsInfo.isConnected() ? ((snsInfo.getUsername() == null || snsInfo.getUsername().isEmpty()) ? connected : snsInfo.getUsername()) : notConnect;
                    break;

                case "twitter":
                    snsInfo = this.userProfile.getTwitterInfo();
                    summary = snsInfo.isConnected() ? snsInfo.getUsername() : notConnect;
                    break;

                case "account":
                    summary = this.userProfile.getEmail();
                    break;
                case "city":
                    // A non-empty province code takes the place of the nation code. The chosen
                    // code is looked up by its "code" column, and the raw code is shown when no
                    // region matches.
                    countyCode = userProfile.getNation();
                    String provicneCode = userProfile.getProvince();
                    if (null != provicneCode && !provicneCode.isEmpty()) {
                        countyCode = provicneCode;
                    }

                    region = DaoWrapperManager.getInstance().getRegionDaoWrapper().queryBuilder().whereAnd(QueryCondition.eq("code", countyCode)).unique();
                    if (null != region) {
                        summary = region.getName();
                    } else {
                        summary = countyCode;
                    }
                    break;

                case "name":
                    summary = this.userProfile.getUsername();
                    break;

                case "height":
                    CentimetersConverter centimetersConverter = new CentimetersConverter(String.valueOf(userProfile.getHeight()));
                    // With the preference "m", whole centimeters are shown with the unit label.
                    // Otherwise the converted whole number is split by 12 into feet and inches: 70
                    // gives 70/12 = 5 feet and 70 - 60 = 10, shown as 5'10".
                    if (userProfile.getMeasurement_pref().equals("m")) {
                        summary = String.valueOf((int) centimetersConverter.getValueHalfUp(userProfile.getMeasurement_pref(), 0)) + centimetersConverter.getUnitLabel(userProfile.getMeasurement_pref());
                    } else {
                        String values = String.valueOf((int) centimetersConverter.getValueHalfUp(userProfile.getMeasurement_pref(), 0));
                        int feet = Integer.parseInt(values) / 12;
                        int inch = Integer.parseInt(values) - feet * 12;
                        summary = String.valueOf(feet) + "'" + String.valueOf(inch) + "\"";
                    }
                    break;
                case "weight":
                    WeightConverter weightConverter = new WeightConverter(String.valueOf(userProfile.getWeight()));
                    // The converted weight is cast to int and followed directly by the unit label,
                    // with no space.
                    summary = String.valueOf((int) weightConverter.getValueHalfUp(userProfile.getMeasurement_pref(), 0)) + weightConverter.getUnitLabel(userProfile.getMeasurement_pref());
                    break;
                case "contact":
                    // Fills the version placeholder string with the version name and the version
                    // code as text.
                    summary = context.getString(R.string.version_please_holder, DecimalRounding.getVersionName(), String.valueOf(DecimalRounding.getVersionCode()));
                    break;

                case "gender":
                    // Starts from the raw value, so an unrecognised gender is shown as stored.
                    // Female, male and other are swapped for localized strings after a
                    // hash-then-equals check, and a null gender throws into the outer catch.
                    summary = userProfile.getGender();
                    String gender = userProfile.getGender();
                    switch (gender.hashCode()) {
                        case -1278174388:
                            if (gender.equals("female")) {
                                summary = getContext().getResources().getString(R.string.gender_female);
                            }
                            break;
                        case 3343885:
                            if (gender.equals("male")) {
                                summary = getContext().getResources().getString(R.string.gender_male);
                            }
                            break;
                        case 106069776:
                            if (gender.equals("other")) {
                                summary = getContext().getResources().getString(R.string.gender_other);
                            }
                            break;
                    }
                    break;
                case "birthday":
                    // Multiplying by 1000L makes the product a long, so a large int value cannot
                    // overflow before formatting.
                    summary = DateUtil.formatDate(userProfile.getBirthday() * 1000L, 1);
                    break;
                case "temperature":
                    // Only "c" shows the Celsius label; any other value shows the Fahrenheit
                    // label.
                    summary = userProfile.getTemperature_pref().equals("c") ? context.getString(R.string.unit_hots) : context.getString(R.string.unit_hots_fahrenheit);
                    break;
                case "measurement":
                    // Only "m" shows the metric label; any other value shows the imperial label.
                    summary = userProfile.getMeasurement_pref().equals("m") ? context.getString(R.string.device_sprint_settings_unit_metric) : context.getString(R.string.device_sprint_settings_unit_british);

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return summary;
    }

    /**
     * Gives the dialog its starting text: the current user name for the name key, null for all
     * others, using the same hash-then-equals check.
     */
    public CharSequence getText() {
        CharSequence result = null;
        String key = this.getKey();
        switch (key.hashCode()) {
            case 3373707:
                if (key.equals(KEY_USER_NAME)) {
                    result = this.userProfile.getUsername();
                }

            default:
                return result;
        }
    }

    /**
     * Reads the arrow and secondary icon drawables by index 0 and 1 of the
     * AccountProfilePreference styleable. It then reads the key attribute's resource id from a
     * one-element attribute array. Each TypedArray is recycled right after it is read, and every
     * row uses the shared generic layout.
     */
    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AccountProfilePreference, defStyleAttr, defStyleRes);
        this.arrowResId = a.getResourceId(0, 0);
        this.icon2ResId = a.getResourceId(1, 0);
        a.recycle();
        TypedArray b = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.key}, defStyleAttr, defStyleRes);
        this.keyResId = b.getResourceId(b.getIndex(0), 0);
        b.recycle();
        this.setLayoutResource(R.layout.layout_account_generic_preference);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        AccountInjector.inject(this);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        boolean checked = false;
        String keyRef = TextUtils.isEmpty(this.getKey()) ? "avatar" : this.getKey();
        holder.itemView.setTag(R.id.tag_account_preference_key, keyRef);
        TextView title = holder.itemView.findViewById(16908310);
        if (null != title) {
            title.setCompoundDrawablesWithIntrinsicBounds(this.getIcon(), null, null, null);
        }

        ImageView arrow = (ImageView) holder.itemView.findViewById(R.id.arrow);
        if (null != arrow) {
            if (0 != this.arrowResId) {
                arrow.setImageResource(this.arrowResId);
                arrow.setVisibility(View.VISIBLE);
            } else {
                arrow.setVisibility(View.GONE);
            }
        }

        ImageView icon2 = (ImageView) holder.itemView.findViewById(android.R.id.icon2);
        if (null != icon2) {
            if (0 != this.icon2ResId) {
                icon2.setImageResource(this.icon2ResId);
                icon2.setVisibility(View.VISIBLE);
            } else {
                icon2.setVisibility(View.GONE);
            }
        }

        SnsInfo snsInfo;
        switch (keyRef) {
            case KEY_USER_LOGOUT:
                // The logout row's title is drawn in the exit button color.
                title.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.sprint_home_exit_btn));
                break;
            case KEY_HOST:
                if (null != title && title.getText() != null) {
                    // Compares trimmed, lower-cased strings, so the saved region " Abc " matches a
                    // title of "abc".
                    checked = SharedManager.getInstance().getLocalHostRegion().trim().toLowerCase().equals(title.getText().toString().trim().toLowerCase());
                }
                break;
            case KEY_USER_WECHAT:
            case KEY_USER_FACEBOOK:
                snsInfo = this.userProfile.getWechatInfo();
                checked = snsInfo.isConnected();
                break;
            case KEY_USER_LINE:
                snsInfo = this.userProfile.getLineInfo();
                checked = snsInfo.isConnected();
                break;
            case KEY_USER_TRAININGPEAKS:
                snsInfo = this.userProfile.getTrainingPeaksInfo();
                checked = snsInfo.isConnected();
                break;
            case KEY_USER_STRAVA:
                snsInfo = this.userProfile.getStravaInfo();
                checked = snsInfo.isConnected();
                break;
            case KEY_USER_TWITTER:
                snsInfo = this.userProfile.getTwitterInfo();
                checked = snsInfo.isConnected();
                break;
            case KEY_USER_GOOGLE_PLUS:
                snsInfo = this.userProfile.getGooglePlusInfo();
                checked = snsInfo.isConnected();
                break;
        }

        // Set on every bind, so rows with no matching case and disconnected accounts always end up
        // unselected; a reused view does not keep an old selection.
        holder.itemView.setSelected(checked);
    }

    public void onDetached() {
        super.onDetached();
        // Drops the profile reference; the next onAttached injects it again.
        userProfile = null;
    }

    /**
     * The new icon only shows at the next bind.
     */
    public void setIcon2ResId(int icon2ResId) {
        this.icon2ResId = icon2ResId;
    }

    /**
     * Source-retained annotation that lists the allowed key strings for lint checks on annotated
     * strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({KEY_AVATAR, KEY_USER_MEASUREMENT, KEY_USER_NAME, KEY_USER_GENDER, KEY_USER_BIRTHDAY, KEY_USER_CITY, KEY_USER_HEIGHT,
            KEY_USER_WEIGHT, KEY_APP_VERSION, KEY_USER_FACEBOOK, KEY_USER_TWITTER, KEY_USER_WECHAT, KEY_USER_GOOGLE_PLUS, KEY_USER_STRAVA, KEY_USER_LINE, KEY_FTP, KEY_MAX_HEART_RATE, KEY_DEVELOPER, KEY_HOST,
            KEY_LTHR, KEY_USER_ACCOUNT, KEY_TEMPERATURE, KEY_APP_SETTING, KEY_USER_TRAININGPEAKS, KEY_ALERT_HEART_RATE, KEY_ALA_SPEED, KEY_HOST_SETTING, KEY_USER_LOGOUT})
    public @interface AccountProfileKey {
    }

}
