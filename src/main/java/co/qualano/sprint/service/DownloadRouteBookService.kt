/*
 * Reports the progress of a route book download as broadcasts limited to this app, along with
 * failure and success, and unzips a finished download into a folder for that route. onHandleIntent
 * reads the route id from the incoming intent before the base class runs, so the notify callbacks
 * fired during the download can tag each broadcast with that id. On success the id is captured
 * first, and then extraction and the completion broadcast run in a coroutine, in that order.
 */
package co.qualano.sprint.service

import android.content.Intent

import co.qualano.sprint.utils.ZipUtil
import co.qualano.sprint.utils.kt.xossCoroutineScope

import com.lorvodex.lib.common.BaseApplication

import kotlinx.coroutines.launch

class DownloadRouteBookService : DownloadService() {

    /**
     * Stays 0 when the intent carries no ROUTE_ID extra, and is overwritten by each handled
     * intent.
     */
    private var routeId: Long = 0
    fun sendSuccessBroadcast(uri: String?, pOutputPath: String?) {
        sendSuccessBroadcast(uri, pOutputPath, routeId)
    }

    private fun sendSuccessBroadcast(uri: String?, pOutputPath: String?, id: Long) {
        val localIntent = Intent("im.evrolio.download_completed")
        localIntent.putExtra("im.evrolio.output_path", pOutputPath)
        localIntent.putExtra("im.evrolio.uri", uri)
        // setPackage limits delivery to receivers inside this app.
        localIntent.setPackage(packageName)
        localIntent.putExtra(ROUTE_ID, id)
        sendBroadcast(localIntent)
    }

    fun zipRouteBookTemp(path: String) {
        zipRouteBookTemp(path, routeId)
    }

    /**
     * Extracts into the external route directory plus "/<id>/". Errors are only printed, so the
     * caller still goes on to send the success broadcast.
     */
    private fun zipRouteBookTemp(path: String, id: Long) {
        val unzipPath = (BaseApplication.get().getExternalDir(BaseApplication.EXTERNAL_DIR_TYPE_ROUTE) + "/"
                + id + "/")
        try {
            ZipUtil.UnZipFolder(path, unzipPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun notifyFail(uri: String?, pOutputPath: String?) {
        val localIntent = Intent("im.evrolio.download_fail")
        localIntent.putExtra("im.evrolio.output_path", pOutputPath)
        localIntent.putExtra("im.evrolio.uri", uri)
        localIntent.setPackage(packageName)
        localIntent.putExtra(ROUTE_ID, routeId)
        sendBroadcast(localIntent)
    }

    override fun notifyProgress(progress: Int, uri: String?, pOutputPath: String?) {
        val localIntent = Intent("im.evrolio.download_progress")
        localIntent.putExtra("im.evrolio.output_path", pOutputPath)
        localIntent.putExtra("im.evrolio.output_path", pOutputPath)
        localIntent.putExtra("im.evrolio.uri", uri)
        localIntent.putExtra("im.evrolio.progress", progress)
        localIntent.putExtra(ROUTE_ID, routeId)
        localIntent.setPackage(packageName)
        sendBroadcast(localIntent)
    }

    override fun notifySuccess(uri: String?, pOutputPath: String?) {
        // Copied before launching because a later intent may overwrite routeId while the coroutine
        // is still running.
        val id = routeId
        xossCoroutineScope.launch {
            // With a null output path, nothing is unzipped and no success broadcast is sent.
            if (pOutputPath != null) {
                zipRouteBookTemp(pOutputPath, id)
                sendSuccessBroadcast(uri, pOutputPath, id)
            }
        }
    }

    override fun onHandleIntent(pIntent: Intent?) {
        // This must run before super, which drives the download and its notify callbacks. The `!!`
        // throws on a null intent.
        routeId = pIntent!!.getLongExtra(ROUTE_ID, 0)
        super.onHandleIntent(pIntent)
    }

    companion object {

        const val ROUTE_ID: String = "ROUTE_ID"
    }
}
