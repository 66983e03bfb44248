/*
 * Hosts a bundled web page that edits the data panel layout of a device and bridges its JavaScript
 * handlers to an XossSGDeviceViewModel. launch picks the asset page from the device type and model
 * and passes the device identity as intent extras; initView reads them back, initializes the view
 * model and finishes the screen on disconnect. The page asks for panels through getPanels, whose
 * callback is stored and answered when the view model's panels file LiveData emits. onSavePanels
 * writes the page's JSON into that same file and sends it to the device, and the send result flow
 * finishes the screen on success. Offline or busy device states also finish the screen after a
 * short snack.
 */
package co.qualano.sprint.ui.web.bridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import co.qualano.sprint.R
import co.qualano.sprint.model.bridge.BridgeGenericBean
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.ui.devices.xoss.fg.utils.DeviceSettingSupportUtil
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.utils.GsonUtils
import co.qualano.sprint.utils.XossModelUtil
import co.qualano.sprint.utils.jsbridge.CallBackFunction
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class DataLayoutBridgeActivity : BaseBridgeWebActivity() {
    /**
     * Holds the callback from the latest getPanels call; the panels observer replies through it,
     * so it is null until the page has asked.
     */
    var callBackPanels: CallBackFunction? = null
    /**
     * 28 is also initView's fallback and the type that launch maps to the navigation panel page.
     */
    var deviceType: Int = 28
    var deviceName: String = ""
    var deviceAddress: String = ""
    /**
     * repeatOnLifecycle reruns its block on every return to STARTED, and this flag keeps the
     * LiveData observer from being added more than once.
     */
    private var panelsObserved = false

    val xossSGDeviceViewModel: XossSGDeviceViewModel by viewModels()

    companion object {
        // G2, G2 plus and G3 share one page, while G3 plus uses the same page opened at a hash
        // route.
        const val XOSS_PANELS_G2_ASSETS_URL = "file:android_asset/xoss_panels_g2/index.html"
        const val XOSS_PANELS_G3_N12_ASSETS_URL = "file:android_asset/xoss_panels_g2/index.html#/dashboard/device/list/g3_plus"
        const val XOSS_PANELS_G2_PLUS_ASSETS_URL = "file:android_asset/xoss_panels_g2/index.html"
        const val XOSS_PANELS_NAV_ASSETS_URL = "file:android_asset/xoss_panels_nav/index.html"

        // Only types 16 and 28 get a uri extra; for type 16 the model checks run in order, so a
        // later match overwrites an earlier one, e.g. a model that passes both isG2Device and
        // isG3PlusDevice opens the G3 plus route.
        fun launch(context: Context, deviceType: Int, deviceModel: String, deviceAddress: String, deviceName: String) {
            val intent = Intent(context, DataLayoutBridgeActivity::class.java)
            intent.putExtra("title", context.getString(R.string.st_data_layout))
            intent.putExtra("EXTRA_DEVICE_TYPE", deviceType)
            intent.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
            intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
            when (deviceType) {
                16 -> {
                    // If this support check fails for type 16, the intent is started with no uri
                    // extra.
                    if (DeviceSettingSupportUtil.isSupport(
                            deviceType,
                            deviceModel,
                            20
                        )
                    ) {
                        if (XossModelUtil.instance.isG2Device(deviceType, deviceModel)) {
                            intent.putExtra("uri", Uri.parse(XOSS_PANELS_G2_ASSETS_URL))
                        }
                        if (XossModelUtil.instance.isG2PlusDevice(deviceType, deviceModel)) {
                            intent.putExtra("uri", Uri.parse(XOSS_PANELS_G2_PLUS_ASSETS_URL))
                        }
                        if (XossModelUtil.instance.isG3Device(deviceType, deviceModel)) {
                            intent.putExtra("uri", Uri.parse(XOSS_PANELS_G2_ASSETS_URL))
                        }

                        if (XossModelUtil.instance.isG3PlusDevice(deviceType, deviceModel)) {
                            intent.putExtra("uri", Uri.parse(XOSS_PANELS_G3_N12_ASSETS_URL))
                        }
                    }
                }

                28 -> {
                    intent.putExtra("uri", Uri.parse(XOSS_PANELS_NAV_ASSETS_URL))
                }
            }
            context.startActivity(intent)
        }
    }

    override fun showWebViewTitle(): Boolean {
        return false
    }

    override val webViewBackgroundColor: Int
        get() = R.color.white

    override fun initView() {
        // The fallback matches the field default, so a missing extra is treated as type 28.
        deviceType = intent.getIntExtra("EXTRA_DEVICE_TYPE", 28)
        deviceName = intent.getStringExtra("EXTRA_DEVICE_NAME") ?: ""
        deviceAddress = intent.getStringExtra("EXTRA_DEVICE_ADDRESS") ?: ""
        xossSGDeviceViewModel.init(deviceAddress, deviceName, deviceType)
        // The watcher follows the activity lifecycle; only a disconnect acts, and runOnUiThread
        // puts finish on the main thread whatever thread calls the listener.
        lifecycle.addObserver(XossDeviceConnectionWatcher(deviceAddress, object : XossDeviceConnectionWatcher.ConnectionListener {
            override fun onConnected() {}

            override fun onConnecting() {}

            override fun onDisconnected() {
                runOnUiThread { finish() }
            }
        }))

        // Adds to localJsRuntime a script that sets window.ClientConfig, e.g. {"language":"zh-cn"}
        // on a mainland China locale.
        localJsRuntime.add("javascript: window.ClientConfig={\"language\":\"${getLocaleLanguage()}\"}")
    }

    override fun onBackPressed() {
        // Until the page's JS is loaded, back behaves normally; afterwards it goes to the page's
        // canGoBack handler, whose result is only logged, and the page can close the screen
        // through onBackPress.
        if (!bridgeWebView.isJSLoaded) {
            super.onBackPressed()
        } else {
            canJSGoBack()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // Saving is handed to the page's onActionButtonClick handler; the callback result is
            // only logged.
            callJSActionButtonClick()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The toolbar home arrow takes the same path as the back key.
     */
    override fun onHomeBack(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * 调用JS
     */
    private fun callJSActionButtonClick() {
        bridgeWebView.callHandler("onActionButtonClick", "") {
            Logger.d("onActionButtonClick result:$it")
        }
    }

    private fun canJSGoBack() {
        bridgeWebView.callHandler("canGoBack", "") {
            Logger.d("canGoBack result:$it")
        }
    }

    override fun registerBridgeHandler() {
        // The callback is stored only after getPanelsSetting returns, so a panels emission
        // observed before that uses an earlier callback, or none.
        bridgeWebView.registerHandler("getPanels") { json, CallBackFunction ->
            Logger.d("getPanels", "call from js")
            xossSGDeviceViewModel.viewModelScope.launch(Dispatchers.Main) {
                xossSGDeviceViewModel.getPanelsSetting()
                this@DataLayoutBridgeActivity.callBackPanels = CallBackFunction
            }
        }

        bridgeWebView.registerHandler("onBackPress") { json, CallBackFunction ->
            Logger.d("onBackPress", "call from js")
            xossSGDeviceViewModel.viewModelScope.launch(Dispatchers.Main) {
                // The page gets its success reply before the activity finishes.
                CallBackFunction.onCallBack(GsonUtils.instance.toJson(BridgeGenericBean(true, "success", "{}")))
                finish()
            }
        }

        bridgeWebView.registerHandler("onSavePanels") { json, CallBackFunction ->
            Logger.d("onSavePanels", "call from js")
            xossSGDeviceViewModel.viewModelScope.launch(Dispatchers.Main) {
                try {
                    // Strips one surrounding quote on each side and every backslash, e.g.
                    // "{\"data\":[]}" becomes {"data":[]}, before Gson reads it as a
                    // BridgeGenericBean.
                    val dataStr = json.removePrefix("\"").removeSuffix("\"").replace("\\", "")
                    val type = (object : TypeToken<BridgeGenericBean<JsonElement>>() {}).type
                    val bean: BridgeGenericBean<JsonElement> = GsonUtils.instance.fromJson(dataStr, type)
                    Logger.d("onSavePanels", "data: ${bean.data}")

                    // The file comes from the last panels load; if none was loaded, the page gets
                    // a failure reply and nothing is written or sent.
                    val file = xossSGDeviceViewModel.panelsFileLiveData.value
                    file?.let {
                        // Success is reported before the write and send; the real send outcome
                        // arrives later through sendPanelResultFlow.
                        CallBackFunction.onCallBack(GsonUtils.instance.toJson(BridgeGenericBean(true, "success", "")))

                        // 写panels.json
                        file.writeText(bean.data.toString())

                        xossSGDeviceViewModel.sendPanelFile(file)
                        // The dialog stays up until sendPanelResultFlow emits.
                        showLoadingDialog(R.string.loading, false)
                    } ?: run {
                        CallBackFunction.onCallBack(GsonUtils.instance.toJson(BridgeGenericBean(false, "send to device failed", "")))
                    }
                } catch (e: Exception) {
                    // Parse or write errors are only printed, and the page gets no reply.
                    e.printStackTrace()
                }
            }
        }

        // Collectors run in viewModelScope but are started and cancelled with the STARTED state
        // through repeatOnLifecycle.
        xossSGDeviceViewModel.viewModelScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (!panelsObserved) launch {
                    panelsObserved = true
                    // 解析panels.json后，把值给JS
                    xossSGDeviceViewModel.panelsFileLiveData.observe(this@DataLayoutBridgeActivity) {
                        // A non-null file sends its text to the stored callback, with the language
                        // in the message field. A null file, or a file with no stored callback,
                        // falls through to the failure snack; in the second case no reply is sent.
                        it?.let {
                            dismissLoadingDialog()
                            callBackPanels?.let { callBackFunction ->
                                callBackFunction.onCallBack(GsonUtils.instance.toJson(BridgeGenericBean(true, getLocaleLanguage(), it.readText())))
                                return@observe
                            }
                        }
                        dismissLoadingDialog()
                        snack(R.string.load_failed, false)
                        callBackPanels?.onCallBack(GsonUtils.instance.toJson(BridgeGenericBean(false, "get failed", null)))
                    }
                }

                launch {
                    // false keeps the screen open with a failure snack; true shows the done
                    // animation and a success snack, then finishes after 1500 ms.
                    xossSGDeviceViewModel.sendPanelResultFlow.collect {
                        withContext(Dispatchers.Main) {
                            if (!it) {
                                dismissLoadingDialog()
                                snack(R.string.send_failure, false)
                            } else {
                                dismissLoadingDialogWithDoneAnimation()
                                snack(R.string.send_success, true)
                                delay(1500)
                                finish()
                            }
                        }
                    }
                }

                launch {
                    xossSGDeviceViewModel.deviceUIStateStateFlow.collect {
                        when (it) {
                            // Offline or lost connection and busy both show a snack naming the
                            // device, wait 1000 ms, then finish on the main thread.
                            XossDeviceConstants.DeviceUIState.OFFLINE, XossDeviceConstants.DeviceUIState.OFFLINE_CONNECTION_LOST -> {
                                withContext(Dispatchers.Main) {
                                    snack(context.getString(R.string.st_device_is_offline, deviceName), false)
                                }
                                delay(1000)
                                withContext(Dispatchers.Main) { finish() }
                            }

                            XossDeviceConstants.DeviceUIState.BUSY -> {
                                withContext(Dispatchers.Main) {
                                    snack(context.getString(R.string.st_device_is_recording, deviceName), false)
                                }
                                delay(1000)
                                withContext(Dispatchers.Main) { finish() }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Chinese maps to zh-cn only for the CN country and to zh-hk for HK, TW and any other country;
     * other languages return the lowercased code, e.g. "en".
     */
    fun getLocaleLanguage(): String {
        val language = Locale.getDefault().language
        if (language == Locale("zh").language) {
            return when (Locale.getDefault().country) {
                Locale("zh", "HK").country, Locale("zh", "TW").country -> {
                    "${language.lowercase()}-hk"
                }

                Locale("zh", "CN").country -> {
                    "${language.lowercase()}-cn"
                }

                else -> {
                    "${language.lowercase()}-hk"
                }
            }
        }
        return language.lowercase()
    }
}
