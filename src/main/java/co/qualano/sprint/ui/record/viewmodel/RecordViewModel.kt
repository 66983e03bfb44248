/*
 * Feeds the recording screen. Consumers registered with RecordEngine in init push each record data
 * packet, record state and GPS state into LiveData through postValue. A connection listener
 * rebuilds a BleConnectionState snapshot whenever a device connection changes, and onCleared
 * undoes both registrations. The class also activates the device with the server when the stored
 * active flag is unset and an account is logged in. It also loads a route book and its altitude
 * points from the Room database by server id.
 */
package co.qualano.sprint.ui.record.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import consumer.GpsStateConsumer
import consumer.RecordDataConsumer
import consumer.RecordStateConsumer

import connection.ConnectionStateListener

import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.model.sportitem.BleConnectionState
import co.qualano.sprint.net.sprint.SprintClient
import co.qualano.sprint.net.sprint.SprintClientImpl
import co.qualano.sprint.storage.room.XossRoomManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.storage.room.entity.routebook.RouteBookAltitudePoint
import co.qualano.sprint.utils.SystemUtil
import co.qualano.sprint.viewmodel.BaseViewModel

import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.utils.RecordConstants.GPSState
import com.evrolio.lib_record.utils.RecordConstants.RecordState
import com.evrolio.lib_record.utils.RecordSharePreference

import app.ble.AppStorageHelper

import im.evrolio.lib.devices.api.SmartDevice

import java.io.IOException

import ble.data.RecordData

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RecordViewModel(application: Application) : BaseViewModel(application) {
    val liveRecordData = MutableLiveData<RecordData>()
    val liveRecordState = MutableLiveData<RecordState>()
    val liveGpsState = MutableLiveData<GPSState>()
    /**
     * Starts with an empty BleConnectionState, so refreshBleState has an object to update in
     * place.
     */
    val liveBleState = MutableLiveData<BleConnectionState>(BleConnectionState())
    /**
     * Holds the route book and its altitude points as one pair; the type allows either side to be
     * null.
     */
    val routeBookInfoLiveData = MutableLiveData<Pair<RouteBook?, List<RouteBookAltitudePoint>?>>()

    /**
     * Every consumer uses postValue, so the engine may call them from any thread while observers
     * still receive values on the main thread.
     */
    private val dataConsumer = object : RecordDataConsumer {
        override fun release() {

        }

        override fun arrival(recordData: RecordData) {
            liveRecordData.postValue(recordData)
        }
    }

    private val recordStateConsumer = object : RecordStateConsumer {
        override fun onState(recordState: RecordState) {
            liveRecordState.postValue(recordState)
        }
    }


    private val gpsStateConsumer = object : GpsStateConsumer {
        override fun onState(gpsState: GPSState) {
            liveGpsState.postValue(gpsState)
        }

    }

    /**
     * Ignores which device or state changed and rebuilds the whole BLE state.
     */
    private val connectionListener = object : ConnectionStateListener {
        override fun onConnectionStateChanged(smartDevice: SmartDevice?, deviceType: Int, state: Int) {
            refreshBleState()
        }
    }

    init {
        RecordEngine.getInstance().addConsumers(dataConsumer, recordStateConsumer, gpsStateConsumer)
        AppStorageHelper.addConnectionStateListener(connectionListener)
    }


    fun activateDeviceIfNecessary() {
        // Runs only when the active flag is unset and an account is logged in. The SprintClient is
        // created on first need and reused on later calls.
        if (RecordSharePreference.getInstance().isActive.not() &&
                AccountManager.getInstance().isLogged) {
            if (null == sprintClient) {
                sprintClient = SprintClientImpl()
            }
            // The server call runs on the io scheduler. An IOException is printed and swallowed,
            // which leaves the flag unset so the next call tries again. Any other exception thrown
            // here reaches onError.
            Observable.create<String> { subscriber: Subscriber<in String> ->
                try {
                    sprintClient?.activateDevice(
                            AccountManager.getInstance().userId.toString(), "Android",
                            "XOSS APP", "", SystemUtil.getDeviceBrand() + "," + SystemUtil.getSystemModel())
                    val recordSharePreference = RecordSharePreference.getInstance()
                    // Re-reads the flag on the io thread, because it was last checked before the
                    // work was scheduled.
                    if (recordSharePreference.isActive.not()) {
                        recordSharePreference.setActive()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<String?>() {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            // A failure other than a caught IOException lands here and writes the
                            // active flag as false.
                            RecordSharePreference.getInstance().setActive(false)
                        }

                        override fun onNext(s: String?) {

                        }
                    })
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the same three consumer instances that init registered.
        RecordEngine.getInstance().removeConsumers(dataConsumer, recordStateConsumer, gpsStateConsumer)
        AppStorageHelper.removeConnectionStateListener(connectionListener)
    }

    fun queryRouteBookInRoom(serverId: Long) {
        // Runs through the base class's execute with no loading indicator. Both query results are
        // published as one pair, so observers get the book and its altitude list from the same
        // call together.
        execute({
            val queryRouteBookByServerId = XossRoomManager.getInstance().queryRouteBookByServerId(serverId)
            val queryRouteBookAltitudeListByServerId = XossRoomManager.getInstance().queryRouteBookAltitudeListByServerId(serverId)
            val mutableListOf = Pair(queryRouteBookByServerId, queryRouteBookAltitudeListByServerId)
            routeBookInfoLiveData.value = mutableListOf

        }, showLoading = false)
    }

    /**
     * Stays null until activateDeviceIfNecessary first needs a client.
     */
    private var sprintClient: SprintClient? = null


    fun refreshBleState() {
        // Updates the current state object in place from the device manager. Posting the same
        // instance afterwards is what makes observers run again, because the in-place change
        // notifies no one. If the value is null, the refresh is skipped and null is posted.
        liveBleState.value?.refreshState(AppStorageHelper.getDeviceManager())
        liveBleState.postValue(liveBleState.value)
    }
}
