/*
 * Logs named events to Firebase Analytics, fetching the analytics instance from BaseApplication's
 * application context on each call. The overloads take no parameters, a raw Bundle, or a
 * BundleWrapper whose bundle is passed. A null wrapper or bundle logs the event without
 * parameters.
 */
package co.qualano.sprint.utils.event

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorvodex.lib.common.BaseApplication
import app.geo.LazyValue

class FirebaseEventUtils {
    fun send(key: String) {
        FirebaseAnalytics.getInstance(BaseApplication.get().applicationContext).logEvent(key, null)
    }

    fun send(key: String, bundle: Bundle?) {
        FirebaseAnalytics.getInstance(BaseApplication.get().applicationContext).logEvent(key, bundle)
    }

    fun send(key: String, wrapper: BundleWrapper?) {
        FirebaseAnalytics.getInstance(BaseApplication.get().applicationContext).logEvent(key, wrapper?.bundle)
    }

    /**
     * The companion exposes one shared FirebaseEventUtils built through LazyValue.
     */
    companion object : LazyValue<FirebaseEventUtils>(::FirebaseEventUtils)
}
