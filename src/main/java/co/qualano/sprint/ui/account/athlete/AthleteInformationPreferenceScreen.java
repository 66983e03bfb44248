/*
 * Preference screen where a logged-in user edits athlete profile values: gender, height, weight,
 * birthday, alert heart rate, alert speed and LTHR. onDisplayPreferenceDialog routes a tap on an
 * AccountProfilePreference by its key to a picker. Each picker writes the chosen value into the
 * shared AccountManager user profile and then calls notifyChanged(true). Height, weight and alert
 * speed are shown in the user's unit ("f" or "m" measurement preference) and stored in metric. The
 * screen registers as an AccountManager listener in onCreatePreferences, removes itself in
 * onDestroy, and redraws its list on refresh.
 */
package co.qualano.sprint.ui.account.athlete;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import app.units.CentimetersConverter;
import app.units.SpeedConverter;
import app.units.WeightConverter;

import app.util.DateUtil;

import helper.ActivityHelper;

import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.ui.base.BasePreferenceFragment;
import co.qualano.sprint.utils.event.BundleWrapper;
import co.qualano.sprint.utils.event.FirebaseEventUtils;
import co.qualano.sprint.utils.ui.AlertDialogBuilder;
import co.qualano.sprint.utils.ui.ContextUtil;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.widget.NumberPickerDialog;
import co.qualano.sprint.widget.NumberUnitPickerDialog;
import co.qualano.sprint.widget.preference.AccountProfilePreference;

import analytics.AnalyticsEvents;

import java.util.Calendar;

public class AthleteInformationPreferenceScreen extends BasePreferenceFragment implements AccountManager.AccountManagerListener {

    /**
     * Created on first use and then kept, so later height picks reuse one dialog while range,
     * default, unit and listener are set again on every show.
     */
    private NumberUnitPickerDialog heightPickerDialog;

    /**
     * Created lazily like the height dialog and reused; each showWeightPicker call resets its
     * range, default, unit and listener before showing it.
     */
    private NumberUnitPickerDialog weightPickerDialog;

    /**
     * Shows a picker dialog for user to input or select the height value.
     */
    private void showHeightPicker(Preference preference, CentimetersConverter value, int ft, int in) {
        // Returns without a dialog when the fragment has no live context or no one is logged in,
        // because the logged-in profile is read and written below.
        if (!ContextUtil.isContextExisted(getContext()) || !AccountManager.getInstance().isLogged()) {
            return;
        }
        ActivityHelper.hideKeyboard(getActivity());
        if (heightPickerDialog == null) {
            heightPickerDialog = new NumberUnitPickerDialog(getActivity());
        }
        // The preference is read once here and captured by the listener, so the listener uses the
        // unit that was active when the dialog opened.
        String measurementPref = AccountManager.getInstance().getUserProfile().getMeasurement_pref();
        if (measurementPref.equals("f")) {
            heightPickerDialog.setMaxNumber(CentimetersConverter.minCm);
            heightPickerDialog.setMiniNumber(CentimetersConverter.stepCm);
            if (ft > CentimetersConverter.minCm || ft < CentimetersConverter.stepCm) {
                heightPickerDialog.setDefaultValue(((CentimetersConverter.upperCm - CentimetersConverter.lowerCm) / 2.0F + CentimetersConverter.lowerCm) / 12.0F);
            } else {
                heightPickerDialog.setDefaultValue(ft);
            }
            // The imperial picker gets a second, right-hand inch part with a range of 12, and it
            // starts at the in argument.
            heightPickerDialog.setUpUnitwithRange("Ft", "in", 12, false);
            heightPickerDialog.setRightDefaultValue(in);
        } else if (measurementPref.equals("m")) {
            heightPickerDialog.setMaxNumber(CentimetersConverter.maxCm);
            heightPickerDialog.setMiniNumber(CentimetersConverter.midCm);
            // The stored height is the default only when strictly between midCm and maxCm; a value
            // equal to a bound or outside the range starts the picker at the midpoint instead.
            if (value.getValue("m") > CentimetersConverter.midCm && value.getValue("m") < CentimetersConverter.maxCm) {
                heightPickerDialog.setDefaultValue((float) value.getValue("m"));
            } else {
                heightPickerDialog.setDefaultValue((CentimetersConverter.maxCm - CentimetersConverter.midCm) / 2.0F + CentimetersConverter.midCm);
            }
            heightPickerDialog.setUpUnitwithRange("cm", null, 0, false);
        }
        heightPickerDialog.setNumberPickListener(new NumberUnitPickerDialog.NumberPickListener() {
            @Override
            public void onNumberPick(float number, float rightNumber) {
                String summary = null;
                if (measurementPref.equals("f")) {
                    // Feet and inches are stored as a total number of inches.
                    value.setRoundedValueAndUnit(String.valueOf((int) ((int) number * 12 + rightNumber)), measurementPref, 3);
                    // Example: picking 5 and 10 stores "70" in unit "f", and because both values
                    // are floats the summary reads 5.0'10.0".
                    summary = number + "\'" + rightNumber + "\"";
                } else {
                    // Metric picks are cut to an int before storing, so any fraction from the
                    // picker is dropped.
                    value.setRoundedValueAndUnit(String.valueOf((int) number), measurementPref, 3);
                    summary = number + value.getUnitLabel(AccountManager.getInstance().getUserProfile().getMeasurement_pref());
                }
                preference.setSummary(summary);
                // Whichever unit was picked, the profile keeps the metric value rounded half-up to
                // three decimals, and notifyChanged(true) informs the AccountManager listeners.
                double metricHeight = value.getValueHalfUp("m", 3);
                AccountManager.getInstance().getUserProfile().setHeight(metricHeight);
                AccountManager.getInstance().notifyChanged(true);
            }

            @Override
            public void onDialogDismiss() {
            }
        });
        heightPickerDialog.show();
    }

    /**
     * Shows a picker dialog for user to input or select the weight value.
     */
    public void showWeightPicker(Preference preference, WeightConverter value) {
        if (!ContextUtil.isContextExisted(getContext()) || !AccountManager.getInstance().isLogged()) {
            return;
        }
        ActivityHelper.hideKeyboard(getActivity());
        if (weightPickerDialog == null) {
            weightPickerDialog = new NumberUnitPickerDialog(getContext());
        }

        if (AccountManager.getInstance().getUserProfile().getMeasurement_pref().equals("f")) {
            weightPickerDialog.setMaxNumber(WeightConverter.maxLbs);
            weightPickerDialog.setMiniNumber(WeightConverter.minLbs);
            // As with height, the stored weight is the default only when strictly inside the range
            // for the current unit; otherwise the picker opens at the range midpoint.
            if (value.getValue("f") > WeightConverter.minLbs && value.getValue("f") < WeightConverter.maxLbs) {
                weightPickerDialog.setDefaultValue((float) value.getValue("f"));
            } else {
                weightPickerDialog.setDefaultValue((WeightConverter.maxLbs - WeightConverter.minLbs) / 2.0F + WeightConverter.minLbs);
            }
        } else {
            weightPickerDialog.setMaxNumber(WeightConverter.maxKg);
            weightPickerDialog.setMiniNumber(WeightConverter.minKg);
            if (value.getValue("m") > WeightConverter.minKg && value.getValue("m") < WeightConverter.maxKg) {
                weightPickerDialog.setDefaultValue((float) value.getValue("m"));
            } else {
                weightPickerDialog.setDefaultValue((WeightConverter.maxKg - WeightConverter.minKg) / 2.0F + WeightConverter.minKg);
            }
        }
        // The unit label comes from the converter for the current preference, so it matches
        // whichever pound or kilogram range was set above.
        weightPickerDialog.setUpUnitwithRange(value.getUnitLabel(AccountManager.getInstance().getUserProfile().getMeasurement_pref()), null, 0, false);
        weightPickerDialog.setNumberPickListener(new NumberUnitPickerDialog.NumberPickListener() {
            @Override
            public void onNumberPick(float number, float right) {
                // The picked number is read in the user's unit; the profile then stores the
                // converter's metric value parsed as a double, while the summary shows it back in
                // the user's unit at three decimals.
                value.setRoundedValueAndUnit(String.valueOf(number), AccountManager.getInstance().getUserProfile().getMeasurement_pref(), 3);
                AccountManager.getInstance().getUserProfile().setWeight(Double.parseDouble(value.getMetricValue()));
                AccountManager.getInstance().notifyChanged(true);
                preference.setSummary(("" + value.getValueHalfUp(AccountManager.getInstance().getUserProfile().getMeasurement_pref(), 3) + value.getUnitLabel(AccountManager.getInstance().getUserProfile().getMeasurement_pref())));
            }

            @Override
            public void onDialogDismiss() {

            }
        });

        weightPickerDialog.show();
    }

    private void showDatePicker(Preference preference) {
        // Starting at time 0 makes the dialog open on the epoch date in the device time zone; a
        // pick replaces only year, month and day, so the epoch's local time of day stays in the
        // stored value.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(0);
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                long ms = c.getTimeInMillis();
                preference.setSummary(DateUtil.formatDate(ms, 1));
                // The profile keeps the birthday in seconds: for example, 86,400,000 ms divided by
                // 1000 is stored as 86,400.
                AccountManager.getInstance().getUserProfile().setBirthday(ms / 1000);
                AccountManager.getInstance().notifyChanged(true);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void showGenderChooseDialog(Context context, Preference preference) {
        // The item order defines the index mapping used in the click handler: 0 is male, 1 is
        // female, 2 is other.
        final String[] items = {context.getResources().getString(R.string.gender_male),
                context.getResources().getString(R.string.gender_female),
                context.getResources().getString(R.string.gender_other)};
        AlertDialogBuilder gendercDialog = new AlertDialogBuilder(getContext());
        gendercDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                preference.setSummary(items[whichButton]);

                AccountManager  accountManager = AccountManager.getInstance();
                // Starting from "male" means an index outside 0 to 2 still stores a gender value.
                String gender = "male";
                switch (whichButton) {
                    case 0: {
                        gender = "male";
                        break;
                    }
                    case 1: {
                        gender = "female";
                        break;
                    }
                    case 2: {
                        gender = "other";
                        break;
                    }
                }
                accountManager.getUserProfile().setGender(gender);
                accountManager.notifyChanged(true);
            }
        });
        DialogUtil.adjustDialogGravityCenter(gendercDialog.show());
    }

    @Override
    public void onAccountInitialized() {
    }

    @Override
    public void onAccountRefresh() {
        // The list view or its adapter can be null before the view exists or after it is gone, and
        // the refresh is skipped then; otherwise every row is rebound.
        if (getListView() != null && getListView().getAdapter() != null) {
            getListView().getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onAccountReleased() {
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preference_athlete_info);

        // Paired with the unregister call in onDestroy, so AccountManager stops calling this
        // fragment once it is destroyed.
        AccountManager.getInstance().registerAccountManagerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountManager.getInstance().unregisterAccountManagerListener(this);
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        String key;
        // Only AccountProfilePreference rows are handled here: a null key is ignored, and a key
        // with no matching case reaches the default branch and opens nothing.
        if (preference instanceof AccountProfilePreference) {
            key = preference.getKey();
            if (key == null) {
                return;
            }
            switch (key) {
                case "gender":
                    showGenderChooseDialog(getContext(), preference);
                    break;
                case "height":
                    // The profile height is metric, so the converter is built from it; in imperial
                    // mode it is rounded to whole inches and split, for example 70 inches gives ft
                    // 5 and in 10.
                    CentimetersConverter value = new CentimetersConverter(String.valueOf(AccountManager.getInstance().getUserProfile().getHeight()));
                    String measurementPref = AccountManager.getInstance().getUserProfile().getMeasurement_pref();
                    if (measurementPref.equals("m")) {
                        // Metric mode passes 0 and 0 because feet and inches are used only in the
                        // "f" branch of showHeightPicker.
                        showHeightPicker(preference, value, 0, 0);
                    } else {
                        int inches = (int) value.getValueHalfUp(measurementPref, 0);
                        int ft = inches / 12;
                        int in = inches - ft * 12;
                        showHeightPicker(preference, value, ft, in);
                    }
                    break;
                case "weight":
                    WeightConverter weight = new WeightConverter(String.valueOf(AccountManager.getInstance().getUserProfile().getWeight()));
                    showWeightPicker(preference, weight);
                    break;
                case "maxHeartrate":
                    // maxHeartrate and ftp open no dialog here; they only log an analytics event
                    // with the user id and "athlete_setting" as the previous screen.
                    FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.MAX_HEART_RATE_CLICK,
                            new BundleWrapper().putValue("user_id", AccountManager.getInstance().getUserId()).putValue("previous", "athlete_setting"));
                    break;
                case "alSpeed":
                    showAlSpeedPicker(preference);
                    break;
                case "birthday":
                    showDatePicker(preference);
                    break;
                case "alert_heart_rate":
                    showALHRPicker(preference);
                    break;
                case "lthr":
                    showLTHRPicker(preference);
                    break;
                case "ftp":
                    FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.FTP_CLICK,
                            new BundleWrapper().putValue("user_id", AccountManager.getInstance().getUserId()).putValue("previous", "athlete_setting"));
                    break;
                default:
                    break;
            }
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    public void showALHRPicker(Preference preference) {
        if (!ContextUtil.isContextExisted(getContext()) || !AccountManager.getInstance().isLogged()) {
            return;
        }

        ActivityHelper.hideKeyboard(requireActivity());
        NumberUnitPickerDialog alhrPickerDialog = new NumberUnitPickerDialog(getContext());

        //set values
        alhrPickerDialog.setMaxNumber((float) 220.00);
        alhrPickerDialog.setMiniNumber((float) 60.0);
        // The stored alert heart rate string must parse as a float; Float.parseFloat throws on
        // null or non-numeric text, and the dialog is then never shown.
        alhrPickerDialog.setDefaultValue(Float.parseFloat(AccountManager.getInstance().getUserProfile().getAlahr()));
        // Heart rate needs no unit conversion, so the measurement preference changes only the
        // label's case.
        String unit = "bpm";
        if (AccountManager.getInstance().getUserProfile().getMeasurement_pref().equals("f")) {
            unit = "BPM";
        }
        alhrPickerDialog.setUpUnitwithRange(unit, null, 0, true);
        alhrPickerDialog.setNumberPickListener(new NumberUnitPickerDialog.NumberPickListener() {
            @Override
            public void onNumberPick(float value, float rvalue) {
                // Stored as a whole-number string; for example, a pick of 152.0 is saved as "152".
                AccountManager.getInstance().getUserProfile().setAlahr(String.valueOf ((int) value));
                AccountManager.getInstance().notifyChanged(true);
            }

            @Override
            public void onDialogDismiss() {
            }
        }).show();
    }

    public void showAlSpeedPicker(Preference preference) {
        if (!ContextUtil.isContextExisted(getContext()) || !AccountManager.getInstance().isLogged()) {
            return;
        }

        ActivityHelper.hideKeyboard(requireActivity());
        NumberUnitPickerDialog alspeedPickerDialog = new NumberUnitPickerDialog(getContext());

        //set values
        alspeedPickerDialog.setMaxNumber(220);
        alspeedPickerDialog.setMiniNumber(5);
        // The raw stored value is set as the default first and then set again below, converted to
        // the user's unit and rounded half-up to a whole number.
        alspeedPickerDialog.setDefaultValue(Float.parseFloat(AccountManager.getInstance().getUserProfile().getAlaspeed()));
        SpeedConverter speed = new SpeedConverter(AccountManager.getInstance().getUserProfile().getAlaspeed() + "");
        String unit = "km/h";
        if (AccountManager.getInstance().getUserProfile().getMeasurement_pref().equals("f")) {
            alspeedPickerDialog.setDefaultValue((int)speed.getValueHalfUp("f", 0));
            unit = "MPH";
        }else{
            alspeedPickerDialog.setDefaultValue((int)speed.getValueHalfUp("m",0));
        }
        alspeedPickerDialog.setUpUnitwithRange(unit, null, 0, true);
        alspeedPickerDialog.setNumberPickListener(new NumberUnitPickerDialog.NumberPickListener() {
            @Override
            public void onNumberPick(float value, float rvalue) {
                if (AccountManager.getInstance().getUserProfile().getMeasurement_pref().equals("f")) {
                    // The picked value is read in the user's unit with five-decimal rounding, so
                    // an MPH pick is converted before storing.
                    speed.setRoundedValueAndUnit(value + "", "f", 5);
                } else {
                    speed.setRoundedValueAndUnit(value + "", "m", 5);
                }

                // Whichever unit was picked, the profile always gets the metric value as a string,
                // rounded half-up to five decimals.
                String defaultAlaSpeed = speed.getValueHalfUp("m", 5) + "";

                AccountManager.getInstance().getUserProfile().setAlaspeed(defaultAlaSpeed);
                AccountManager.getInstance().notifyChanged(true);
            }

            @Override
            public void onDialogDismiss() {
            }
        }).show();
    }

    public void showLTHRPicker(Preference preference) {
        if (!ContextUtil.isContextExisted(getContext()) || !AccountManager.getInstance().isLogged()) {
            return;
        }

        ActivityHelper.hideKeyboard(requireActivity());
        NumberPickerDialog lthrPickerDialog = new NumberPickerDialog(getContext());
        //set values
        lthrPickerDialog.setMaxNumber((float) 256.00);
        lthrPickerDialog.setMiniNumber((float) 0.0);
        // LTHR uses the single-value NumberPickerDialog with a range of 0 to 256 and no unit, and
        // its stored string must parse as a float.
        lthrPickerDialog.setDefaultValue(Float.parseFloat(AccountManager.getInstance().getUserProfile().getLthr()));
        lthrPickerDialog.setNumberPickListener(new NumberPickerDialog.NumberPickListener() {
            @Override
            public void onNumberPick(float value) {
                // The fraction is dropped, so the profile keeps an integer string such as "168".
                AccountManager.getInstance().getUserProfile().setLthr(String.valueOf((int) value));
                AccountManager.getInstance().notifyChanged(true);
            }

            @Override
            public void onDialogDismiss() {
            }
        }).show();
    }
}
