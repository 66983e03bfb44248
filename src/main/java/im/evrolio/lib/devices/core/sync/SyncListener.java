package im.evrolio.lib.devices.core.sync;

import java.util.List;

/**
 * 设备同步监听
 * 
 *
 */
public interface SyncListener {

	/**
	 * 同步状态通知
	 * 
	 * @param file
	 *            DeviceFile
	 * @param status
	 *            文件状态
	 * @param message
	 *            附加信息
	 */
	void onSyncStatus(DeviceFile file, int status, String message);

	/**
	 * 获取文件列表通知
	 * 
	 * @param deviceFiles
	 *            文件列表
	 */
	void onReadFile(List<DeviceFile> deviceFiles);

	/**
	 * 设备状态通知
	 * 
	 * @param deviceStatus
	 */
	void onDeviceStatus(byte deviceStatus);

	/**
	 * 同步进度通知
	 * 
	 * @param file
	 * @param progress
	 */
	void onProgressUpdate(DeviceFile file, float progress);
}
