/*
 * Shows an indoor cycling workout's detail page in a bridged WebView and lets the user open an
 * editor for it. initView reads the edit flag, workout id and page URL from the intent, then
 * queues a script that sets window.ClientConfig with language and units. The edit item stays
 * hidden until the page finishes loading. After the user returns from the editor, onResume reloads
 * the page.
 */
package co.qualano.sprint.ui.history

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import co.qualano.sprint.R
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.web.bridge.BaseBridgeWebActivity
import co.qualano.sprint.utils.jsbridge.CallBackFunction
import logging.Logger
import java.util.Locale

class IndoorCyclingWorkoutDetailActivity : BaseBridgeWebActivity() {
    
    private var shareMenuItem: MenuItem? = null
    private var editMenuItem: MenuItem? = null
    private var isEditing = false
    private var isSupportEdit = false
    private var workoutId: Long = 0
    override val webViewBackgroundColor: Int
        get() = R.color.white
    
    override fun showWebViewTitle(): Boolean {
        return false
    }
    
    override fun initView() {
        isSupportEdit = intent.getBooleanExtra("isEdit", false)
        workoutId = intent.getLongExtra("workout_id", 0)
        uri = Uri.parse(intent.getStringExtra("web_url"))
        val language = Locale.getDefault().language
        // Unsupported languages fall back to English, but the device country is still appended:
        // "fr" in "CA" gives "fr-CA", while "ja" in "JP" gives "en-JP".
        val lan = if (checkLanguage(language)) {
            Locale.getDefault().language
        } else {
            "en"
        }
        // units is 1 when the profile's measurement_pref is "f", otherwise 0.
        val str =
            "javascript: window.ClientConfig={" + "\"language\":" + "\"" + lan + "-" + Locale.getDefault().country + "\"," + "\"units\":" + (if (AccountManager.getInstance().userProfile.measurement_pref == "f") 1 else 0) + "}"
        Logger.debug("str", str)
        localJsRuntime.add(str)
        
    }
    
    private fun checkLanguage(s: String): Boolean {
        // This is a substring test, so any code containing one of these letter pairs passes.
        return s.contains("zh") || s.contains("pt") || s.contains("ko") || s.contains("de") || s.contains("es") || s.contains(
            "fr"
        ) || s.contains("it")
        
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_workout_detail, menu)
        shareMenuItem = menu.findItem(R.id.workout_detail_export)
        editMenuItem = menu.findItem(R.id.workout_detail_edit)
        // Both items start hidden, and only the edit item is ever shown again, in
        // pageLoadingFinish.
        editMenuItem?.let {
            it.isVisible = false
        }
        shareMenuItem?.let {
            it.isVisible = false
        }
        return true
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (R.id.workout_detail_export == item.itemId) {
            
        } else if (R.id.workout_detail_edit == item.itemId) {
            // workoutId is 0 when the intent had no id, so the edit tap then does nothing.
            if (workoutId > 0) {
                // This flag makes the next onResume reload the page so it shows the edited
                // workout.
                isEditing = true
                val intent = Intent(this, WorkoutEditActivity::class.java)
                intent.putExtra("workout_id", workoutId)
                startActivity(intent)
            }
        } else if (item.itemId == android.R.id.home) {
            finish()
        }
        // Returning true marks every item as handled, including the export item, which has no
        // action.
        return true
    }

    override fun onResume() {
        super.onResume()
        if (isEditing) {
            // The reload waits 500 ms, and the flag is cleared only once the reload runs.
            bridgeWebView.postDelayed({
              bridgeWebView.reload()
              isEditing = false
            }, 500)
        }
    }

    override fun pageLoadingFinish() {
        super.pageLoadingFinish()
        editMenuItem?.let {
            // The edit item appears only if the intent passed isEdit as true.
            it.isVisible = isSupportEdit
        }
    }
    
    override fun registerBridgeHandler() {
        bridgeWebView.registerHandler("getAuthorizationToken") { data, function ->
            Logger.info("getAuthorizationToken", "call from js")
            // The account token is passed straight back to the page's JavaScript callback.
            function.onCallBack(AccountManager.getInstance().token)
        }
    }
}
