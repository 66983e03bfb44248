/*
 * Reads session settings from the app's manifest meta-data, loaded once when the object is built.
 * Each property returns null when its key is absent. An app without meta-data gets an empty
 * bundle, so every property is null.
 */
package app.sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SessionConfigSource(context: Context) : SessionConfigProvider {

    private val metaData = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData ?: Bundle.EMPTY

    override val sessionEnabled
        get() =
            if (metaData.containsKey(KEY_FIREBASE_SESSIONS_ENABLED)) {
                // Presence is checked first because getBoolean returns false for a missing key,
                // which would hide that nothing was set.
                metaData.getBoolean(KEY_FIREBASE_SESSIONS_ENABLED)
            } else {
                null
            }

    override val sessionRestartTimeout
        get() =
            if (metaData.containsKey(KEY_FIREBASE_SESSIONS_SESSION_RESTART_TIMEOUT)) {
                // The value is stored as whole seconds, so 1800 becomes a 30-minute Duration.
                metaData
                    .getInt(KEY_FIREBASE_SESSIONS_SESSION_RESTART_TIMEOUT)
                    .toDuration(DurationUnit.SECONDS)
            } else {
                null
            }

    override val sessionSamplingRate
        get() =
            if (metaData.containsKey(KEY_FIREBASE_SESSIONS_SAMPLING_RATE)) {
                metaData.getDouble(KEY_FIREBASE_SESSIONS_SAMPLING_RATE)
            } else {
                null
            }

    private companion object {
        const val KEY_FIREBASE_SESSIONS_ENABLED = "firebase_sessions_enabled"
        const val KEY_FIREBASE_SESSIONS_SESSION_RESTART_TIMEOUT =
            "firebase_sessions_sessions_restart_timeout"
        const val KEY_FIREBASE_SESSIONS_SAMPLING_RATE = "firebase_sessions_sampling_rate"
    }
}
