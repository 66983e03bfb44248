/*
 * Shows a device's personal settings through a SprintSettingsViewModel and starts the other
 * settings screens. The host must supply the SprintSettingsManager via setPresenter before
 * onViewCreated, which uses it without a null check. When the manager says settings must be read,
 * the fragment asks the device and waits for refreshValues; otherwise it builds the view model at
 * once. Choice dialogs write the picked index into the view model, and each sub-page receives this
 * fragment's arguments. Most actions are refused with a toast until settings are loaded.
 */
package co.qualano.sprint.ui.sprint;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.FragmentSprintSettingsBinding;
import co.qualano.sprint.databinding.sprint.SprintSettingsHomeActionHandler;
import co.qualano.sprint.databinding.sprint.SprintSettingsViewModel;
import co.qualano.sprint.ui.base.BaseFragment;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.view.sprint.XOSSSprintSettingsView;

import sprint.config.SprintSettingsManager;

import java.util.TimeZone;

import app.ble.gatt.FirmwarePrefs;

/**
 * Home page of a Sprint's settings: language, backlight, units and time zone are edited here,
 * the personal, bike and watch face pages open from it.
 */
public class SprintSettingsFragment extends BaseFragment implements XOSSSprintSettingsView {

    private FragmentSprintSettingsBinding binding;
    private SprintSettingsManager presenter;
    /**
     * Null until refreshValues runs with settings loaded; checkSettingsAvailable tests it before
     * any edit.
     */
    private SprintSettingsViewModel viewModel;

    /**
     * The arguments are passed on unchanged to every page this fragment opens.
     */
    public static SprintSettingsFragment newInstance(Bundle arguments) {
        SprintSettingsFragment fragment = new SprintSettingsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setPresenter(SprintSettingsManager presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sprint_settings, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        binding.refreshLayout.setOnRefreshListener(() -> presenter.requestSettingsFromDevice());
        // Queued on the refresh layout, so it runs after onViewCreated has returned and the action
        // handler is set.
        binding.refreshLayout.post(() -> {
            // If the manager needs settings, the device is asked and the spinner runs; otherwise
            // the view model is built from what the manager already holds.
            if (presenter.shouldRequestSettings()) {
                binding.refreshLayout.setRefreshing(true);
                presenter.requestSettingsFromDevice();
            } else {
                refreshValues();
            }
        });
        binding.setActionHandler(new SprintSettingsHomeActionHandler() {
            @Override
            public void selectLanguage(View view) {
                if (checkSettingsAvailable()) {
                    // Index 0 is Chinese and 1 is English. The view model's language index picks
                    // the checked button, and the tapped one is written back.
                    showSelector(R.layout.dialog_sprint_settings_language, new int[]{
                            R.id.rb_sprint_settings_item_language_chinese,
                            R.id.rb_sprint_settings_item_language_english}, viewModel.getLanguage(), viewModel::setLanguage);
                }
            }

            @Override
            public void selectBacklightMode(View view) {
                if (checkSettingsAvailable()) {
                    // Auto, always and off map to 0, 1 and 2; for example, tapping off calls
                    // setBacklight(2).
                    showSelector(R.layout.dialog_sprint_settings_backlight, new int[]{
                            R.id.rb_sprint_settings_item_backlight_auto,
                            R.id.rb_sprint_settings_item_backlight_always,
                            R.id.rb_sprint_settings_item_backlight_turn_off}, viewModel.getBacklight(), viewModel::setBacklight);
                }
            }

            @Override
            public void selectUnit(View view) {
                if (checkSettingsAvailable()) {
                    // Metric is index 0 and British is index 1.
                    showSelector(R.layout.dialog_sprint_settings_unit, new int[]{
                            R.id.rb_sprint_settings_item_unit_metric,
                            R.id.rb_sprint_settings_item_unit_british}, viewModel.getUnit(), viewModel::setUnit);
                }
            }

            @Override
            public void personalSettings() {
                // The personal, bike, watch face and navigation pages open only once settings are
                // loaded.
                openPage(SprintPersonalSettingsUI.class);
            }

            @Override
            public void bikeInfoSettings() {
                openPage(SprintBikeSettingsUI.class);
            }

            @Override
            public void watchfaceSettings() {
                openPage(SprintWatchfaceSettingsUI.class);
            }

            @Override
            public void navigation() {
                openPage(SprintNavigationSyncUI.class);
            }

            @Override
            public void firmwareUpgrade() {
                // The firmware update screen opens even without loaded settings, and gets the same
                // arguments.
                Intent intent = new Intent(getContext(), SprintFirmwareUpdateUI.class);
                if (getArguments() != null) {
                    intent.putExtras(getArguments());
                }
                startActivity(intent);
            }

            @Override
            public void reset() {
                // Reset is confirmed first and, like the firmware screen, needs no loaded
                // settings.
                DialogUtil.adjustDialogGravityCenter(new AlertDialog.Builder(requireContext())
                        .setMessage(R.string.device_sprint_settings_reset_alert)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, (dialog, which) -> presenter.reset())
                        .show());
            }

            @Override
            public void syncTimeZone() {
                if (!checkSettingsAvailable()) {
                    return;
                }
                // Stores the phone's current UTC offset in hours. For example, UTC+5:30 gives
                // 19,800,000 ms / 3,600,000 = 5.5, and UTC-3 gives -3.0. The offset is taken at
                // the current time, so daylight saving is included.
                DialogUtil.adjustDialogGravityCenter(new AlertDialog.Builder(requireContext())
                        .setMessage(R.string.device_sprint_settings_message_sync_timezone_with_phone)
                        .setPositiveButton(R.string.confirm, (dialog, which) -> viewModel.setTimezone(
                                TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60f * 60 * 1000)))
                        .setNegativeButton(R.string.cancel, null)
                        .show());
            }
        });
    }

    /**
     * Settings count as available only when the manager needs no new read and the view model
     * exists; otherwise the no-settings toast is shown.
     */
    private boolean checkSettingsAvailable() {
        if (presenter.shouldRequestSettings() || viewModel == null) {
            toast(R.string.device_sprint_settings_no_settings_obj);
            return false;
        }
        return true;
    }

    private void openPage(Class<?> page) {
        if (!checkSettingsAvailable()) {
            return;
        }
        Intent intent = new Intent(getContext(), page);
        if (getArguments() != null) {
            intent.putExtras(getArguments());
        }
        startActivity(intent);
    }

    /**
     * A bottom sheet of the radio buttons {@code ids}; the button at index {@code current} is
     * checked and a click hands the index of the chosen one on.
     */
    private void showSelector(@LayoutRes int layout, int[] ids, Integer current, java.util.function.IntConsumer onSelected) {
        // The dialog is styled, then pinned to the bottom of the screen at full width and content
        // height.
        Dialog dialog = new Dialog(requireContext(), R.style.AppTheme_SprintSettingsSelector);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        RadioGroup group = dialog.findViewById(R.id.rg_settings_items);
        // A null or out-of-range index leaves no button checked.
        if (current != null && current >= 0 && current < ids.length) {
            // The current choice is checked before the listener is set, so it does not fire the
            // callback.
            group.check(ids[current]);
        }
        // Maps the checked id back to its index. An id not in ids calls nothing, and the dialog
        // closes either way.
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == checkedId) {
                    onSelected.accept(i);
                }
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void refreshValues() {
        // Ignored while the manager still needs settings from the device.
        if (presenter.shouldRequestSettings()) {
            return;
        }
        // A new view model, built from the manager's personal settings, replaces the old one; the
        // firmware version stored for this device's address is added to it.
        viewModel = new SprintSettingsViewModel(presenter.getPersonalSettings());
        viewModel.setFirmwareVersion(FirmwarePrefs.getFirmwareVersion(getContext(), presenter.getAddress()));
        binding.setViewModel(viewModel);
    }

    /**
     * Nothing is written from this page on save.
     */
    @Override
    public void saveValues() {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        binding.refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onSaveResult(boolean success) {
        // A successful save closes the host activity; a failed one does nothing here.
        if (success) {
            finish();
        }
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
