package co.qualano.sprint.ui.routebooks.thirdpart.gpx

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import co.qualano.sprint.App
import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.net.model.routebook.RouteBookPreview
import co.qualano.sprint.repository.RouteBookBuildRepository
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.viewmodel.BaseViewModel
import co.qualano.sprint.viewmodel.SingleLiveEvent
import files.FileUtils
import geo.PolylineUtils
import io.ticofab.androidgpxparser.parser.domain.Gpx
import io.ticofab.androidgpxparser.parser.GPXParser
import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Imports a user-picked GPX document: it copies the document locally, parses it, asks the server
 * for a preview and uploads it to create a route book, all through the base class's execute.
 */
class GPXImportViewModel(application: Application) : BaseViewModel(application) {
    val gpx = MutableLiveData<Gpx>()
    /**
     * Set once the copy succeeds, before parsing, so it holds the copied file even when the parse
     * result is later rejected.
     */
    var gpxFile: File? = null
    /**
     * Posts true only when the file parsed and passed isValid; posts false on a null parse, an
     * invalid track or any thrown error.
     */
    val generateResult = SingleLiveEvent<Boolean>()

    fun generateGpx(context: Context, uri: Uri) {
        execute({
            val fileName = FileUtils.getFileName(context, uri)
            // copy the picked document into the app's GPX directory before parsing
            val gpxDir = File(App.get().getExternalDir(4), "").canonicalFile
            val tempFile = File(App.get().getExternalDir(4), fileName)
            // Resolving both paths canonically means a name such as "../x.gpx" lands outside
            // gpxDir, so the throw sends control to the error handler, which posts false.
            if (tempFile.canonicalFile.parentFile != gpxDir) {
                throw IllegalArgumentException("Invalid file name: $fileName")
            }
            FileUtils.copyToFile(context, uri, tempFile.absolutePath)
            gpxFile = tempFile
            gpxFile?.let {
                // When the track is invalid the inner chain yields null, so the elvis also posts
                // false.
                GPXParser().parse(java.io.FileInputStream(it))?.let {
                    (if (it.isValid()) it else null)?.let {
                        gpx.postValue(it)
                        generateResult.postValue(true)
                    }
                } ?: generateResult.postValue(false)
            }

        }, error = { _ ->
            generateResult.postValue(false)
        })
    }


    val routeBookPreviewLiveData = MutableLiveData<RouteBookPreview>()

    /**
     * Needs a successful generateGpx first; with no gpx value nothing is requested or posted.
     */
    fun requestGpxPreviewData() {
        execute({
            gpx.value?.let {
                routeBookPreviewLiveData.postValue(
                    RouteBookBuildRepository.getInstance()
                        .requestRouteBookPreview(it.getLinePoints().map { PolylineUtils.encodePolyline(it) })
                )
            }
        })
    }

    val createFromGPXResultLiveData = SingleLiveEvent<Boolean>()

    fun saveGpx(title: String, desc: String) {
        execute({
            // Without a copied file, saveGpx sends nothing and posts no result.
            gpxFile?.let {
                val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("uuid", UUID.randomUUID().toString())
                    .addFormDataPart("title", title)
                    .addFormDataPart("desc", desc)
                    .addFormDataPart(
                        "gpx_file",
                        it.name,
                        it.asRequestBody("application/xml".toMediaTypeOrNull())
                    )
                    .build()
                val result: GenericResponse<RouteBook> =
                    RouteBookBuildRepository.getInstance().createFromGPX(requestBody)
                // Only the response's success flag reaches observers; the returned RouteBook is
                // dropped.
                createFromGPXResultLiveData.postValue(result.isSuccess)
            }
        })
    }
}
