/*
 * Shows and edits the rider's personal settings (height, weight, age, heart-rate figures, FTP,
 * speed alert and gender) through a data-bound layout backed by a SprintSettingsViewModel. The
 * presenter must be set first. onViewCreated then builds the view model from the presenter's
 * current settings, and the action handler, focus listeners and gender dialog all change that
 * shared view model. When the host calls saveValues, the typed text is read back, and any field
 * left empty falls back to the presenter's stored values. The parsed results are written onto the
 * view model's PersonalSettings object, which also holds the gender chosen in the dialog.
 */
package co.qualano.sprint.ui.sprint;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import helper.ActivityHelper;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.FragmentSprintSettingsPersonalBinding;
import co.qualano.sprint.databinding.sprint.SprintPersonalSettingsActionHandler;
import co.qualano.sprint.databinding.sprint.SprintSettingsViewModel;
import co.qualano.sprint.ui.base.BaseFragment;
import co.qualano.sprint.utils.ui.TextViewUtil;
import co.qualano.sprint.view.sprint.XOSSSprintSettingsView;

import sprint.config.SprintSettingsManager;

import im.evrolio.lib.devices.sprint.entity.PersonalSettings;
import im.evrolio.lib.devices.sprint.entity.SprintDecimal;
import im.evrolio.lib.devices.sprint.entity.SprintHeightVal;
import im.evrolio.lib.devices.sprint.entity.SprintMaxSpdVal;
import im.evrolio.lib.devices.sprint.entity.SprintSettings;
import im.evrolio.lib.devices.sprint.entity.SprintWeightVal;

public class SprintPersonalSettingsFragment extends BaseFragment implements XOSSSprintSettingsView {
    private FragmentSprintSettingsPersonalBinding dataBinding;
    /**
     * Created only in onViewCreated. The action handler, focus listeners, gender dialog,
     * refreshValues and saveValues all use it, so they rely on onViewCreated having built it.
     */
    private SprintSettingsViewModel viewModel;
    /**
     * Supplied by setPresenter and read in onViewCreated and saveValues, so it has to be set
     * before the fragment's view is created.
     */
    private SprintSettingsManager presenter;

    @Override
    public void setPresenter(SprintSettingsManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void finish() {
        // The fragment may already be detached, in which case there is no activity to close and
        // nothing happens.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root view to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sprint_settings_personal, container, false);
        dataBinding.setActionHandler(new SprintPersonalSettingsActionHandler() {
            @Override
            public void showGenderChooser(View view) {
                showGenderPopupMenu();
            }

            @Override
            public void showHeartRateEditView() {
                // Reveals and focuses the threshold field and re-enables the alert first, so the
                // field is not shown as disabled while the user types into it.
                dataBinding.etSprintSettingsPersonalHrThreshold.setVisibility(View.VISIBLE);
                dataBinding.etSprintSettingsPersonalHrThreshold.requestFocus(0);
                viewModel.setDisableHeartRateAlert(false);
                ActivityHelper.showKeyboard(dataBinding.etSprintSettingsPersonalHrThreshold);
            }

            @Override
            public void showSpeedEditView() {
                dataBinding.etSprintSettingsPersonalSpeedThreshold.setVisibility(View.VISIBLE);
                dataBinding.etSprintSettingsPersonalSpeedThreshold.requestFocus();
                viewModel.setDisableSpeedAlert(false);
                ActivityHelper.showKeyboard(dataBinding.etSprintSettingsPersonalSpeedThreshold);
            }

            @Override
            public void requestFocus(View v) {
                v.requestFocus();
            }
        });

        return dataBinding.getRoot();
    }

    @Override
    public void onSaveResult(boolean success) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // With no settings yet, the method returns before the view model and bindings exist,
        // leaving the layout unbound.
        SprintSettings settings = presenter.getSettings();
        if (settings == null) {
            return;
        }

        viewModel = new SprintSettingsViewModel(settings.getPersonalSettings());

        // The alert counts as disabled only once the field loses focus holding zero or nothing
        // parseable (read as 0). For example, clearing the field and tapping elsewhere gives 0 and
        // no focus, so the alert is disabled, while a focused empty field stays enabled.
        dataBinding.etSprintSettingsPersonalHrThreshold.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                float value = TextViewUtil.getFloat((TextView) v, 0);
                viewModel.setDisableHeartRateAlert(value <= 0 && !hasFocus);
            }
        });

        dataBinding.etSprintSettingsPersonalSpeedThreshold.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                float value = TextViewUtil.getFloat((TextView) v, 0);
                viewModel.setDisableSpeedAlert(value <= 0 && !hasFocus);
            }
        });

        // Sets the starting state from the stored values, so a stored speed alert of 0 shows that
        // alert as disabled until the user edits it.
        viewModel.setDisableSpeedAlert(viewModel.getIntAlaSpeed() <= 0);
        viewModel.setDisableHeartRateAlert(viewModel.getAlaHr() <= 0);

        dataBinding.setViewModel(viewModel);
        dataBinding.setSupportsMap(settings.getSupports());
        // Forces the bindings to apply now, so the fields show their values immediately instead of
        // on the next frame.
        dataBinding.executePendingBindings();
    }

    @Override
    public void refreshValues() {
        // Signals a change on every bound property of the view model so the layout re-reads them
        // all.
        viewModel.notifyChange();
    }

    @Override
    public void saveValues() {
        // The stored settings supply a fallback for each field. Each integer field passes the old
        // value as the default to TextViewUtil.getInt, and each decimal field keeps the old value
        // when its text is empty.
        PersonalSettings oldPersonalSettings = presenter.getPersonalSettings();

        String newStature = TextViewUtil.getString(dataBinding.etSprintSettingsPersonalHeight);
        String newWeight = TextViewUtil.getString(dataBinding.etSprintSettingsPersonalWeight);
        int newAge = TextViewUtil.getInt(dataBinding.etSprintSettingsPersonalAge, oldPersonalSettings.getAge());
        int newMaxHeartRate = TextViewUtil.getInt(dataBinding.etSprintSettingsPersonalMhr, oldPersonalSettings.getMhr());
        int newAlertHeartRate = TextViewUtil.getInt(dataBinding.etSprintSettingsPersonalHrThreshold, oldPersonalSettings.getAlaHr());
        int newLthr = TextViewUtil.getInt(dataBinding.etSprintSettingsPersonalLthr, oldPersonalSettings.getLthr());
        int newFtp = TextViewUtil.getInt(dataBinding.etSprintSettingsPersonalFtp, oldPersonalSettings.getFtp());
        String newAlertSpeed = TextViewUtil.getString(dataBinding.etSprintSettingsPersonalSpeedThreshold);

        // New height, weight and speed text is interpreted in the unit already stored, since this
        // screen has no unit selector.
        int unit = oldPersonalSettings.getUnit();
        SprintDecimal stature = TextUtils.isEmpty(newStature) ? oldPersonalSettings.getStature() : new SprintHeightVal(newStature, unit, false, false);
        SprintDecimal weight = TextUtils.isEmpty(newWeight) ? oldPersonalSettings.getWeight() : new SprintWeightVal(newWeight, unit, false, false);
        SprintDecimal alertSpeed = TextUtils.isEmpty(newAlertSpeed) ? oldPersonalSettings.getAlaSpeed() : new SprintMaxSpdVal(newAlertSpeed, unit, false, false);

        // Writes go onto the view model's own PersonalSettings, which already carries any gender
        // picked in the dialog. This method does not persist anything itself.
        final PersonalSettings updatedSettings = viewModel.getPersonalSettings();
        updatedSettings.setStature(stature);
        updatedSettings.setWeight(weight);
        updatedSettings.setAge(newAge);
        updatedSettings.setMhr(newMaxHeartRate);
        updatedSettings.setAlaHr(newAlertHeartRate);
        updatedSettings.setLthr(newLthr);
        updatedSettings.setFtp(newFtp);
        updatedSettings.setAlaSpeed(alertSpeed);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    public void showGenderPopupMenu() {
        // A dialog anchored to the bottom edge at full width and wrapping its content height, so
        // it appears as a bottom selector.
        final Dialog dialog = new Dialog(getContext(), R.style.AppTheme_SprintSettingsSelector);
        dialog.setContentView(R.layout.dialog_sprint_settings_gender);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.rg_settings_items);

        // Gender 0 preselects male and 1 female; any other value leaves both options unchecked.
        int currentGender = viewModel.getGender();
        switch (currentGender) {
            case 0:
                radioGroup.check(R.id.tv_sprint_settings_item_male);
                break;
            case 1:
                radioGroup.check(R.id.tv_sprint_settings_item_female);
                break;
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // An unrecognised checked id falls back to 0, the same value as male.
                int newGender = 0;
                switch (checkedId) {
                    case R.id.tv_sprint_settings_item_male:
                        newGender = 0;
                        break;
                    case R.id.tv_sprint_settings_item_female:
                        newGender = 1;
                        break;
                }
                viewModel.setGender(newGender);
                // Choosing an option applies it to the view model and closes the dialog at once,
                // with no separate confirm step.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
