/*
 * The launch helpers pack the title and page into extras. Both hooks of the bridge base are left
 * empty, so this screen registers no page handlers.
 */
package co.qualano.sprint.ui.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.qualano.sprint.ui.web.bridge.BaseBridgeWebActivity

/**
 * The in-app browser: shows the page of the "uri" extra under the "title" extra.
 */
class WebViewUI : BaseBridgeWebActivity() {

    override fun initView() {
    }

    override fun registerBridgeHandler() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, title: String?, uri: Uri?) {
            // A null context launches nothing.
            context ?: return
            context.startActivity(Intent(context, WebViewUI::class.java)
                .putExtra("title", title)
                .putExtra("uri", uri))
        }

        @JvmStatic
        fun start(context: Context?, title: String?, url: String?) {
            // A null url gives a null uri extra.
            start(context, title, url?.let { Uri.parse(it) })
        }
    }
}
