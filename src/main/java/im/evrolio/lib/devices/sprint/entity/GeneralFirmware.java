/*
 * Gson-mapped firmware release record carrying version numbers, a description, a download URL, the
 * target device, the hardware version and the minimum client version. It also keeps a local flag
 * that is set only through setRequested.
 */
package im.evrolio.lib.devices.sprint.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 设备固件数据
 */
public class GeneralFirmware {
	
	@SerializedName("language")
	private String language;
	@SerializedName("platform")
	private String platform;
	@SerializedName("version")
	private String version; // 版本号
	/**
	 * The alternate name lets Gson also accept the PascalCase key when reading; writing always
	 * uses the snake_case value name.
	 */
	@SerializedName(alternate = "MainVersion", value = "main_version")
	private int mainVersion; // 主版本号
	@SerializedName(alternate = "SubVersion", value = "sub_version")
	private int subVersion; // 子版本号
	@SerializedName(alternate = "Description", value = "description")
	private String description; // 描述
	@SerializedName(value = "firmware_url", alternate = "FirmwareUrl")
	private String firmwareUrl; // 固件下载地址
	@SerializedName("hardware_version")
	private String hardware_version;// 硬件版本号
    @SerializedName("device")
    private String deviceName;
	@SerializedName("minimum_client_version")
	private String minClientVersion; // 最小客户端版本号
	@Expose(serialize = false, deserialize = false)
	private boolean isRequested = false; // 是否已经请求过基本数据

    public String getDescription() {
        return description;
    }

    public String getDevice() {
        return deviceName;
    }

    public String getFirmwareUrl() {
        return firmwareUrl;
    }

    /**
     * Returns the hardware_version field, read from the JSON key of the same name.
     */
    public String getHardwareVersionV2() {
        return hardware_version;
    }

    public String getLanguage() {
        return language;
    }

    public int getMainVersion() {
        return mainVersion;
    }

    public String getMinClientVersion() {
        return minClientVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public int getSubVersion() {
        return subVersion;
    }

    public String getVersion() {
        return version;
    }

    public boolean isRequested() {
        return isRequested;
    }

    public void setRequested(boolean requested) {
        isRequested = requested;
    }
}
