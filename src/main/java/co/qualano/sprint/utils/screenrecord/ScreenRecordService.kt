/*
 * A bound service: callers get it through RecordBinder, may set a file name, pass the
 * screen-capture result to startRecord, and later call stopRecord. startRecord feeds a
 * MediaRecorder through its input surface, which a virtual display mirroring the screen over the
 * media projection fills. release takes down display, recorder and projection in that order and
 * leaves the foreground state. The fields hold the pieces of one recording at a time, and
 * videoFile stays set after stopping so videoPath can still be read.
 */
package co.qualano.sprint.utils.screenrecord

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import co.qualano.sprint.R
import java.io.File

/**
 * Records the screen (with the microphone) into an MP4 video while the user allows the media
 * projection, as a foreground service; a finished video is added to the phone's gallery.
 */
class ScreenRecordService : Service() {

    inner class RecordBinder : Binder() {
        fun getRecordService(): ScreenRecordService = this@ScreenRecordService
    }

    private var projection: MediaProjection? = null
    private var recorder: MediaRecorder? = null
    private var display: VirtualDisplay? = null
    private var fileName: String? = null
    private var videoFile: File? = null

    var isRecording = false
        private set

    /**
     * The path of the last video recorded.
     */
    val videoPath: String?
        get() = videoFile?.absolutePath

    override fun onBind(intent: Intent?): IBinder = RecordBinder()

    fun setFileName(name: String?) {
        fileName = name
    }

    /**
     * Starts recording with the result of the screen-capture request.
     *
     * @return false when the recording could not start
     */
    fun startRecord(resultCode: Int, data: Intent?): Boolean {
        if (isRecording || data == null) return false
        // The foreground notice comes first, because newer Android versions require a running
        // foreground service of the media-projection type before a projection may be obtained.
        startForegroundNotice()
        return try {
            val metrics = resources.displayMetrics
            // Each side is rounded down to an even number of pixels for the H.264 encoder, e.g.
            // 1081 becomes 1080.
            val width = metrics.widthPixels / 2 * 2
            val height = metrics.heightPixels / 2 * 2
            val dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: filesDir
            videoFile = File(dir, "${fileName ?: "record"}_${System.currentTimeMillis()}.mp4")
            // The setters follow MediaRecorder's required order: sources, then output format, then
            // encoders and video settings, then the file, and prepare last.
            recorder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else @Suppress("DEPRECATION") MediaRecorder()).apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setVideoSize(width, height)
                setVideoFrameRate(30)
                // Five bits per second for each pixel: a 1080 x 2400 screen gives 12,960,000
                // bit/s.
                setVideoEncodingBitRate(5 * width * height)
                setOutputFile(videoFile!!.absolutePath)
                prepare()
            }
            val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            projection = manager.getMediaProjection(resultCode, data)
            // The recorder's surface exists only after prepare; the virtual display renders the
            // mirrored screen into it at the screen's density.
            display = projection?.createVirtualDisplay("screen-record", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder!!.surface, null, null)
            recorder!!.start()
            isRecording = true
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure undoes what was built, including the foreground notice, and reports
            // false.
            release()
            false
        }
    }

    /**
     * Stops the recording and adds the video to the gallery.
     *
     * @return false when nothing was being recorded or the video could not be finished
     */
    fun stopRecord(): Boolean {
        if (!isRecording) return false
        // Cleared first, so a second stopRecord returns false even if stopping fails.
        isRecording = false
        val finished = try {
            // stop throws when no usable data was recorded, e.g. when it follows start almost at
            // once; the file is then not added to the gallery.
            recorder?.stop()
            true
        } catch (e: RuntimeException) {
            e.printStackTrace()
            false
        }
        release()
        if (finished) videoFile?.let { addToGallery(it) }
        return finished
    }

    private fun release() {
        display?.release()
        display = null
        recorder?.release()
        recorder = null
        projection?.stop()
        projection = null
        // Also reached after a failed start, so the foreground notice does not outlive a
        // recording.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    private fun addToGallery(file: File) {
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            // From Android 10 a new gallery entry is created under Movies and the bytes are copied
            // into it, leaving the app's own file in place; before that the entry points at the
            // existing file by its path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            } else {
                put(MediaStore.Video.Media.DATA, file.absolutePath)
            }
        }
        try {
            val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startForegroundNotice() {
        val channelId = "screen_record"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .build()
        // From Android 10 the foreground type must name media projection for the capture to be
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(1, notification)
        }
    }

    override fun onDestroy() {
        // A recording still running when the service goes away is stopped, so the video file is
        // finished.
        if (isRecording) stopRecord()
        super.onDestroy()
    }
}
