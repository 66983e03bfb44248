/*
 * Shows and edits a connected device's personal settings, acting as the view for a settings
 * manager injected through setPresenter. Device type, address and name arrive as arguments from
 * newInstance and are read in onViewCreated. In the same method, pull-to-refresh and an initial
 * posted task ask the manager to load settings from the device. When the manager calls
 * refreshValues, a fresh view model is built from its personal settings and bound. The action
 * handler's pickers write the user's choices into that view model and then refresh the save badge,
 * which follows presenter.hasChanged(). The save menu item calls syncSettings, firmware and
 * sub-screens are started for result, and onSaveResult refreshes the badge again.
 */
package co.qualano.sprint.ui.devices.xoss.fg;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.FragmentXossGSettingsBinding;
import co.qualano.sprint.databinding.sprint.XossGHomeViewModel;
import co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler;
import co.qualano.sprint.databinding.sprint.XossGSettingsViewModel;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.ui.base.BaseFragment;
import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity;
import co.qualano.sprint.ui.sprint.SprintBikeSettingsUI;
import co.qualano.sprint.ui.sprint.SprintFirmwareUpdateWarningUI;
import co.qualano.sprint.ui.sprint.SprintPersonalSettingsUI;
import co.qualano.sprint.utils.event.BundleWrapper;
import co.qualano.sprint.utils.event.FirebaseEventUtils;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.view.sprint.XOSSSprintSettingsView;
import co.qualano.sprint.widget.SprintSettingsSaveActionProvider;

import sprint.config.SprintSettingsManager;

import im.evrolio.lib.devices.sprint.entity.PersonalSettings;

import java.util.TimeZone;

import app.ble.gatt.FirmwarePrefs;

import analytics.AnalyticsEvents;

@Deprecated
public class XossDeviceSettingsFragment extends BaseFragment implements XOSSSprintSettingsView {
    /**
     * Request codes passed to startActivityForResult; of these, only REQUEST_FIRMWARE_UPDATE is
     * acted on in onActivityResult.
     */
    public static final int REQUEST_PERSONAL_SETTINGS = 1;
    public static final int REQUEST_BIKE_SETTINGS = 2;
    public static final int REQUEST_WATCHFACE_SETTINGS = 3;
    /**
     * 固件更新
     */
    public static final int REQUEST_FIRMWARE_UPDATE = 4;

    /* UI */
   FragmentXossGSettingsBinding databindding;

    /**
     * Action provider of the save menu item, set in onCreateOptionsMenu; it stays null until the
     * menu is built, which refreshBadgeView checks before using it.
     */
    private SprintSettingsSaveActionProvider actionProvider;

    /**
     * Settings manager supplied through setPresenter, through which every device read and write
     * goes. Several handlers check it for null, but checkSettignsAvailable, refreshValues and the
     * pickers call it directly.
     */
    private SprintSettingsManager presenter;

    /**
     * Stays 16 only when the fragment has no arguments; with arguments, getInt returns 0 if the
     * key is absent.
     */
    private int deviceType = 16;
    private String deviceAddress;
    private String deviceName;
    /**
     * Assigned only in refreshValues and replaced on every call there; the pickers and the
     * timezone dialog write into whichever instance is current.
     */
    private XossGSettingsViewModel viewModel;

    @Override
    public void setPresenter(SprintSettingsManager settingsManager) {
        this.presenter = settingsManager;
    }


    /**
     * 当前是否拥有设置对象，如果没有则显示错误提示
     * @return true:拥有， false:没有
     */
    private boolean checkSettignsAvailable() {
        // A true result means no settings object is held yet, so the action is skipped after a
        // toast. refreshValues uses the same test, so passing here matches the state in which
        // refreshValues builds viewModel.
        if (presenter.shouldRequestSettings()) {
            toast(R.string.device_sprint_settings_no_settings_obj);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the three values under the extra keys that onViewCreated reads back and that
     * personalSettings and bikeInfoSettings forward unchanged to their screens.
     */
    public static XossDeviceSettingsFragment newInstance(int deviceType, String address, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_DEVICE_TYPE", deviceType);
        bundle.putString("EXTRA_DEVICE_ADDRESS", address);
        bundle.putString("EXTRA_DEVICE_NAME", name);
        XossDeviceSettingsFragment fragment = new XossDeviceSettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The save icon's badge is visible while presenter.hasChanged() is true. Both null checks let
     * this run before setPresenter or before the menu exists, and in either case nothing happens.
     */
    private void refreshBadgeView() {
        if(presenter != null){
            if(actionProvider != null){
                actionProvider.setBadgeVisiblity(presenter.hasChanged());
            }
        }
    }

    /**
     * 更新固件，进入更新界面
     */
    private void updateFirmware(){
        FirmwarePrefs.getFirmwareVersion(getContext(), presenter.getAddress());
        // The pending firmware version is looked up by device type and is used only in the
        // analytics event below.
        String newFw = FirmwarePrefs.getNewFirmwareVersion(getContext(),deviceType);

        Intent intent;

        // Below 30 the warning screen opens with the low-battery flag instead of the update intro;
        // for example 29 goes to the warning and 30 to the intro. Both screens get the same
        // address, name and type extras.
        if(presenter.getBattery() < 30){ // 电量过低，无法更新
            intent = new Intent(getContext(), SprintFirmwareUpdateWarningUI.class);
            intent.putExtra("extra_batter_is_too_lower", true);
        } else {
            intent = new Intent(getContext(), UpdateDeviceIntroActivity.class);
        }

        intent.putExtra("EXTRA_DEVICE_ADDRESS", presenter.getAddress());
        intent.putExtra("EXTRA_DEVICE_NAME", deviceName);
        intent.putExtra("EXTRA_DEVICE_TYPE", deviceType);
        startActivityForResult(intent, REQUEST_FIRMWARE_UPDATE);
        if(deviceType == 16){
            intent.putExtra("EXTRA_DEVICE_MODEL", deviceType);
        }
        // Logs the upgrade attempt with the user id, a title derived from deviceType and the new
        // firmware version read from prefs.
        FirebaseEventUtils.Companion
                .getInstance()
                .send(
                        AnalyticsEvents.FIRMWARE_UPGRADE,
                        new BundleWrapper()
                                .putValue("user_id",AccountManager.getInstance().getUserId())
                                .putValue("device_type", XossGHomeViewModel.getTitle(deviceType))
                                .putValue("upgrade_version", newFw)
                );
    }

    /**
     * Closes the hosting activity when the fragment is attached; when detached, getActivity() is
     * null and nothing happens.
     */
    @Override
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the firmware flow returns and the manager reports no connection, the hosting
        // activity is closed; while still connected, the screen stays open.
        if (requestCode == REQUEST_FIRMWARE_UPDATE) {
            if (presenter != null && !presenter.isConnected()) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sprint_settings_save, menu); // 保存设置菜单
        MenuItem menuItem = menu.findItem(R.id.menu_item_sprint_save);
        // Kept in a field so refreshBadgeView can toggle the badge later. A click calls
        // presenter.syncSettings, and onSaveResult then recomputes the badge.
        actionProvider = (SprintSettingsSaveActionProvider) MenuItemCompat.getActionProvider(menuItem);
        if (actionProvider != null) {
            actionProvider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.syncSettings();
                    }
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needed for this fragment's onCreateOptionsMenu and onPrepareOptionsMenu to be called.
        setHasOptionsMenu(true);
        // Held in a field because onViewCreated, refreshValues and setRefreshing all reach their
        // views through this binding.
        databindding = DataBindingUtil.inflate(inflater, R.layout.fragment_xoss_g_settings, container, false);
        return databindding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the done item if the menu has one; the host activity hides the same item in its
        // own onPrepareOptionsMenu.
        MenuItem item = menu.findItem(R.id.menu_item_done);
        if (item != null) {
            item.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBadgeView();
        // When the manager points at another address, it is switched to the one from the
        // arguments; a null deviceAddress also counts as different here.
        if (presenter != null && !presenter.getAddress().equals(deviceAddress)) { // 切换的设备为其他设备，则进行更新
            presenter.setAddress(deviceAddress);
        }
    }

    @Override
    public void onSaveResult(boolean success) {
        // The badge is recomputed from hasChanged() whether the save succeeded or failed.
        refreshBadgeView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults: deviceType 16, with address and name
        // null.
        if(arguments != null){
            deviceType = arguments.getInt("EXTRA_DEVICE_TYPE");
            deviceAddress = arguments.getString("EXTRA_DEVICE_ADDRESS");
            deviceName = arguments.getString("EXTRA_DEVICE_NAME");
        }

        /* Data binding */
        databindding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always asks the device again, even when settings are already
                // loaded.
                if (presenter != null) {
                    presenter.requestSettingsFromDevice();
                }
            }
        });
        // Posted so the spinner is shown once the layout is attached. The request is sent only
        // when no settings are held yet; otherwise the spinner stays on until setRefreshing(false)
        // is called.
        databindding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                databindding.refreshLayout.setRefreshing(true);
                if (presenter != null && presenter.shouldRequestSettings()) {
                    presenter.requestSettingsFromDevice();
                }
            }
        });

        databindding.setActionHandler(new XossGSettingsHomeActionHandler() {

            // ======================== 设置保存 =========================

            @Override
            public void selectLanguage(View v) {
                if (!checkSettignsAvailable()) {
                    return;
                }

                showLanguagePopupMenu(v);
            }

            @Override
            public void selectAutoPause(View v) {
                if (!checkSettignsAvailable()) {
                    return;
                }
                showAutoPausePopupMenu();
            }

            @Override
            public void selectUnit(View v) {
                if (!checkSettignsAvailable()) {
                    return;
                }
                showUnitPopupMenu(v);
            }

            @Override
            public void selectDST(View v) {
            }

            @Override
            public void selectBacklightMode(View v) {
                if (!checkSettignsAvailable()) {
                    return;
                }
                showBacklightPopupMenu(v);
            }

            @Override
            public void selectBeep(View v) {
                if (!checkSettignsAvailable()) {
                    return;
                }
                showBeepPopupMenu();
            }

            @Override
            public void syncTimeZone() {
                if (!checkSettignsAvailable()) {
                    return;
                }
                DialogUtil.adjustDialogGravityCenter(new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.device_sprint_settings_message_sync_timezone_with_phone)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // getOffset returns milliseconds and includes daylight saving for
                                // the current instant; dividing by 3,600,000 gives hours. For
                                // example, a +05:30 zone gives 19,800,000 ms, which becomes 5.5.
                                float offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60f * 60 * 1000);
                                viewModel.setTimezone(offset);

                            }
                        }).setNegativeButton(R.string.cancel, null).show());
            }
            // ==============================================================

            @Override
            public void firmwareUpgrade() { // 固件更新
                // Only these device types enter the update flow; any other type gets a toast and
                // nothing is launched.
                if(deviceType == 16 ||
                        deviceType == 28 ||
                        deviceType == 17 ||
                        deviceType == 26 ||
                        deviceType == 27
                ){
                    updateFirmware();
                    return ;
                }
                toast(R.string.str_xoss_g_firmware_update_toast);
            }

            @Override
            public void personalSettings() { // 个人设置
                if (!checkSettignsAvailable()) {
                    return;
                }
                // The fragment arguments are forwarded as extras, so the sub-screen gets the same
                // type, address and name.
                Intent intent = new Intent(getContext(), SprintPersonalSettingsUI.class);
                Bundle arguments = getArguments();
                if (arguments != null) {
                    intent.putExtras(arguments);
                }
                startActivityForResult(intent, REQUEST_PERSONAL_SETTINGS);
            }

            @Override
            public void bikeInfoSettings() {
                if (!checkSettignsAvailable()) {
                    return;
                }
                Intent intent = new Intent(getContext(), SprintBikeSettingsUI.class);
                Bundle arguments = getArguments();
                if (arguments != null) {
                    intent.putExtras(arguments);
                }
                startActivityForResult(intent, REQUEST_BIKE_SETTINGS);
            }

            @Override
            public void reset() {
                // Unlike the other actions, reset is not gated by checkSettignsAvailable;
                // presenter.reset() runs only after the user confirms.
                DialogUtil.adjustDialogGravityCenter(new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.device_sprint_settings_reset_alert)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.reset();
                            }
                        }).show());
            }
        });
    }

    @Override
    public void refreshValues() {
        // Nothing is rebound until settings exist, so the binding keeps its previous view model,
        // if it has one.
        if (presenter.shouldRequestSettings()) {
            return;
        }
        viewModel = new XossGSettingsViewModel(presenter.getPersonalSettings());
        // Firmware version and the upgrade flag come from stored prefs for this address and device
        // type, not from the settings object.
        viewModel.setFirmwareVersion(FirmwarePrefs.getFirmwareVersion(getContext(), presenter.getAddress()));
        viewModel.setNeedUpgrade(FirmwarePrefs.isFirmwareUpdateAvailable(getContext(), presenter.getAddress(), deviceType));
        databindding.setViewModel(viewModel);
        databindding.setSupportsMap(presenter.getSettings().getSupports());
        // Makes every bound view re-read the properties of the new model.
        viewModel.notifyChange();
    }

    @Override
    public void saveValues() {

    }

    @Override
    public void setRefreshing(boolean refreshing) {
        databindding.refreshLayout.setRefreshing(refreshing);
        // The data container is hidden while refreshing, so stale or empty values do not show
        // under the spinner.
        databindding.dataContainer.setVisibility(refreshing ? View.GONE : View.VISIBLE);
    }

    public void showAutoPausePopupMenu() {
        // Builds a bottom-anchored, full-width sheet; the same window setup is repeated in every
        // picker below.
        final Dialog dialog = new Dialog(getContext(), R.style.AppTheme_SprintSettingsSelector);
        dialog.setContentView(R.layout.dialog_sprint_settings_on_off);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        final PersonalSettings settings = presenter.getPersonalSettings();

        RadioGroup settingsItemsGroup = dialog.findViewById(R.id.rg_settings_items);
        // Preselects the current value before the listener is attached, so the listener fires only
        // on later user choices.
        settingsItemsGroup.check(settings.isAutoPause() ? R.id.tv_sprint_settings_item_on : R.id.tv_sprint_settings_item_off);
        settingsItemsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                boolean isAutoPause = false;
                switch (checkedId) {
                    case R.id.tv_sprint_settings_item_on:
                        isAutoPause = true;
                        break;
                    case R.id.tv_sprint_settings_item_off:
                    default:
                        break;
                }

                // The view model is written only when the choice differs from the stored value;
                // the dialog closes and the badge refreshes either way.
                if(settings.isAutoPause() != isAutoPause){
                    viewModel.setAutoPause(isAutoPause);
                }
                dialog.dismiss();
                refreshBadgeView();
            }
        });
        dialog.show();
    }


    public void showBacklightPopupMenu(View view) {
        final Dialog dialog = new Dialog(getContext(), R.style.AppTheme_SprintSettingsSelector);
        dialog.setContentView(R.layout.dialog_sprint_settings_backlight);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        final PersonalSettings settings = presenter.getPersonalSettings();

        RadioGroup settingsItemsGroup = dialog.findViewById(R.id.rg_settings_items);
        // 0: 自动, 1: 常亮, 2: 关闭
        switch (settings.getBacklight()) {
            case 0:
                settingsItemsGroup.check(R.id.rb_sprint_settings_item_backlight_auto);
                break;
            case 1:
                settingsItemsGroup.check(R.id.rb_sprint_settings_item_backlight_always);
                break;
            case 2:
                settingsItemsGroup.check(R.id.rb_sprint_settings_item_backlight_turn_off);
                break;
        }
        settingsItemsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // An unrecognised id falls back to 0. Unlike the on/off pickers, this value is
                // written even when it equals the stored one.
                int backlightMode = 0;
                switch (checkedId) {
                    case R.id.rb_sprint_settings_item_backlight_auto:
                        backlightMode = 0;
                        break;
                    case R.id.rb_sprint_settings_item_backlight_always:
                        backlightMode = 1;
                        break;
                    case R.id.rb_sprint_settings_item_backlight_turn_off:
                        backlightMode = 2;
                        break;
                }

                viewModel.setBacklight(backlightMode);
                dialog.dismiss();
                refreshBadgeView();
            }
        });
        dialog.show();
    }

    public void showBeepPopupMenu() {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme_SprintSettingsSelector);
        dialog.setContentView(R.layout.dialog_sprint_settings_on_off);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        final PersonalSettings settings = presenter.getPersonalSettings();

        RadioGroup settingsItemsGroup = dialog.findViewById(R.id.rg_settings_items);
        // Works the same way as the auto-pause picker, but for the key tone flag.
        settingsItemsGroup.check(settings.isKeyTone() ? R.id.tv_sprint_settings_item_on : R.id.tv_sprint_settings_item_off);
        settingsItemsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                boolean isKeyTone = false;
                switch (checkedId) {
                    case R.id.tv_sprint_settings_item_on:
                        isKeyTone = true;
                        break;
                    case R.id.tv_sprint_settings_item_off:
                    default:
                        break;
                }

                if(settings.isKeyTone() != isKeyTone){
                    viewModel.setKeyTone(isKeyTone);
                }
                dialog.dismiss();
                refreshBadgeView();
            }
        });
        dialog.show();
    }

    public void showLanguagePopupMenu(View view) {
        final Dialog dialog = new Dialog(getContext(), R.style.AppTheme_SprintSettingsSelector);
        dialog.setContentView(R.layout.dialog_sprint_settings_language);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        final PersonalSettings settings = presenter.getPersonalSettings();

        RadioGroup settingsItemsGroup = dialog.findViewById(R.id.rg_settings_items);
        // 0: 中文, 1: 英文
        switch (settings.getLanguage()) {
            case 0:
                settingsItemsGroup.check(R.id.rb_sprint_settings_item_language_chinese);
                break;
            case 1:
                settingsItemsGroup.check(R.id.rb_sprint_settings_item_language_english);
                break;
        }
        settingsItemsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                int language = 0;
                switch (checkedId) {
                    case R.id.rb_sprint_settings_item_language_chinese:
                        language = 0;
                        break;
                    case R.id.rb_sprint_settings_item_language_english:
                        language = 1;
                        break;
                }

                viewModel.setLanguage(language);
                dialog.dismiss();
                refreshBadgeView();
            }
        });
        dialog.show();
    }

    public void showUnitPopupMenu(View view) {
        final Dialog dialog = new Dialog(getContext(), R.style.AppTheme_SprintSettingsSelector);
        dialog.setContentView(R.layout.dialog_sprint_settings_unit);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        final PersonalSettings settings = presenter.getPersonalSettings();

        RadioGroup settingsItemsGroup = dialog.findViewById(R.id.rg_settings_items);
        // 0: 公制, 1: 英制
        switch (settings.getUnit()) {
            case 0:
                settingsItemsGroup.check(R.id.rb_sprint_settings_item_unit_metric);
                break;
            case 1:
                settingsItemsGroup.check(R.id.rb_sprint_settings_item_unit_british);
                break;
        }
        settingsItemsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                int unit = 0;
                switch (checkedId) {
                    case R.id.rb_sprint_settings_item_unit_metric:
                        unit = 0;
                        break;
                    case R.id.rb_sprint_settings_item_unit_british:
                        unit = 1;
                        break;
                }

                viewModel.setUnit(unit);
                dialog.dismiss();
                refreshBadgeView();
            }
        });
        dialog.show();
    }

}
