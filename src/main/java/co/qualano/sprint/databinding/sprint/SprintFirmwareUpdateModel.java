/*
 * Holds the observable state of a firmware update screen: the version name and notes, a
 * percentage, and boolean flags for each stage and blocking condition. Each setter stores its
 * value and raises a single change notification, so the bound layout redraws only that property.
 * The flags are independent fields, and setting one never clears another. A caller moving from
 * upgrading to success or failure must reset the earlier flag itself so the layout shows only one
 * state.
 */
package co.qualano.sprint.databinding.sprint;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class SprintFirmwareUpdateModel extends BaseObservable {
    private String versionName;
    private String versionDesc;
    private boolean showInitLayout;

    /**
     * Every flag starts false, so until a setter runs the layout sees no stage or condition as
     * active.
     */
    private boolean needUpgrade;
    private boolean upgrading;
    private boolean upgradeFailure;
    private boolean upgradeSuccessful;
    private boolean batterTooLower;
    private boolean appVersionTooLower;
    /**
     * The percentage is stored exactly as given, with no clamping to the 0–100 range.
     */
    private int percentage;

    @Bindable
    public boolean isShowInitLayout() {
        return showInitLayout;
    }

    public void setShowInitLayout(boolean showInitLayout) {
        this.showInitLayout = showInitLayout;
        // The notification uses the numeric id passed here. A getter whose id is not raised keeps
        // its old value in the view.
        notifyPropertyChanged(181);
    }

    @Bindable
    public boolean isNeedUpgrade() {
        return needUpgrade;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
        notifyPropertyChanged(144);
    }

    @Bindable
    public boolean isUpgrading() {
        return upgrading;
    }

    public void setUpgrading(boolean upgrading) {
        this.upgrading = upgrading;
        notifyPropertyChanged(220);
    }

    @Bindable
    public boolean isUpgradeFailure() {
        return upgradeFailure;
    }

    public void setUpgradeFailure(boolean upgradeFailure) {
        this.upgradeFailure = upgradeFailure;
        notifyPropertyChanged(218);
    }

    @Bindable
    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
        notifyPropertyChanged(158);
    }

    @Bindable
    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        notifyPropertyChanged(230);
    }

    @Bindable
    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
        notifyPropertyChanged(229);
    }

    @Bindable
    public boolean isUpgradeSuccessful() {
        return upgradeSuccessful;
    }

    public void setUpgradeSuccessful(boolean upgradeSuccessful) {
        this.upgradeSuccessful = upgradeSuccessful;
        notifyPropertyChanged(219);
    }

    @Bindable
    public boolean isBatterTooLower() {
        return batterTooLower;
    }

    public void setBatterTooLower(boolean batterTooLower) {
        this.batterTooLower = batterTooLower;
        notifyPropertyChanged(21);
    }

    @Bindable
    public boolean isAppVersionTooLower() {
        return appVersionTooLower;
    }

    public void setAppVersionTooLower(boolean appVersionTooLower) {
        this.appVersionTooLower = appVersionTooLower;
        notifyPropertyChanged(8);
    }
}
