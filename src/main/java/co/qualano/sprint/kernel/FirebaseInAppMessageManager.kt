/*
 * Wires Firebase In-App Messaging events into the app. init registers two listeners: an impression
 * whose message data holds an "aid" entry triggers that advertise's popup, and a click with an
 * action URL is handed to XossDeepLinkActivity.dispatch. checkDynamicPopup looks up the advertise
 * bound to a path for the current user and sends its Firebase event.
 */
package co.qualano.sprint.kernel

import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.kernel.advertise.AdvertiseManager
import co.qualano.sprint.scheme.XossDeepLinkActivity
import co.qualano.sprint.utils.event.FirebaseEventUtils
import co.qualano.sprint.utils.kt.SingletonHolder
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FirebaseInAppMessageManager {
    companion object : SingletonHolder<FirebaseInAppMessageManager>(::FirebaseInAppMessageManager)

    fun init() {
        FirebaseInAppMessaging.getInstance().addImpressionListener {
            // Each event starts a fire-and-forget coroutine that moves to Dispatchers.Main;
            // nothing holds or cancels it.
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    // Messages whose data has no "aid" entry, or no data at all, show no popup.
                    val aid = it.data?.get("aid")
                    if (aid != null) {
                        AdvertiseManager.getInstance().advertisePopup(aid)
                    }
                }
            }
        }
        FirebaseInAppMessaging.getInstance().addClickListener { _, action ->
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    action.actionUrl?.let { url -> XossDeepLinkActivity.dispatch(url) }
                }
            }
        }
    }

    fun checkDynamicPopup(path: String) {
        AdvertiseManager.getInstance()
            .getAdvertiseByPath(path, AccountManager.getInstance().userId ?: 0L) {
                if (!it.poped) {
                    // report the advertise's event only while it has not popped up yet
                    it.event?.let { name -> FirebaseEventUtils.getInstance().send(name) }
                }
            }
    }
}
