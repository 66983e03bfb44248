/*
 * Sets up activity-transition tracking for Google Play services. A single object builds a request
 * for enter and exit transitions of five activity types, plus a broadcast PendingIntent aimed at
 * ActivityRecognitionBroadCast. Both are built once, in the init block, when the object is first
 * accessed, and are kept for the object's lifetime. The most recent transition event is only
 * written from outside, through updateLastEvent.
 */
package app.activity

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.core.datasource.provider.activity.ActivityRecognitionBroadCast

object ActivityRecognitionManager {
    /**
     * Assigned exactly once, in the init block, from the ten transitions listed there.
     */
    private val transitionRequest: ActivityTransitionRequest
    /**
     * FLAG_MUTABLE is added on Android 12 and later, which require a mutability flag in
     * PendingIntent flags; transition results are filled into the intent.
     */
    private var pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
    private val broadcastReceiver = ActivityRecognitionBroadCast()
    /**
     * Null until updateLastEvent is called, and set back to null if it is called with null.
     */
    private var lastEvent: ActivityTransitionEvent? = null
    private val pendingIntent: PendingIntent

    /**
     * Runs after the property initializers above, so pendingIntentFlags already holds its value
     * when getBroadcast reads it; moving this block above that declaration would read the property
     * before its initializer.
     */
    init {
        // Each of the five activity types gets one ENTER and one EXIT entry, so the request
        // watches ten transitions; a type left out of this list produces no events.
        val transitions = listOf(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.RUNNING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.RUNNING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        )
        transitionRequest = ActivityTransitionRequest(transitions)
        // Request code 0 with FLAG_UPDATE_CURRENT means a later getBroadcast with the same request
        // code and an equal intent reuses this PendingIntent and updates its extras instead of
        // creating a new one. The context comes from RecordEngine.getInstance(), so it must be
        // ready by the first time this object is touched.
        pendingIntent = PendingIntent.getBroadcast(
            RecordEngine.getInstance().context,
            0,
            Intent(RecordEngine.getInstance().context, ActivityRecognitionBroadCast::class.java)
                .setAction("co.qualano.ActionActivityRecognitionBroadCast"),
            pendingIntentFlags
        )
    }

    fun updateLastEvent(event: ActivityTransitionEvent?) {
        lastEvent = event
    }
}
