/*
 * Reads the client id and redirect extras and installs both clients. It then loads the authorize
 * address from the system property with the OAuth code query. A missing property closes the screen
 * at once.
 */
package co.qualano.sprint.ui.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import co.qualano.sprint.R
import co.qualano.sprint.utils.jsbridge.BridgeWebView

/**
 * The training platform's authorize page: loads it for the "EXTRA_CLIENT_ID" and
 * "EXTRA_REDIRECT_URL" extras and, when the page redirects to that URL, ends with RESULT_OK and
 * the "code" extra the presenter exchanges for a token. The page's address is configuration: the
 * system property [AUTHORIZE_URL_PROPERTY].
 */
class TrainingPeaksAuthorizeUI : BaseWebActivity() {

    override val layoutID: Int
        get() = R.layout.activity_base_bridge_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clientId = intent.getStringExtra("EXTRA_CLIENT_ID")
        val redirectUrl = intent.getStringExtra("EXTRA_REDIRECT_URL") ?: ""
        val webView = findViewById<BridgeWebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // Both clients are set before loadUrl, so the first page's title and redirect are already
        // handled.
        webView.webChromeClient = object : BaseWebActivity.BaseWebChromeClient() {
            override fun getActivity(): BaseWebActivity = this@TrainingPeaksAuthorizeUI
        }
        webView.webViewClient = object : BaseWebActivity.BaseWebClient() {
            override fun getActivity(): BaseWebActivity = this@TrainingPeaksAuthorizeUI

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Addresses outside the redirect prefix load normally in the WebView.
                if (url == null || !url.startsWith(redirectUrl)) return false
                val code = Uri.parse(url).getQueryParameter("code")
                // Without a code the screen still closes, and the result stays RESULT_CANCELED.
                if (code != null) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("code", code))
                }
                finish()
                return true
            }
        }
        val authorizeUrl = System.getProperty(AUTHORIZE_URL_PROPERTY)
        // With no configured address the screen closes with RESULT_CANCELED before anything loads.
        if (authorizeUrl.isNullOrEmpty()) {
            finish()
            return
        }
        // Adds response_type=code, client_id and redirect_uri to the configured address and keeps
        // any query it already has.
        webView.loadUrl(Uri.parse(authorizeUrl).buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .build().toString())
    }

    companion object {
        const val AUTHORIZE_URL_PROPERTY = "oauth.authorizeUrl"
    }
}
