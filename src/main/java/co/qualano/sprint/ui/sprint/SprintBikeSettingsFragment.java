/*
 * Edits up to three stored bike profiles (name, wheel size, weight) and picks which one is the
 * default. The presenter must be set through setPresenter before the view is created, because
 * onViewCreated reads it right away. refreshValues shows the stored values only as hints, so
 * fields the user leaves empty stay empty. saveValues then copies each profile, lays the typed
 * fields over the copy, and writes it back by index through the presenter.
 */
package co.qualano.sprint.ui.sprint;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import helper.ActivityHelper;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.base.BaseFragment;
import co.qualano.sprint.utils.ui.TextViewUtil;
import co.qualano.sprint.view.sprint.XOSSSprintSettingsView;
import co.qualano.sprint.widget.SprintSettingsEditTextView;

import sprint.config.SprintSettingsManager;

import im.evrolio.lib.devices.sprint.entity.BikeNameCharacterFilter;
import im.evrolio.lib.devices.sprint.entity.BikeSettings;
import im.evrolio.lib.devices.sprint.entity.SprintWeightVal;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public class SprintBikeSettingsFragment extends BaseFragment implements XOSSSprintSettingsView {

    /**
     * These view fields are bound in onViewCreated and stay null until then. Row N uses index N−1
     * of the presenter's bike list.
     */
    EditText bikeNameOne;
    EditText bikeWhellSizeOne;
    SprintSettingsEditTextView bikeWeightOne;
    TextView bikeWhellSizeOneUnit;
    TextView bikeWhightSizeOneUnit;
    RadioButton bikeSelectedOne;
    EditText bikeNameTwo;
    EditText bikeWhellSizeTwo;
    SprintSettingsEditTextView bikeWeightTwo;
    TextView bikeWhellSizeTwoUnit;
    TextView bikeWhightSizeTwoUnit;
    RadioButton bikeSelectedTwo;
    EditText bikeNameThree;
    EditText bikeWhellSizeThree;
    SprintSettingsEditTextView bikeWeightThree;
    TextView bikeWhellSizeThreeUnit;
    TextView bikeWhightSizeThreeUnit;
    RadioButton bikeSelectedThree;
    /**
     * A row container is made visible only when the list has an entry for its index; refreshValues
     * never hides a row again.
     */
    LinearLayout llOne;
    LinearLayout llSecond;
    LinearLayout llThird;

    private SprintSettingsManager presenter;

    /**
     * The pattern "####.##" keeps at most two fraction digits, so 72.456 becomes "72.46" and 70.0
     * becomes "70". The separator is forced to '.' in onViewCreated so weight hints look the same
     * in every locale.
     */
    DecimalFormatSymbols dfs = new DecimalFormatSymbols();
    private DecimalFormat decimalFormat = new DecimalFormat("####.##");

    @Override
    public void setPresenter(SprintSettingsManager presenter) {
        this.presenter = presenter;
    }

    /**
     * Each field falls back to the copy's current value. An empty name keeps the old name. The
     * wheel size passes the current size to TextViewUtil.getInt as its default. The weight is
     * rebuilt only when its field holds text.
     */
    private void saveBikeBikeInfo(BikeSettings p, TextView bikeNameEt, TextView bikeWhellSizeEt,
                                  TextView bikeWeightEt) {
        int unit = presenter.getUnit();

        p.setName(TextUtils.isEmpty(bikeNameEt.getText()) ?
                p.getName()
                : bikeNameEt.getText().toString());

        p.setWheelsize(TextViewUtil.getInt(bikeWhellSizeEt, p.getWheelsize()));

        if (!TextUtils.isEmpty(String.valueOf(bikeWeightEt.getText()))) {
            String val = TextViewUtil.getString(bikeWeightEt);
            // If TextViewUtil.getString yields null, the stored weight is read back in the current
            // unit. It is then rebuilt with that same unit rather than dropped.
            if (val == null) {
                val = p.getWeight().getValue(unit, false);
            }
            p.setWeight(new SprintWeightVal(val, unit, false, false));
        }
    }

    @Override
    public void finish() {
        // getActivity() is null once the fragment is detached, so the finish request is skipped
        // then.
        Activity activity = getActivity();

        if (activity != null) {
            activity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sprint_settings_bike, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        llOne = view.findViewById(R.id.ll_part_one);
        llSecond = view.findViewById(R.id.ll_part_second);
        llThird = view.findViewById(R.id.ll_part_third);
        bikeNameOne = view.findViewById(R.id.et_sprint_settings_bike_name_one);
        bikeWhellSizeOne = view.findViewById(R.id.et_sprint_settings_bike_wheel_one);
        bikeWeightOne = view.findViewById(R.id.et_sprint_settings_bike_weight_one);
        bikeWhellSizeOneUnit = view.findViewById(R.id.tv_sprint_settings_bike_wheel_one_unit);
        bikeWhightSizeOneUnit = view.findViewById(R.id.tv_sprint_settings_bike_weight_one_unit);
        bikeSelectedOne = view.findViewById(R.id.rb_sprint_settings_bike_default_one);

        bikeNameTwo = view.findViewById(R.id.et_sprint_settings_bike_name_two);
        bikeWhellSizeTwo = view.findViewById(R.id.et_sprint_settings_bike_wheel_two);
        bikeWeightTwo = view.findViewById(R.id.et_sprint_settings_bike_weight_two);
        bikeWhellSizeTwoUnit = view.findViewById(R.id.tv_sprint_settings_bike_wheel_two_unit);
        bikeWhightSizeTwoUnit = view.findViewById(R.id.tv_sprint_settings_bike_weight_two_unit);
        bikeSelectedTwo = view.findViewById(R.id.rb_sprint_settings_bike_default_two);

        bikeNameThree = view.findViewById(R.id.et_sprint_settings_bike_name_three);
        bikeWhellSizeThree = view.findViewById(R.id.et_sprint_settings_bike_wheel_three);
        bikeWeightThree = view.findViewById(R.id.et_sprint_settings_bike_weight_three);
        bikeWhellSizeThreeUnit = view.findViewById(R.id.tv_sprint_settings_bike_wheel_three_unit);
        bikeWhightSizeThreeUnit = view.findViewById(R.id.tv_sprint_settings_bike_weight_three_unit);
        bikeSelectedThree = view.findViewById(R.id.rb_sprint_settings_bike_default_three);

        // This must run before refreshValues below, which formats the weight hints with
        // decimalFormat.
        dfs.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(dfs);

        // Any index outside 0..2 leaves all three buttons unchecked. These setChecked calls come
        // before the listeners are attached, so they do not call setBikeIndex back.
        int bikeIndex = presenter.getBikeIndex();
        bikeSelectedOne.setChecked(bikeIndex == 0);
        bikeSelectedTwo.setChecked(bikeIndex == 1);
        bikeSelectedThree.setChecked(bikeIndex == 2);
        // 根据设置的单位设置为
        bikeWeightOne.setMetric(presenter.getPersonalSettings().getUnit() == 0);
        bikeWeightTwo.setMetric(presenter.getPersonalSettings().getUnit() == 0);
        bikeWeightThree.setMetric(presenter.getPersonalSettings().getUnit() == 0);

        // The three buttons are kept exclusive by hand. When one becomes checked, its position is
        // stored and the other two are unchecked. Those uncheck events reach this listener with
        // isChecked false and are ignored, so there is no loop. Example: checking the third button
        // calls setBikeIndex(2) and clears the first and second.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RadioButton[] bikeSelected = new RadioButton[]{bikeSelectedOne, bikeSelectedTwo,
                        bikeSelectedThree};
                if (isChecked) {
                    for (int i = 0; i < 3; i++) {
                        if (buttonView == bikeSelected[i]) {
                            presenter.setBikeIndex(i);
                        } else {
                            bikeSelected[i].setChecked(false);
                        }
                    }
                }
            }
        };
        bikeSelectedOne.setOnCheckedChangeListener(listener);
        bikeSelectedTwo.setOnCheckedChangeListener(listener);
        bikeSelectedThree.setOnCheckedChangeListener(listener);

        // Each name field gets its own filter instance.
        ActivityHelper.addInputFilter(bikeNameOne, new BikeNameCharacterFilter());
        ActivityHelper.addInputFilter(bikeNameTwo, new BikeNameCharacterFilter());
        ActivityHelper.addInputFilter(bikeNameThree, new BikeNameCharacterFilter());

        // This is called last because it needs every view above to be bound.
        refreshValues();
    }


    @Override
    public void refreshValues() {
        // While the presenter still needs to fetch settings, nothing is filled in, including the
        // unit labels.
        if (presenter.shouldRequestSettings()) {
            return;
        }
        int unit = presenter.getUnit();

        // Wheel size is always labelled in millimetres. Weight uses kg when the unit is 0 and lb
        // otherwise.
        String whellSizeUnitLabel = getString(R.string.device_sprint_settings_unit_mm);
        String weightUnitLabel = getString(unit == 0
                ? R.string.device_sprint_settings_unit_kg
                : R.string.device_sprint_settings_unit_lb);

        bikeWhellSizeOneUnit.setText(whellSizeUnitLabel);
        bikeWhightSizeOneUnit.setText(weightUnitLabel);
        bikeWhellSizeTwoUnit.setText(whellSizeUnitLabel);
        bikeWhightSizeTwoUnit.setText(weightUnitLabel);
        bikeWhellSizeThreeUnit.setText(whellSizeUnitLabel);
        bikeWhightSizeThreeUnit.setText(weightUnitLabel);

        List<BikeSettings> bikeSettings = presenter.getBikeSettings();
        // With no profiles, the labels are set but no row is revealed or filled.
        if (bikeSettings == null || bikeSettings.isEmpty()) {
            return;
        }
        // Entries past index 2 match no case and are skipped.
        for (int i = 0; i < bikeSettings.size(); i++) {
            BikeSettings p = bikeSettings.get(i);
            switch (i) {
                case 0:
                    llOne.setVisibility(View.VISIBLE);
                    // Stored values go into hints, not text. Untouched fields then stay empty, so
                    // saveBikeBikeInfo keeps the stored value for them. An empty or null name
                    // leaves the layout's default hint in place.
                    if (p.getName() != null && !p.getName().isEmpty()) {
                        bikeNameOne.setHint(p.getName());
                    }

                    bikeWhellSizeOne.setHint(String.valueOf(p.getWheelsize()));
                    // The weight is converted to the current unit, then formatted. For example,
                    // 12.345 shows as "12.35".
                    bikeWeightOne.setHint(decimalFormat.format(p.getWeight().toFloatValue(unit)));
                    break;
                case 1:
                    llSecond.setVisibility(View.VISIBLE);
                    if (p.getName() != null && !p.getName().isEmpty()) {
                        bikeNameTwo.setHint(p.getName());
                    }
                    bikeWhellSizeTwo.setHint(String.valueOf(p.getWheelsize()));
                    bikeWeightTwo.setHint(decimalFormat.format(p.getWeight().toFloatValue(unit)));
                    break;
                case 2:
                    llThird.setVisibility(View.VISIBLE);
                    if (p.getName() != null && !p.getName().isEmpty()) {
                        bikeNameThree.setHint(p.getName());
                    }

                    bikeWhellSizeThree.setHint(String.valueOf(p.getWheelsize()));
                    bikeWeightThree.setHint(decimalFormat.format(p.getWeight().toFloatValue(unit)));
                    break;
            }
        }
    }

    /**
     * The refreshing state is not shown on this page.
     */
    @Override
    public void setRefreshing(boolean refreshing) {

    }

    /**
     * Each entry is written back through setBikeSettings, even if nothing was typed for it.
     * Entries past index 2 are rebuilt from their copies without any edits.
     */
    @Override
    public void saveValues() {
        List<BikeSettings> bikeSettings = presenter.getBikeSettings();

        if (bikeSettings == null || bikeSettings.isEmpty()) {
            return;
        }

        for (int i = 0; i < bikeSettings.size(); i++) {
            // The edits go onto a new BikeSettings built from the stored one, and that new object
            // is what gets passed to the presenter.
            BikeSettings newBikeSetting = new BikeSettings(bikeSettings.get(i));
            switch (i) {
                case 0:
                    saveBikeBikeInfo(newBikeSetting, bikeNameOne, bikeWhellSizeOne, bikeWeightOne);
                    break;
                case 1:
                    saveBikeBikeInfo(newBikeSetting, bikeNameTwo, bikeWhellSizeTwo, bikeWeightTwo);
                    break;
                case 2:
                    saveBikeBikeInfo(newBikeSetting, bikeNameThree, bikeWhellSizeThree, bikeWeightThree);
                    break;
            }
            presenter.setBikeSettings(i, newBikeSetting);
        }
    }

    /**
     * The save result is not acted on here.
     */
    @Override
    public void onSaveResult(boolean isSuccess) {

    }

}
