/*
 * Sync and file-management states, each paired with the int used in status callbacks and in the
 * state map.
 */
package im.evrolio.lib.devices.core.sync;

/**
 * 文件状态
 * 
 * 
 */
public enum DeviceFileStatus {

	/** 未同步 */
	STATUS_NONE(0), 
	/** 同步完成*/
	STATUS_SYNCED(1),
	/** 同步中 */
	STATUS_SYNCING(2), 
	/** 同步失败 */
	STATUS_SYNC_FAIL(3), 
	/** 等待同步 */
	STATUS_SYNC_PENDING(4), 
	/** 下载中 */
	STATUS_DOWNLOADING(5), 
	/** 下载失败 */
	STATUS_DOWNLOAD_FAIL(6), 
	/** 下载完成 */
	STATUS_DOWNLOADED(7), 
	/** 需要升级 */
	STATUS_NEED_UPGRADE(8),
	/** 已删除 */
	STATUS_DELETED(9),
	/** 删除失败 */
	STATUS_DELETE_FAIL(10),
	/** 列表读取失败 */
	STATUS_GET_FILE_LIST_FAIL(11);

	private int status;

	private DeviceFileStatus(int statusValue) {
		status = statusValue;
	}

	/**
	 * Linear search over the constants. An int with no match, such as 42, yields STATUS_SYNC_FAIL
	 * rather than an exception, while 2 gives STATUS_SYNCING.
	 */
	public static DeviceFileStatus valueOf(int statusValue) {
		for (DeviceFileStatus status : values()) {
			if (status.status == statusValue) {
				return status;
			}
		}

		return STATUS_SYNC_FAIL;
	}

	public int getStatus() {
		return this.status;
	}
}
