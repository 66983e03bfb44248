/*
 * Adds screen feedback to the shared SprintSettingsPresenter. After the parent handles each
 * command status, replies about Setting.json become toasts, refreshes, save results and dialog
 * changes on the view. A successful settings read also copies the FTP value into the app's shared
 * preferences. syncSettings and reset open a loading dialog that the matching status reply later
 * closes, and the view work needs a view that also implements IView.
 */
package co.qualano.sprint.presenter.sprint.impl;

import android.content.Context;

import co.qualano.sprint.R;
import co.qualano.sprint.view.IView;

import com.lorvodex.lib.common.BaseApplication;

import ble.ymodem.CommandFrame;
import ble.ymodem.CommandListener;
import ble.ymodem.FrameUtils;

import sprint.config.SprintSettingsManager;

import im.evrolio.lib.devices.sprint.entity.PersonalSettings;
import im.evrolio.lib.devices.sprint.entity.SprintSettings;
import im.evrolio.lib.devices.sprint.presenter.impl.SprintSettingsPresenter;

import kb.SprintSettingsView;

import co.qualano.sprint.widget.preference.AccountProfilePreference;

public class SprintSettingsPresenterImpl extends SprintSettingsPresenter implements CommandListener, SprintSettingsManager {

    public SprintSettingsPresenterImpl(Context context, SprintSettingsView view) {
        super(context, view);
    }

    /**
     * Sets the address after the parent constructor, for presenters bound to a known device.
     */
    public SprintSettingsPresenterImpl(Context context, String address, SprintSettingsView view) {
        super(context, view);
        setAddress(address);
    }

    @Override
    public void onCmdStatus(CommandFrame frame, int cmdId, byte[] status) {
        // The parent handles the status first; everything below only adds view updates.
        super.onCmdStatus(frame, cmdId, status);
        SprintSettingsView view = getView();
        if (view == null) {
            return;
        }

        IView iView = view instanceof IView ? (IView) view : null;
        if (iView == null) {
            return;
        }

        String command = FrameUtils.dataAsString(frame);
        byte cmd = frame.getCmd();
        // Only frames whose data reads as Setting.json are handled; replies about any other file
        // are ignored.
        if (command.equals("Setting.json")) {
            // 5: settings read, 7: settings update, 13: settings reset; status 0 succeeded, 1 failed
            if (cmd == 5) {
                // cmdId is compared as the status: 0 copies the read settings, and 1 shows a
                // failure toast. Either way, refreshing stops and the values are redrawn.
                if (cmdId == 0) {
                    SprintSettings settings = getSettings();
                    if (settings != null) {
                        syncSettingsWithSprint(settings);
                    }
                } else if (cmdId == 1) {
                    iView.toast(R.string.device_sprint_settings_request_fail);
                }
                view.setRefreshing(false);
                view.refreshValues();
            } else if (cmd == 7) {
                if (cmdId == 0) {
                    iView.toast(R.string.device_sprint_settings_update_successful);
                    view.onSaveResult(true);
                } else if (cmdId == 1) {
                    iView.toast(R.string.device_sprint_settings_update_fail);
                    view.onSaveResult(false);
                }

                // Closes the loading dialog opened by syncSettings for any status, including
                // values other than 0 and 1.
                iView.dismissLoadingDialog();
            } else if (cmd == 13) {
                // The reset reply counts as success without checking cmdId. The dialog opened by
                // reset is closed and the view is finished.
                iView.toast(R.string.device_sprint_settings_reset_on_success);
                iView.dismissLoadingDialog();
                view.finish();
            }
        }
    }

    /**
     * Only the FTP value is copied, stored as a float; if there are no personal settings, nothing
     * is written.
     */
    private void syncSettingsWithSprint(SprintSettings settings) {
        if (settings == null) {
            return;
        }

        //FTP
        if (settings.getPersonalSettings() != null) {
            PersonalSettings personalSettings = settings.getPersonalSettings();
            BaseApplication.get()
                    .getSharedPreference()
                    .setValue(AccountProfilePreference.KEY_FTP, (float) personalSettings.getFtp());
        }
    }

    @Override
    public void reset() {
        // The parent sends the reset first; a loading dialog with cancel set to false then stays
        // up until the command 13 reply closes it.
        super.reset();

        SprintSettingsView view = getView();
        if (view == null) {
            return;
        }

        IView iView = view instanceof IView ? (IView) view : null;
        if (iView == null) {
            return;
        }

        iView.showLoadingDialog("", false);
    }

    @Override
    public void syncSettings() {
        // The dialog, with cancel set to true, is shown before the parent sends the settings, so
        // it is already up when the command 7 reply closes it.
        SprintSettingsView view = getView();
        if (view instanceof IView) {
            ((IView) view).showLoadingDialog(R.string.device_sprint_settings_sending, true);
        }

        super.syncSettings();
    }
}
