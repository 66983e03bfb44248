/*
 * Base activity that hosts a BridgeWebView and loads the URI passed in the intent. onCreate reads
 * the "title" and "uri" extras and configures the web view. It installs clients that call back
 * into this activity, then runs initView and registerBridgeHandler before loading the page. The
 * web client injects each localJsRuntime entry when a page starts, serves bundled scripts for
 * requests that match localJsResource, and hands non-HTTP links to other apps.
 */
package co.qualano.sprint.ui.web.bridge

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.core.content.ContextCompat
import co.qualano.sprint.R
import co.qualano.sprint.ui.web.BaseWebActivity
import co.qualano.sprint.utils.jsbridge.BridgeWebView
import com.lorvodex.lib.common.BaseApplication
import filesync.FileSyncUtils
import logging.Logger
import java.io.File

abstract class BaseBridgeWebActivity : BaseWebActivity() {

    /**
     * Assigned in onCreate before the subclass hooks run. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bridgeWebView: BridgeWebView
    protected var uri: Uri? = null

    private val LOCAL_JS_ASSERTS_DIR = "js"

    /**
     * Opens js/<path> through FileSyncUtils and wraps it as a UTF-8 JavaScript response. Any
     * failure is logged and yields null, which makes the WebView fetch the request normally.
     */
    private fun getLocalWebResourceResponse(path: String): WebResourceResponse? {
        try {
            Logger.info("BaseBridgeWebActivity", "加载本地JS path:$path")
            val url = LOCAL_JS_ASSERTS_DIR + File.separator + path
            val type = "application/x-javascript"
            val stream = FileSyncUtils.openStream(url)
            return WebResourceResponse(type, "utf-8", stream)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.info("BaseBridgeWebActivity", "加载本地js错误：$e")
        }
        return null
    }

    /**
     * Path fragments matched by substring against request URLs. For example, "bridge.js" matches a
     * request ending in /static/bridge.js?v=2, which is then served from js/bridge.js.
     */
    protected var localJsResource = ArrayList<String>()
    /**
     * Strings passed to loadUrl, in list order, each time a page starts loading.
     */
    protected var localJsRuntime = ArrayList<String>()
    private val webChromeClient: BaseWebActivity.BaseWebChromeClient
        get() = object : BaseWebActivity.BaseWebChromeClient() {
            override fun showWebTitle() = showWebViewTitle()

            override fun getActivity(): BaseWebActivity {
                return this@BaseBridgeWebActivity
            }
        }

    private fun getWebClient(): BaseWebActivity.BaseWebClient {
        return object : BaseWebActivity.BaseWebClient() {

            override fun getActivity(): BaseWebActivity {
                return this@BaseBridgeWebActivity
            }

            override fun onPageLoadingFinish() {
                pageLoadingFinish()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                run {
                    localJsRuntime.forEach {
                        view?.loadUrl(it)
                    }
                }
            }

            // Serves a bundled script instead of the remote one when the request URL contains its path
            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                if (localJsResource.isEmpty()) return super.shouldInterceptRequest(view, url)
                // The first entry contained in the URL wins, so more specific fragments need to
                // come earlier in the list.
                localJsResource.forEach {
                    Logger.debug("localJsResource", "寻找本地资源：source" + url)
                    if (url!!.contains(it)) {
                        Logger.debug("localJsResource", "匹配成功，替换本地资源：source$it")
                        return getLocalWebResourceResponse(it)
                    }
                }
                return super.shouldInterceptRequest(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                var isInterrupt = false
                // A URL with any other scheme, such as tel: or mailto:, is opened through
                // ACTION_VIEW when an activity can handle it. It returns true even when no
                // activity handles it, so the WebView never loads such a URL. http and https URLs
                // return false and load in place.
                if (!url!!.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    isInterrupt = true
                }
                return isInterrupt
            }
        }
    }

    override val layoutID: Int
        protected get() = R.layout.activity_base_bridge_web

    /**
     * A color resource id that subclasses can override. onCreate applies it after the transparent
     * color, so this resource is what shows behind the page.
     */
    open val webViewBackgroundColor: Int
        get() = R.color.black

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        val title = intent.getStringExtra("title")
        uri = intent.getParcelableExtra("uri")
        if (null != title) setTitle(title)
        bridgeWebView = findViewById(R.id.webView)
        val settings = bridgeWebView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.cacheMode = -1
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        BaseApplication.get().getExternalDir(4)
        bridgeWebView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        bridgeWebView.setBackgroundResource(webViewBackgroundColor)
        bridgeWebView.webChromeClient = webChromeClient
        val client = getWebClient()
        bridgeWebView.webViewClient = client
        // Both hooks run before loadUrl, so bridge handlers are registered before the page's
        // scripts can call them.
        initView()
        registerBridgeHandler()
        // Without a uri extra, no page is loaded and the refresh indicator is not turned on.
        if (null != uri) {
            swipeRefreshLayout?.isRefreshing = true
            bridgeWebView.loadUrl(uri.toString())
        }
    }

    abstract fun initView()

    abstract fun registerBridgeHandler()

    /**
     * After destroy, bridgeWebView must not be used again.
     */
    override fun onDestroy() {
        super.onDestroy()
        bridgeWebView.clearHistory()
        bridgeWebView.removeAllViews()
        bridgeWebView.destroy()
    }

    /**
     * Called from the web client's onPageLoadingFinish. Empty by default.
     */
    open fun pageLoadingFinish() {
    }

    /**
     * Returned as the chrome client's showWebTitle result. True by default.
     */
    open fun showWebViewTitle(): Boolean {
        return true
    }
}
