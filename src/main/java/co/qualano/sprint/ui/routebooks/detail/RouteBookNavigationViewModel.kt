/*
 * Keeps a record data consumer registered with the RecordEngine singleton for the view model's
 * life: init adds it and onCleared removes the same instance. The consumer's callbacks are empty.
 * loadRouteBook only checks that the direction file for a route book exists, and posts a tip when
 * it doesn't.
 */
package co.qualano.sprint.ui.routebooks.detail

import android.app.Application
import ble.data.RecordData
import consumer.RecordDataConsumer
import co.qualano.sprint.viewmodel.BaseViewModel
import co.qualano.sprint.viewmodel.TipAction
import com.lorvodex.lib.common.BaseApplication
import com.evrolio.lib_record.RecordEngine
import java.io.File

class RouteBookNavigationViewModel(application: Application) : BaseViewModel(application) {

    var recordDataConsumer: RecordDataConsumer = object : RecordDataConsumer {
        override fun arrival(recordData: RecordData) {
        }

        override fun release() {
        }
    }

    init {
        RecordEngine.getInstance().addConsumers(recordDataConsumer)
    }

    fun loadRouteBook(routeBookServerId: Long) {
        // load route direction
        StringBuilder().apply {
            // The path is external dir, then id, then id.json, so id 42 gives .../42/42.json.
            append(BaseApplication.get().getExternalDir(5)).apply {
                append(File.separator).append(routeBookServerId)
            }.apply {
                append(File.separator).append(routeBookServerId).append(".json")
            }
        }.apply {
            val file = File(toString())
            if (!file.isFile || !file.exists()) {
                // postValue lets the tip be sent from any thread.
                tipsMutableLiveData.postValue(TipAction("Route book direction file Not Found, Try again", false))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        RecordEngine.getInstance().removeConsumers(recordDataConsumer)
    }
}
