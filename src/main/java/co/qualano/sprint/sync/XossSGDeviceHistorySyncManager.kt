/*
 * Keeps the list of workout files stored on a sprint device and moves them to the phone through a
 * DeviceController created for the device address. The list is parsed from the workout list file,
 * either one already cached in the work directory or one fetched from the device. Fetched files
 * are matched by name to that list and handed on as FitTransfer objects. Controller callbacks for
 * downloads (command 5) and deletions (command 13) become progress and sync-status notices on the
 * matching DeviceFile. Once release() has cleared the controller, requests to the device are
 * skipped.
 */
package co.qualano.sprint.sync

import android.text.TextUtils

import ble.ymodem.CommandFrame
import ble.ymodem.DeviceController
import ble.ymodem.FrameUtils

import app.workout.db.WorkoutDao

import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.db.dao.DaoWrapperManager

import com.lorvodex.lib.core.entity.Workout

import im.evrolio.lib.devices.core.sync.BaseSyncManager
import im.evrolio.lib.devices.core.sync.DeviceFile
import im.evrolio.lib.devices.core.sync.DeviceFileStatus
import im.evrolio.lib.devices.core.sync.FitDeviceFile
import im.evrolio.lib.devices.sprint.sync.XossFileSync
import im.evrolio.lib.devices.sprint.xoss.sgfiles.XOSSSGFileHelper
import im.evrolio.lib.devices.sync.FitTransfer

import device.ControllerFactory
import device.DeviceCache

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import query.QueryCondition

class XossSGDeviceHistorySyncManager @JvmOverloads constructor(
    address: String?,
    trainPowerLevel: Int,
    workDir: String?
) :
    XossFileSync(address, workDir) {
    private var controller: DeviceController? = null
    private var address: String? = address
    private var workDir: String? = workDir

    init {
        // initController reads address, which the property initializer above has already set, so
        // this must stay after those declarations.
        initController()

        init(workDir, TrainableFitProcessor(trainPowerLevel))
    }

    override fun initController() {
        // Registering this manager as listener is what routes the controller's callbacks to
        // onFileReceived, onProgressUpdate and onCmdStatus.
        controller = ControllerFactory.create(address).also {
            controller = it
            controller?.addListener(this)
        }
    }

    override fun uploadToServer(f: DeviceFile?) {}

    override fun onFileReceived(filePath: String) {
        // A received workout list replaces the held device files. Any other file is matched by its
        // bare name to an entry of that list, so the list must have been read first; a file with
        // no matching entry is not passed on.
        if (DeviceCache.isWorkoutList(filePath)) {
            convertToDeviceFiles(filePath).also {
                setDeviceFiles(it)
                notifyDeviceFiles(it)
            }
        } else {
            val name = File(filePath).name
            val fitTransfer = FitTransfer.obtain()
            val deviceFileByName = getDeviceFileByName(name)
            if (deviceFileByName != null) {
                fitTransfer.transferId = deviceFileByName.id
                fitTransfer.path = filePath
                onFitReceived(fitTransfer)
            }
        }
    }

    override fun readFileList() {
        val file = File(workDir, XOSSSGFileHelper.FILE.WORKOUT.fileName)
        if (file.exists()) {
            convertToDeviceFiles(file.absolutePath).also {
                if (deviceFiles != null && deviceFiles.size.toLong() == file.length()) {
                    setDeviceFiles(it)
                    notifyDeviceFiles(it)
                    return
                }
            }
        }
        // Reached only when the cached list was not reused; nothing is requested once the
        // controller has been released.
        controller?.requestFileList()
    }

    override fun release() {
        super.release()
        // After this, syncImpl returns false and delete and abort send nothing, because each of
        // them goes through the nulled controller.
        controller?.run {
            removeListener(this@XossSGDeviceHistorySyncManager)
            controller = null
        }
    }

    /**
     * Only syncImpl starts a transfer; sync and resync refuse every request.
     */
    override fun sync(path: String?): Boolean {
        return false
    }

    override fun resync(deviceFile: DeviceFile?): Boolean {
        return false
    }

    override fun syncImpl(deviceFile: DeviceFile): Boolean {
        // The return inside let leaves the whole method, so true means only that a download was
        // requested; its outcome arrives later through onProgressUpdate and onCmdStatus with
        // command 5.
        return controller?.let {
            it.download(deviceFile.name)
            return true
        } ?: false
    }

    override fun delete(id: Long) {
        // Deletion is done by device file name. The result comes back in onCmdStatus with command
        // 13, which drops the entry from the list on success.
        getDeviceFileById(id)?.let {
            controller?.delete(it.name)
        }
    }

    override fun delete(path: String?) {
        // The path is passed unchanged to the controller as the name to delete.
        if (!path.isNullOrEmpty())
            controller?.delete(path)
    }

    override fun abort() {
        controller?.abort()
    }

    override fun abortAll() {
        abort()
        // The current transfer is stopped first, then the queue of pending files is cleared.
        clearPendingFiles()
    }

    override fun getPath(id: Long): String? {
        getDeviceFileById(id)?.let {
            return it.path
        }
        return null
    }

    override fun onProgressUpdate(command: CommandFrame, progress: Float) {
        val currentFile = getCurrentDeviceFile() ?: return
        // Progress reaches listeners only for command 5, the transfer command, and only while a
        // current device file is set.
        if (command.cmd.toInt() == 5) {
            notifyProgressUpdate(currentFile, progress)
        }
    }

    override fun onCmdStatus(frame: CommandFrame?, statusCode: Int, data: ByteArray?) {
        val dataString = FrameUtils.dataAsString(frame)
        // A null frame yields command 1, which reaches the else branch below and returns without a
        // sync notice.
        val command = frame?.cmd ?: 1.toByte()
        if (3 == statusCode) {
            notifyDeviceStatus((-84).toByte())
        }
        if (DeviceCache.isWorkoutList(dataString)) { // 训练记录列表
            if (0 != statusCode) {
                // 列表无数据
                notifyDeviceFiles(null)
            }
        } else {
            val status: Int
            val deviceFile = when (command.toInt()) {
                5 -> {
                    // only a failed transfer is reported here
                    status = DeviceFileStatus.STATUS_SYNC_FAIL.status
                    getCurrentDeviceFile().takeIf { 0 != statusCode }
                }
                13 -> { // 删除文件时, data 为目标文件名
                    status =
                        if (0 == statusCode) DeviceFileStatus.STATUS_DELETED.status else DeviceFileStatus.STATUS_DELETE_FAIL.status
                    // Example: deleting "a.fit" with status 0 removes that entry by id and then
                    // reports STATUS_DELETED for it. Any other status keeps the entry and reports
                    // STATUS_DELETE_FAIL. A name not in the list yields null, so no notice is
                    // sent.
                    getDeviceFileByName(dataString).apply {
                        this?.let {
                            if (DeviceFileStatus.STATUS_DELETED.status == status) {
                                removeById(it.id)
                            }
                        }
                    }
                }
                else -> return
            }
            if (null != deviceFile)
                notifySyncStatus(deviceFile, status)
        }
    }


    override fun convertToDeviceFiles(filePath: String): List<DeviceFile>? {
        val fileListFile = File(filePath)
        val parent = fileListFile.parent
        val filename = fileListFile.absolutePath

        // A null result from the helper is returned as is, and callers pass it on to
        // setDeviceFiles and notifyDeviceFiles.
        val sgfiles = XOSSSGFileHelper.listFiles(parent, filename) ?: return null

        // parse it
        val toArray = ArrayList<DeviceFile>()

        // Parsing uses the default locale and time zone. A name that fails to parse leaves date
        // null, so startTime becomes 0.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())

        for (ssdevice in sgfiles) {
            var date: Date? = null
            try {
                // The start time comes from the name before the first dot, read as yyyyMMddHHmmss,
                // e.g. "20240101083000.fit"; a name without a dot is read whole.
                val timeString = ssdevice.name!!.substringBefore(".")
                date = sdf.parse(timeString)
            } catch (e: ParseException) {
            }
            val deviceFile = FitDeviceFile().apply {
                id = BaseSyncManager.generateSeq()
                size = ssdevice.size
                startTime = date?.time ?: 0L
                name = ssdevice.name
                path = ssdevice.path
            }
            toArray.add(deviceFile)
        }
        // Sorts newest first by start time in whole seconds: with starts at 2000 s and 1000 s, f2
        // minus f1 puts 2000 s first. Entries with startTime 0 go last. The casts hold because
        // every entry built above is a FitDeviceFile.
        toArray.sortWith { f1: DeviceFile, f2: DeviceFile -> (f2 as FitDeviceFile).startTime.div(1000).toInt().minus(((f1 as FitDeviceFile).startTime.div(1000).toInt())) }
        return toArray
    }


    /**
     * 判断是否已经同步
     */
    override fun isSynchronised(id: Long): Boolean {
        // Without a known path, only the base answer counts. Otherwise, a stored workout extra
        // whose fitPath ends with this file name and whose workout belongs to the logged-in user
        // also marks the file as synced.
        val path = getPath(id)
        if (TextUtils.isEmpty(path)) {
            return super.isSynchronised(id)
        } else {
            val pathFileName = File(path!!).name
            val extraList = DaoWrapperManager.getInstance().workoutExtraDaoWrapper
                .queryBuilder()
                .whereAnd(QueryCondition.like("fitPath", "%$pathFileName"))
                .list()
            var jw: Workout? = null
            if (!extraList.isNullOrEmpty()) {
                for (we in extraList) {
                    jw = WorkoutDao.getWorkoutByUuid(we.uuid)
                    val userId =
                        jw?.userId
                    // The loop stops at the first workout owned by the current user. Every other
                    // candidate is reset to null, so jw is non-null after the loop only when there
                    // is a match.
                    if (jw != null) if (userId != null) if (userId == AccountManager.getInstance().userId) break
                    jw = null
                }
            }
            return super.isSynchronised(id) || null != jw
        }
    }

    override fun getSyncState(id: Long): Int {
        var syncState = super.getSyncState(id)
        // Example: the base reports STATUS_SYNCED but no matching workout exists for this user, so
        // the state becomes STATUS_NONE and listeners are told of the change.
        if (!isSynchronised(id) && DeviceFileStatus.STATUS_SYNCED.status == syncState) {
            syncState = DeviceFileStatus.STATUS_NONE.status
            getDeviceFileById(id)?.run {
                notifySyncStatus(this, syncState)
            }
        }
        return syncState
    }
}
