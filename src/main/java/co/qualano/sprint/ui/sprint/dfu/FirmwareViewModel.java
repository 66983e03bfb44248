/*
 * Holds firmware-update state shared between DfuIntroActivity and its step fragments, and keeps it
 * across configuration changes as a ViewModel. The activity sets the plain fields (address, device
 * type, offline flag and presenter) once in onCreate. The version name, version description and
 * progress are LiveData for observers. They are written with postValue, so presenter callbacks
 * from any thread can update them and observers receive the value on the main thread.
 */
package co.qualano.sprint.ui.sprint.dfu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.qualano.sprint.presenter.sprint.SprintFirmwarePresenter;

public class FirmwareViewModel extends ViewModel {
    public FirmwareViewModel() {
        versionDes = new MutableLiveData<>();
        versionName = new MutableLiveData<>();
        progress = new MutableLiveData<>();
    }

    private String address;
    private String deviceName;
    /**
     * 16 applies only until setDeviceType runs; DfuIntroActivity overwrites it in onCreate with
     * the intent's type, defaulting to 13.
     */
    private int deviceType = 16;
    private boolean isOfflineMode;

    /**
     * Package-private, so code in this package can read it directly as well as through the getter.
     */
    SprintFirmwarePresenter firmwarePresenter;

    private MutableLiveData<String> versionDes;
    private MutableLiveData<String> versionName;
    private MutableLiveData<Integer> progress;

    public String getAddress() {
        return address;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public SprintFirmwarePresenter getFirmwarePresenter() {
        return firmwarePresenter;
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    public MutableLiveData<String> getVersionDes() {
        return versionDes;
    }

    public MutableLiveData<String> getVersionName() {
        return versionName;
    }

    public boolean isOfflineMode() {
        return isOfflineMode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setFirmwarePresenter(SprintFirmwarePresenter firmwarePresenter) {
        this.firmwarePresenter = firmwarePresenter;
    }

    public void setOfflineMode(boolean offlineMode) {
        isOfflineMode = offlineMode;
    }

    /**
     * postValue delivers on the main thread later; several posts made before delivery collapse
     * into the last value.
     */
    public void setProgress(Integer olp) {
        progress.postValue(olp);
    }

    public void setVersionDes(String newVersionDes) {
        versionDes.postValue(newVersionDes);
    }

    public void setVersionName(String newVersionName) {
        versionName.postValue(newVersionName);
    }

}
