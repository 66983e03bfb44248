/*
 * Hosts a web page that edits a device's key-mapping panels, bridging it to XossSGDeviceViewModel.
 * The page asks for panels with getPanels. The activity keeps that callback and answers it
 * whenever the view model's key file LiveData changes. onSavePanels writes the page's JSON into
 * that same file and hands it to sendPanelFile. The send result flow then closes the screen on
 * success. A connection watcher and the device UI state flow also close the activity when the
 * device disconnects, goes offline or is busy.
 */
package co.qualano.sprint.ui.web.bridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import co.qualano.sprint.R
import co.qualano.sprint.model.bridge.BridgeGenericBean
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.utils.GsonUtils
import co.qualano.sprint.utils.XossModelUtil
import co.qualano.sprint.utils.jsbridge.CallBackFunction
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class KeyDataLayoutBridgeActivity : BaseBridgeWebActivity() {


    /**
     * Holds the callback of the latest getPanels call, so the key file observer can answer it
     * later; each getPanels call replaces it.
     */
    var callBackPanels: CallBackFunction? = null

    var deviceType: Int = 16
    var deviceName: String = ""
    var deviceAddress: String = ""
    /**
     * Guards against adding the key file observer again each time repeatOnLifecycle restarts its
     * block.
     */
    private var xKeyFileObserved = false

    val xossSGDeviceViewModel by viewModelWithScope<XossSGDeviceViewModel>("KeyDataLayoutBridgeActivity")

    override val webViewBackgroundColor: Int
        get() = R.color.white

    override fun initView() {
        // When the extra is absent, the type becomes 28, not the field's initial 16.
        deviceType = intent.getIntExtra("EXTRA_DEVICE_TYPE", 28)
        deviceName = intent.getStringExtra("EXTRA_DEVICE_NAME") ?: ""
        deviceAddress = intent.getStringExtra("EXTRA_DEVICE_ADDRESS") ?: ""

        xossSGDeviceViewModel.init(deviceAddress, deviceName, deviceType)
        // The watcher is a lifecycle observer for this device address; on disconnect it finishes
        // the activity on the UI thread, and the other two states do nothing.
        lifecycle.addObserver(
            XossDeviceConnectionWatcher(
                deviceAddress, object : XossDeviceConnectionWatcher.ConnectionListener {
                    override fun onConnected() {
                    }

                    override fun onConnecting() {
                    }

                    override fun onDisconnected() {
                        runOnUiThread {
                            finish()
                        }
                    }
                })
        )

        // Queued script that exposes the locale code to the page as window.ClientConfig.language,
        // e.g. {"language":"zh-cn"}.
        localJsRuntime.add("javascript: window.ClientConfig={\"language\":\"${getLocaleLanguage()}\"}")

    }

    override fun showWebViewTitle(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // Before the page's script is loaded, back behaves normally; afterwards the page is only
        // asked canGoBack, and its answer is just logged.
        if (!bridgeWebView.isJSLoaded){
            super.onBackPressed()
        } else {
            canJSGoBack()
        }
    }

    private fun callJSActionButtonClick() {
        bridgeWebView.callHandler("onActionButtonClick", "") { data ->
            Logger.debug("onActionButtonClick result:${data}")
        }
    }

    private fun canJSGoBack() {
        bridgeWebView.callHandler("canGoBack", "") { data ->
            Logger.debug("canGoBack result:${data}")
        }
    }

    override fun onHomeBack(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save item only forwards the tap to the page's onActionButtonClick handler; the base
        // class still gets the event.
        if (item.itemId == R.id.menu_save) {
            callJSActionButtonClick()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun registerBridgeHandler() {
        bridgeWebView.registerHandler("getPanels") { reqJson, function ->
            Logger.log("getPanels", "call from js")
            // Requests the mapping file, then stores the callback; the key file observer, not this
            // handler, sends the panels back.
            xossSGDeviceViewModel.viewModelScope.launch(Dispatchers.Main) {
                xossSGDeviceViewModel.getMappingSetting()
                callBackPanels = function
            }
        }

        bridgeWebView.registerHandler("onBackPress") { reqJson, function ->
            Logger.log("onBackPress", "call from js")
            xossSGDeviceViewModel.viewModelScope.launch(Dispatchers.Main) {
                function.onCallBack(GsonUtils.getInstance().toJson(BridgeGenericBean(true, "success", "{}")))
                finish()
            }
        }

        bridgeWebView.registerHandler("onSavePanels") { reqJson, function ->
            Logger.log("onSavePanels", "call from js")
            xossSGDeviceViewModel.viewModelScope.launch(Dispatchers.Main) {
                try {
                    // The page sends the panels as a quoted, escaped JSON string
                    val original = reqJson.substringAfter("\"").substringBeforeLast("\"").replace("\\", "")
                    val type = object : TypeToken<BridgeGenericBean<com.google.gson.JsonObject>>() {}.type
                    val sendRequest: BridgeGenericBean<com.google.gson.JsonObject> = GsonUtils.getInstance()
                        .fromJson(original, type)
                    Logger.log("onSavePanels", "data: ${sendRequest.data}")
                    val file = xossSGDeviceViewModel.xKeyFileLiveData.value
                    if (file != null) {
                        // The page is told success before the file is written and sent; the real
                        // send outcome arrives through sendPanelResultFlow.
                        function.onCallBack(GsonUtils.getInstance().toJson(BridgeGenericBean(true, "success", "")))
                        val json = sendRequest.data.toString()
                        file.writeText(json)
                        xossSGDeviceViewModel.sendPanelFile(file)
                        // This dialog stays up until the sendPanelResultFlow collector dismisses
                        // it.
                        showLoadingDialog(R.string.loading,false)
                    } else {
                        function.onCallBack(GsonUtils.getInstance().toJson(BridgeGenericBean(false, "send to device failed", "")))
                    }
                } catch (e: Exception) {
                    // A parse or write failure is only printed, so the page's callback is never
                    // answered in that case.
                    e.printStackTrace()
                }
            }
        }

        xossSGDeviceViewModel.viewModelScope.launch {
            // The collectors inside run while the activity is at least STARTED; they are cancelled
            // on stop and relaunched on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (!xKeyFileObserved) launch {
                    xKeyFileObserved = true
                    // observe is tied to the activity, not to this coroutine, so it is added only
                    // on the first STARTED. It runs as soon as it is added if a file is already held.
                    xossSGDeviceViewModel.xKeyFileLiveData.observe(this@KeyDataLayoutBridgeActivity, { file ->
                        file?.let {
                            dismissLoadingDialog()
                            // On success the message field carries the locale code and data
                            // carries the file's raw text, both answered to the last getPanels
                            // caller, if any.
                            callBackPanels?.onCallBack(GsonUtils.getInstance().toJson(BridgeGenericBean(true, getLocaleLanguage(), it.readText())))
                        } ?: run {
                            // A null file counts as a load failure, and a stored callback receives
                            // success false with null data.
                            dismissLoadingDialog()
                            snack(R.string.load_failed, false)
                            callBackPanels?.onCallBack(GsonUtils.getInstance().toJson(BridgeGenericBean(false, "get failed", null)))
                        }
                    })
                }

                launch {
                    xossSGDeviceViewModel.sendPanelResultFlow.collect {
                        withContext(Dispatchers.Main) {
                            // false closes the loading dialog and keeps the page open so saving
                            // can be retried.
                            if (!it) {
                                dismissLoadingDialog()
                                snack(R.string.send_failure, false)
                            } else {
                                dismissLoadingDialogWithDoneAnimation()
                                snack(R.string.send_success, true)

                                // Waits 1500 ms so the done animation and success snack can be
                                // seen before finishing.
                                delay(1500)
                                finish()
                            }
                        }
                    }
                }

                launch {
                    xossSGDeviceViewModel.deviceUIStateStateFlow.collect {
                        // Both offline states show the offline message for about 1000 ms and then
                        // finish; any other state except BUSY is ignored.
                        if (it == XossDeviceConstants.DeviceUIState.OFFLINE ||
                            it == XossDeviceConstants.DeviceUIState.OFFLINE_CONNECTION_LOST
                        ) {
                            withContext(Dispatchers.Main) {
                                snack(context.getString(R.string.st_device_is_offline, deviceName), false)
                            }
                            delay(1000)
                            withContext(Dispatchers.Main) {
                                finish()
                            }
                        }
                        if (it == XossDeviceConstants.DeviceUIState.BUSY) {
                            withContext(Dispatchers.Main) {
                                snack(context.getString(R.string.st_device_is_recording, deviceName), false)
                            }
                            delay(1000)
                            withContext(Dispatchers.Main) {
                                finish()
                            }
                        }
                    }
                }


            }
        }

    }

    fun getLocaleLanguage():String {
        // Only Chinese gets a region suffix: HK or TW gives "zh-hk", CN gives "zh-cn", and any
        // other region also gives "zh-hk". Every other language is its bare lowercase code, e.g.
        // en_US gives "en".
        return if(Locale.getDefault().language == Locale("zh").language){
            val hk = Locale("zh","HK")
            val tw = Locale("zh","TW")
            val cn = Locale("zh","CN")
            if(Locale.getDefault().country == hk.country || Locale.getDefault().country == tw.country){
                Locale.getDefault().language.toString().lowercase()+"-hk"
            } else if(Locale.getDefault().country == cn.country){
                Locale.getDefault().language.toString().lowercase()+"-cn"
            } else {
                Locale.getDefault().language.toString().lowercase()+"-hk"
            }
        } else {
            Locale.getDefault().language.toString().lowercase()
        }
    }

    companion object {


        const val XOSS_G3_N12_KEY_ASSETS_URL = "file:android_asset/xoss_panels_g2/index.html#/dashboard/device/list/g3_key_mapping"

        fun launch(context: Context, deviceType: Int, deviceModel: String, deviceAddress: String, deviceName: String) {
            val intent = Intent(context, KeyDataLayoutBridgeActivity::class.java)
            intent.putExtra("title", context.getString(R.string.st_key_layout))
            intent.putExtra("EXTRA_DEVICE_TYPE", deviceType)
            intent.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
            intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
            intent.putExtra("can_toolbar", true)
            // The local asset page is set as the uri only for type 16 models that XossModelUtil
            // reports as G3 Plus; otherwise no uri extra is added.
            if (deviceType == 16 && XossModelUtil.getInstance().isG3PlusDevice(deviceType, deviceModel)) {
                intent.putExtra("uri", Uri.parse(XOSS_G3_N12_KEY_ASSETS_URL))
            }
            context.startActivity(intent)
        }
    }
}
