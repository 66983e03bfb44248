/*
 * Receives activity transition broadcasts from Google Play services activity recognition. It hands
 * each transition event to ActivityRecognitionManager.updateLastEvent, in the order the result
 * lists them. Intents that are null or carry no transition result are only logged and otherwise
 * ignored.
 */
package com.evrolio.lib_record.core.datasource.provider.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.activity.ActivityRecognitionManager
import com.google.android.gms.location.ActivityTransitionResult

open class ActivityRecognitionBroadCast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "ActivityBroadCast receive!!!!")
        if (intent != null && ActivityTransitionResult.hasResult(intent)) {
            Log.d(TAG, "ActivityBroadCast hasResult!!!!")
            val result = ActivityTransitionResult.extractResult(intent)
            if (result != null) {
                for (event in result.transitionEvents) {
                    ActivityRecognitionManager.updateLastEvent(event)
                }
            }
        }
    }

    companion object {
        private const val TAG = "GMSActivityRecognitionProvider"
    }
}
