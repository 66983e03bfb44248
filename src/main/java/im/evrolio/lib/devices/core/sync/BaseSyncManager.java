/*
 * Queues device files for transfer and tracks each file's sync state, while a subclass does the
 * transfer itself in onSync. setDeviceFiles stores a copy of the file list and an index by id. The
 * sync() variants enqueue files that are neither on disk nor already syncing and mark them
 * pending; next() then hands the queue head to onSync. A state recorded through notifySyncStatus
 * overrides the on-disk check in getSyncState. Status, progress, file-list and device-status
 * events go to listeners through one SyncNotifier, created when the first listener registers.
 */
package im.evrolio.lib.devices.core.sync;

import androidx.collection.LongSparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseSyncManager implements SyncManager {

	private LongSparseArray<DeviceFile> deviceFilesMap;
	/**
	 * Last status recorded per file id, created on the first updateStatus call; it takes
	 * precedence over the on-disk check in getSyncState.
	 */
	private LongSparseArray<Integer> stateMap;
	private Object object;
	/**
	 * Shared by every instance of every subclass; see generateSeq.
	 */
	private static long seq = 0;
	/**
	 * FIFO of files still waiting. Its size is what getItemCount and isSynchronising() report, so
	 * a file already passed to onSync is no longer counted.
	 */
	private final LinkedList<DeviceFile> deviceFileQueue = new LinkedList<>();
	private List<DeviceFile> deviceFiles;

	protected SyncNotifier notifier;
	/**
	 * Becomes true on the first sync() call and stays true, since it is private and no other line
	 * assigns it.
	 */
	private boolean isSynchronisingWithMultiFiles;

	@Override
	public boolean isSynchronising() {
		int itemCount = getItemCount();
		return 0 < itemCount;
	}

	protected void notifySyncStatus(DeviceFile file, int state) {
		if (file == null) {
			return;
		}
		notifySyncStatus(file, state, null, true);
	}

	@Override
	public final boolean sync() {
		if (isSynchronising()) {
			return false;
		}

		List<DeviceFile> deviceFiles = getDeviceFiles();
		if (deviceFiles == null || deviceFiles.isEmpty()) {
			return false;
		}

		// Files already on disk or in STATUS_SYNCING are skipped, and the rest are marked pending
		// in list order. The method returns true even when nothing was queued.
		for (DeviceFile file : deviceFiles) {
			if (!isSynchronised(file.getId()) && !isSynchronising(file.getId())) {
				enqueue(file);
			}
		}
		isSynchronisingWithMultiFiles = true;
		next();
		return true;
	}

	protected boolean isSynchronising(long fileId) {
		// Unknown ints map to STATUS_SYNC_FAIL, so only a recorded 2 counts as syncing.
		DeviceFileStatus status = DeviceFileStatus.valueOf(getSyncState(fileId));
		return status == DeviceFileStatus.STATUS_SYNCING;
	}

	protected void notifySyncStatus(DeviceFile file, int state, String message, boolean needChanging) {
		if (file == null) {
			return;
		}
		// With needChanging false, the listeners are told but the recorded state stays as it was.
		if (needChanging) {
			updateStatus(file.getId(), state);
		}

		if (notifier != null) {
			notifier.sendSyncStatus(file, state, message);
		}
	}

	@Override
	public final boolean sync(long fileId) {
		DeviceFile file = getDeviceFileById(fileId);
		if (file == null) {
			return false;
		}
		return sync(file);
	}

	@Override
	public final boolean sync(DeviceFile file) {
		if (file == null || isSynchronised(file.getId()) || isSynchronising(file.getId())) {
			return false;
		}

		boolean isSynchronising = isSynchronising();

		enqueue(file);
		// Read before enqueue so that next() starts only when the queue was empty. If two files
		// are already waiting, this file becomes third and waits its turn.
		if (!isSynchronising) {
			next();
		}
		return true;
	}

	public static long generateSeq() {
		// The first call returns 1, the second 2.
		return (seq = seq + 1) % (Long.MAX_VALUE);
	}

	public void clearPendingFiles() {
		deviceFileQueue.clear();
	}

	public boolean enqueue(DeviceFile file) {
		if (file == null) {
			return false;
		}
		// contains relies on DeviceFile.equals. A file already queued is neither re-added nor
		// notified again, yet the call still returns true.
		if (!deviceFileQueue.contains(file)) {
			notifySyncStatus(file, DeviceFileStatus.STATUS_SYNC_PENDING.getStatus());
			deviceFileQueue.addLast(file);
		}
		return true;
	}

	protected DeviceFile getDeviceFileById(long id) {
		return deviceFilesMap != null ? deviceFilesMap.get(id) : null;
	}

	protected DeviceFile getDeviceFileByName(String name) {
		// Null or empty names never match; otherwise a linear scan returns the first file in list
		// order with an equal name.
		if (name == null || "".equals(name) || deviceFiles == null) {
			return null;
		}
		for (int i = 0; i < deviceFiles.size(); i++) {
			DeviceFile file = deviceFiles.get(i);
			if (file != null && name.equals(file.getName())) {
				return file;
			}
		}
		return null;
	}

	/**
	 * 获取文件路径
	 *
	 * @param fileId
	 * @return
	 */
	public abstract String getPath(long fileId);

	public List<DeviceFile> getDeviceFiles() {
		return deviceFiles;
	}

	public int getItemCount() {
		return deviceFileQueue.size();
	}

	@Override
	public int getSyncState(long id) {
		Integer state = null;
		if (stateMap != null) {
			state = stateMap.get(id);
		}
		if (state == null) {
			// With no recorded state, the file counts as STATUS_SYNCED (1) only if isSynchronised
			// finds it on disk, and as STATUS_NONE (0) otherwise.
			state = isSynchronised(id) ? DeviceFileStatus.STATUS_SYNCED.getStatus()
					: DeviceFileStatus.STATUS_NONE.getStatus();
		}
		return state;
	}

	@Override
	public Object getTag() {
		return object;
	}

	public boolean isSynchronised(long fileId) {
		DeviceFile file = getDeviceFileById(fileId);
		if (file == null) {
			return false;
		}
		// The path comes from the subclass, and only files known through setDeviceFiles are
		// checked. The file merely existing counts as synchronised, whatever its size.
		String fileName = getPath(file.getId());
		if (fileName == null) {
			return false;
		}
		File downloadedFile = new File(fileName);
		return downloadedFile.exists();
	}

	@Override
	public boolean isSynchronisingWithMultiFiles() {
		return isSynchronisingWithMultiFiles;
	}

	public boolean next() {
		int count = getItemCount();
		if (0 >= count) {
			return false;
		}
		// The head leaves the queue before onSync runs, so onSync sees the queue without it.
		DeviceFile file = deviceFileQueue.removeFirst();
		return onSync(file);
	}

	protected void notifyDeviceFiles(List<DeviceFile> deviceFiles) {
		if (notifier != null) {
			notifier.sendReadFile(deviceFiles);
		}
	}

	protected void notifyDeviceStatus(byte status) {
		if (notifier != null) {
			notifier.sendDeviceStatus(status);
		}
	}

	protected void notifyProgressUpdate(DeviceFile file, float progress) {
		if (file == null) {
			return;
		}
		if (notifier != null) {
			notifier.sendProgress(file, progress);
		}
	}

	protected abstract boolean onSync(DeviceFile deviceFile);

	public DeviceFile pop() {
		if (0 >= getItemCount()) {
			return null;
		}
		DeviceFile file = deviceFileQueue.removeFirst();
		// A file refused by onSync is dropped and the next head is tried. This recurses until one
		// file is accepted or the queue is empty, in which case the result is null.
		boolean isSync = onSync(file);
		if (!isSync) {
			return pop();
		}
		return file;
	}

	@Override
	public void registerSyncListener(SyncListener syncListener) {
		if (notifier == null) {
			notifier = new SyncNotifier();
		}
		notifier.addListener(syncListener);
	}

	@Override
	public void release() {
		// Drops listeners, the file list, the id index, recorded states and the pending queue; the
		// tag is kept.
		if (notifier != null) {
			notifier.release();
		}

		if (deviceFilesMap != null) {
			deviceFilesMap.clear();
		}

		if (deviceFiles != null) {
			deviceFiles.clear();
		}

		if (stateMap != null) {
			stateMap.clear();
		}

		if (deviceFilesMap != null) {
			deviceFilesMap.clear();
		}
		if (stateMap != null) {
			stateMap.clear();
		}
		if (deviceFiles != null) {
			deviceFiles.clear();
		}
		deviceFileQueue.clear();
	}

	protected void removeById(long id) {
		DeviceFile file = getDeviceFileById(id);
		if (file == null) {
			return;
		}
		// stateMap keeps any status recorded for the removed id.
		if (deviceFilesMap != null) {
			deviceFilesMap.remove(id);
		}
		if (deviceFiles != null) {
			deviceFiles.remove(file);
		}
	}

	protected void setDeviceFiles(List<DeviceFile> deviceFiles) {
		// The list is copied, so later changes to the caller's list don't reach this manager. The
		// id index is rebuilt from scratch, and with duplicate ids the later file wins.
		this.deviceFiles = deviceFiles != null ? new ArrayList<>(deviceFiles) : null;

		deviceFilesMap = new LongSparseArray<>();
		if (this.deviceFiles != null) {
			for (DeviceFile deviceFile : this.deviceFiles) {
				deviceFilesMap.put(deviceFile.getId(), deviceFile);
			}
		}
	}

	@Override
	public void setTag(Object object) {
		this.object = object;
	}

	@Override
	public void unregisterSyncListener(SyncListener syncListener) {
		if (notifier != null) {
			notifier.removeListener(syncListener);
		}
	}

	protected void updateStatus(long id, int state) {
		if (stateMap == null) {
			stateMap = new LongSparseArray<>();
		}
		stateMap.put(id, state);
	}
}
