/*
 * An activity that routes an incoming deep-link intent by scheme and host and then finishes at
 * once. The static dispatch helpers retarget an intent or URL string at this activity. onCreate
 * hands the intent to the private dispatch: app links go to ARouter, response links go to
 * sendMessage, web links go to WebViewUI, and content or file URIs go to openFile, which sends GPX
 * files to the import route.
 */
package co.qualano.sprint.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import files.FileUtils.getFileName
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.ui.base.BaseActivity
import co.qualano.sprint.ui.web.WebViewUI
import co.qualano.sprint.utils.kt.RegexWhen
import co.qualano.sprint.utils.kt.capture
import co.qualano.sprint.utils.kt.xossCoroutineScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch

class XossDeepLinkActivity : BaseActivity() {

    companion object {
        const val DEEP_LINK_APP_XOSS = "xoss://app.deeplink.example"
        const val DEEP_LINK_RESPONSE_APP_XOSS = "xoss://response.deeplink.example"

        fun dispatch(context: Context, intent: Intent) {
            try {
                // The assignment replaces any flags already set on the intent. NEW_TASK is needed
                // because the context may not be an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setClass(context, XossDeepLinkActivity::class.java)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun dispatch(url: String) {
            try {
                App.get().startActivity(
                    Intent(App.get(), XossDeepLinkActivity::class.java).apply {
                        // The intent is started from the application context, which Android only
                        // allows with NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse(url)
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun dispatch(intent: Intent) {
        val uri = intent.data
        val scheme = intent.data?.scheme
        val host = intent.data?.host
        val query = intent.data?.query
        // Schemes other than the five handled here fall through, and nothing is opened.
        when (scheme) {
            DeepLinkPathConstants.SCHEME_APP_XOSS -> {
                when (host) {
                    DeepLinkPathConstants.HOST_XOSS -> {
                        // ARouter resolves the full URI, including path and query. The callbacks
                        // take no action on any outcome.
                        ARouter.getInstance().build(uri).navigation(this, object :
                            NavigationCallback {
                            override fun onLost(postcard: Postcard?) {
                            }

                            override fun onFound(postcard: Postcard?) {

                            }

                            override fun onInterrupt(postcard: Postcard?) {
                            }

                            override fun onArrival(postcard: Postcard?) {
                            }

                        })
                    }

                    DeepLinkPathConstants.HOST_XOSS_RESPONSE -> {
                        // Passes the raw URI and its host and query along with the
                        // msg_app_deep_link_response id.
                        val deepLinkData = DeepLinkData(scheme)
                        deepLinkData.rawUri = uri
                        deepLinkData.host = host
                        deepLinkData.query = query
                        sendMessage(
                            R.id.msg_app_deep_link_response,
                            deepLinkData
                        )
                    }
                    else ->{

                    }
                }
            }

            DeepLinkPathConstants.SCHEME_HTTP, DeepLinkPathConstants.SCHEME_HTTPS -> {
                WebViewUI.start(context, "", uri)
            }

            DeepLinkPathConstants.SCHEME_CONTENT, DeepLinkPathConstants.SCHEME_FILE -> {
                openFile(uri)
            }
        }
    }

    private fun openFile(uri: Uri?) {
        xossCoroutineScope.launch {
            // A null URI ends the coroutine without doing anything.
            uri ?: return@launch
            try {
                val fileName = getFileName(context, uri)
                // After drop(1) removes the leading parenthesis, the pattern is .*(.gpx|.GPX)$. So
                // ride.GPX matches while ride.txt does not.
                if ("(.*(${DeepLinkPathConstants.FILE_SUFFIX_GPX}|${DeepLinkPathConstants.FILE_SUFFIX_GPX.uppercase()})$".drop(1).toRegex()
                        .capture(fileName) != null){
                    // The content URI is passed as the uri query parameter on the GPX import path.
                    ARouter.getInstance().build(
                        DeepLinkPathConstants.getDeepLinkURI(
                            DeepLinkPathConstants.DEEP_LINK_PATH_GPX_IMPORT,
                            "uri",
                            uri.toString()
                        )).navigation()
                }
            } catch (e: Exception) {
                // Errors from reading the name or from navigating are printed and swallowed.
                e.printStackTrace()
            }
        }
    }

    /**
     * Only scheme is a constructor property, so equals, hashCode and toString consider scheme
     * alone. The body fields are set after construction.
     */
    data class DeepLinkData(val scheme: String) {
        var rawUri: Uri? = null;
        var host: String? = null
        var query: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatch(intent)
        // Finishes right after dispatch, so this activity only relays the intent. Work launched by
        // openFile keeps running on its coroutine.
        finish()
    }

}
