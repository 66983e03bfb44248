/*
 * Holds heart-rate zone data for observers, and when created launches a coroutine in the view
 * model's scope that reads the stored maximum heart rate.
 */
package co.qualano.sprint.viewmodel.impls

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.viewmodel.BaseViewModel

import com.lorvodex.lib.chart.beans.HeartRateZoneData

import kotlinx.coroutines.launch

class HeartRateZoneViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Nothing in this class sets it, so it stays empty until set from outside.
     */
    val liveZoneData = MutableLiveData<HeartRateZoneData>()

    init {
        viewModelScope.launch {
            // The value is read but not used
            SharedManager.getInstance().maxHeartRate
        }
    }
}
