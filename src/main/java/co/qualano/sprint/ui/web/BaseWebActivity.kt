/*
 * Subclasses give a layout id and create the two clients themselves, each returning the activity
 * so the client can reach its title and refresh layout. onCreate must run before any page loads,
 * because the clients read the swipeRefreshLayout it looks up.
 */
package co.qualano.sprint.ui.web

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.qualano.sprint.R
import co.qualano.sprint.ui.base.BaseActivity
import co.qualano.sprint.utils.jsbridge.BridgeWebView

/**
 * Base of the web screens: shows the subclass's layout with the tool bar's back arrow, and gives
 * the clients that put the page's title in the tool bar ([BaseWebChromeClient]) and that end the
 * refresh indicator ([swipeRefreshLayout], the layout's R.id.refresh_layout if it has one) and
 * give a [BridgeWebView] its bridge when a page finishes ([BaseWebClient]).
 */
abstract class BaseWebActivity : BaseActivity() {

    protected abstract val layoutID: Int

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutID)
        setupActionBar(true)
        // Null when the layout has no refresh_layout, and the client then skips stopping the
        // indicator.
        swipeRefreshLayout = findViewById(R.id.refresh_layout)
    }

    abstract class BaseWebChromeClient : WebChromeClient() {

        abstract fun getActivity(): BaseWebActivity

        /**
         * Whether the page's title becomes the screen's title.
         */
        open fun showWebTitle(): Boolean = true

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Null or empty titles leave the current title, so a page without a title keeps the
            // screen's own.
            if (showWebTitle() && !title.isNullOrEmpty()) {
                getActivity().title = title
            }
        }
    }

    abstract class BaseWebClient : WebViewClient() {

        abstract fun getActivity(): BaseWebActivity

        /**
         * Called when a page has finished loading.
         */
        open fun onPageLoadingFinish() {
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            (view as? BridgeWebView)?.onPageStarted()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            (view as? BridgeWebView)?.onPageFinished()
            // A refresh ends here whatever page finished, so the indicator also stops after a
            // failed load.
            getActivity().swipeRefreshLayout?.isRefreshing = false
            // The subclass hook runs last, after the bridge has been told that the page finished.
            onPageLoadingFinish()
        }
    }
}
