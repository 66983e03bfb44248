/*
 * Decodes one FIT file by suspending the caller until FitManager's listener reports the end of the
 * file or an error. decode stores the continuation, builds a FitTransfer for the file path and
 * passes it to onFitReceived, which starts DefaultFitProcessor and enqueues the transfer; each
 * message then goes to the processor. Only one decode should run at a time, since every call
 * replaces the shared continuation.
 */
package co.qualano.sprint.ui.devices.xoss.sg.utils

import co.qualano.sprint.sync.DefaultFitProcessor
import com.garmin.fit.SessionMesg
import com.garmin.fit.Mesg
import im.evrolio.lib.devices.sync.FitManager
import im.evrolio.lib.devices.sync.FitTransfer
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FitParser(val deviceType: Int = 18) {
    var continuation: Continuation<Boolean>? = null

    private val fitManagerCallback = object : FitManager.Listener {

        override fun onError(transfer: FitTransfer?, e: Throwable?) {
            if (e != null) {
                continuation?.resumeWithException(e)
            } else {
                continuation?.resume(false)
            }
        }

        override fun onMesg(transfer: FitTransfer, mesg: Mesg?) {
            // A null message marks the end of the transfer: the processor is completed before the
            // caller resumes with true.
            if (mesg == null) {
                fitProcessor.onComplete(transfer)
                continuation?.resume(true)
            } else {
                fitProcessor.onMesg(mesg)
            }
        }

        override fun onSport(transfer: FitTransfer, sport: SessionMesg) {
            fitProcessor.onSport(sport)
        }

        override fun onFitReceived(transfer: FitTransfer) {
            // The processor is started before the transfer is enqueued, so it is ready before the
            // first message arrives.
            fitProcessor.onStart(transfer)
            fitManager.enqueue(transfer)
        }

    }

    val fitManager: FitManager by lazy {
        FitManager(null, fitManagerCallback)
    }

    val fitProcessor by lazy {
        DefaultFitProcessor(deviceType)
    }

    suspend fun decode(file: File): Boolean {
        return suspendCoroutine { cnt ->
            continuation = cnt
            val transfer = FitTransfer.obtain().apply {
                transferId = System.currentTimeMillis()
                path = file.path
            }
            fitManagerCallback.onFitReceived(transfer)
        }
    }

    fun release() {
        fitManager.release()
    }

    interface FitParserListener {

        fun onStart()

        fun onDone(success: Boolean, throwable: Throwable?)
    }

}
