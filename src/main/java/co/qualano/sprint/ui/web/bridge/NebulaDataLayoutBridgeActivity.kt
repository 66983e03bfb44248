/*
 * Hosts a web page for a device's data layout and light animations, and links it to the device and
 * the account through named JavaScript bridge handlers. The companion launch puts the device type,
 * address and name into the intent, and initView copies them into the fields that every handler
 * then uses to pick its device. registerBridgeHandler maps each handler name to a reply path. Some
 * handlers answer at once. Others show a loading dialog, do their work in a coroutine and reply
 * with a BridgeGenericBean serialized to JSON. The activity finishes itself when the watched
 * device disconnects or when the page sends onBackPress.
 */
package co.qualano.sprint.ui.web.bridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import co.qualano.sprint.R
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.model.bridge.BridgeGenericBean
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import co.qualano.sprint.utils.GsonUtils
import co.qualano.sprint.utils.kt.runOnMainThread
import co.qualano.sprint.utils.kt.xossCoroutineScope
import com.google.gson.reflect.TypeToken
import device.ControllerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.ble.gatt.ControllerProvider
import app.util.DateUtil
import ble.transfer.requestFile
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NebulaDataLayoutBridgeActivity : BaseBridgeWebActivity() {

    /**
     * The 28 here holds only until initView runs; initView replaces it with the intent extra, or
     * with 32 when the extra is missing.
     */
    var deviceType = 28
    /**
     * Stays empty when the intent has no name extra; getDisInfo passes it to the page as it
     * stands.
     */
    var deviceName = ""
    /**
     * Every controller lookup and the connection watcher use this address, so initView must set it
     * before any handler runs.
     */
    var deviceAddress = ""

    // Method to call JavaScript and handle response
    private fun callJSActionButtonClick() {
        // The page's reply is only logged, so nothing in the activity depends on the result of the
        // action.
        bridgeWebView.callHandler(
            "onActionButtonClick", ""
        ) { data -> // This is the callback function that will be called when JS responds
            Log.d("BaseBridgeWebActivity", "onActionButtonClick result:$data")
        }
    }

    // Method to call JavaScript and handle response
    private fun canJSGoBack() {
        // The reply is only logged, so no branch here closes the activity on the page's answer.
        bridgeWebView.callHandler(
            "canGoBack", ""
        ) { data -> // This is the callback function that will be called when JS responds
            Log.d("BaseBridgeWebActivity", "canGoBack result:$data")
        }
    }

    // Language tag for the web page, e.g. "zh-hk" or "zh-cn" for Chinese locales
    fun getLocaleLanguage(): String {
        val zhLocale = Locale("zh")
        val zhHKLocale = Locale("zh", "HK")
        val zhTWLocale = Locale("zh", "TW")
        val zhCNLocale = Locale("zh", "CN")
        // Examples: zh-TW and zh-HK give "zh-hk", zh-CN gives "zh-cn", and any other Chinese
        // region such as zh-SG also gives "zh-hk". A non-Chinese locale such as en-US gives the
        // bare language, "en".
        return if (Locale.getDefault().language == zhLocale.language) {
            if (Locale.getDefault().country == zhHKLocale.country || Locale.getDefault().country == zhTWLocale.country) {
                Locale.getDefault().language.toString().lowercase() + "-hk"
            } else if (Locale.getDefault().country == zhCNLocale.country) {
                Locale.getDefault().language.toString().lowercase() + "-cn"
            } else {
                Locale.getDefault().language.toString().lowercase() + "-hk"
            }
        } else {
            Locale.getDefault().language.toString().lowercase()
        }
    }

    override val webViewBackgroundColor: Int
        get() = R.color.white

    override fun initView() {
        // The default of 32 is the same type for which launch adds the web page uri.
        deviceType = intent.getIntExtra("EXTRA_DEVICE_TYPE", 32)
        deviceName = intent.getStringExtra("EXTRA_DEVICE_NAME") ?: ""
        deviceAddress = intent.getStringExtra("EXTRA_DEVICE_ADDRESS") ?: ""

        //监听设备连接状态
        lifecycle.addObserver(XossDeviceConnectionWatcher(deviceAddress, object : XossDeviceConnectionWatcher.ConnectionListener {
            override fun onConnected() {

            }

            override fun onConnecting() {

            }

            // Device state can arrive off the main thread, so finish is posted to the UI thread.
            override fun onDisconnected() {
                runOnUiThread { finish() }
            }
        }))
    }

    override fun onBackPressed() {
        // Until the page's script has loaded there is no handler to ask, so the system back
        // behaviour runs. After it loads, back is handed to the page's canGoBack handler and
        // nothing here finishes the activity.
        if (!bridgeWebView.isJSLoaded()) {
            super.onBackPressed()
        } else {
            canJSGoBack()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    /**
     * Sends the toolbar home button down the same path as the back key, so both behave the same
     * whether or not the page's script has loaded.
     */
    override fun onHomeBack(): Boolean {
        onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Save is forwarded to the page's onActionButtonClick handler, and the event still goes on
        // to the base class.
        if (item.itemId == R.id.menu_save) {
            callJSActionButtonClick()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun registerBridgeHandler() {
        bridgeWebView.registerHandler("getAuthorizationToken") { data, function ->
            Log.d("getAuthorizationToken", "call from js")
            // The token goes to the page as it is, with no JSON wrapper, unlike the device
            // handlers below.
            val token = AccountManager.getInstance().token
            function.onCallBack(token)
        }
        bridgeWebView.registerHandler("getUserId") { data, function ->
            Log.d("getUserId", "call from js")
            val userId = AccountManager.getInstance().userId
            function.onCallBack(userId.toString())
        }

        // Needs a YModem device for the stored address. The reply and the closing of the loading
        // dialog are left to DataLayoutFileCallback, which gets both the reply function and this
        // activity.
        bridgeWebView.registerHandler("getAnimationsLight") { data, function ->
            val device = ControllerFactory.getYModemDevice(this@NebulaDataLayoutBridgeActivity.deviceAddress)
            if (device == null) {
                function.onCallBack(GsonUtils.instance.toJson(BridgeGenericBean(success = false, msg = "failed", data = null)))
                return@registerHandler
            }
            runOnMainThread { showLoadingDialog(R.string.loading, false) }

            Log.d("getPanels", "call from js")
            // With no YModem device for this address the page gets a failure reply and no
            // loading dialog is shown.
            device.requestFile(DataLayoutFileCallback(function, this@NebulaDataLayoutBridgeActivity))
        }

        bridgeWebView.registerHandler("getDisInfo") { data, function ->
            Log.d("getDisInfo", "call from js")

            runOnMainThread { showLoadingDialog(R.string.loading, false) }

            // Runs on IO because it waits on the device-info flow, and the dialog is shown on the
            // main thread before that wait starts.
            xossCoroutineScope.launch(Dispatchers.IO) {
                val disInfoController = ControllerProvider.getDisInfoController2(deviceAddress)
                // Waits until the device information has been read; if it never is, this
                // coroutine stays suspended and the loading dialog stays up.
                disInfoController?.getDeviceInfo()?.firstOrNull { it == true }
                val mainHardwareVersion = disInfoController?.getDeviceDetails()?.hardware
                val mainSoftwareVersion = disInfoController?.getDeviceDetails()?.firmware
                // If no light bin information matches the hardware version, or no hardware version
                // was read, the timestamp falls back to 0. The page then gets the epoch instant
                // formatted as a date.
                val date = Calendar.getInstance().apply {
                    timeInMillis = OtaBinManager.getLightBinInformation(
                        deviceType,
                        mainHardwareVersion ?: "",
                        AppModel.LIGHT_APP_MAIN
                    )?.timeStamp ?: 0
                }.time.let { DateUtil.fullDateTimeFormat.format(it) }
                val disInfoBean = DisInfoBean(
                    mainHardwareVersion,
                    mainSoftwareVersion,
                    date,
                    deviceName
                )
                // The loading dialog is dismissed before the page gets the reply.
                runOnMainThread { dismissLoadingDialog() }
                function.onCallBack(GsonUtils.instance.toJson(BridgeGenericBean(success = true, msg = "success", data = disInfoBean)))
            }
        }

        //点击返回退出
        bridgeWebView.registerHandler("onBackPress") { data, function ->
            Log.d("onBackPress", "call from js")
            // Any data from the page is ignored; the page only asks the activity to close.
            xossCoroutineScope.launch(Dispatchers.IO) {
                finish()
            }
        }
        bridgeWebView.registerHandler("onSetTeamFlash") { data, function ->
            Log.d("setTeamFlash", "call from js")
            // Removes one outer quote from each end and every backslash. For example, the raw text
            // "{\"data\":{\"data\":true}}" with its quotes becomes {"data":{"data":true}}. Gson
            // then parses that text, and the inner data.data is the flag sent to the device.
            val dataCleaned = data!!.removePrefix("\"").removeSuffix("\"")
                .replace("\\", "")
            val teamFlashResultToken = GsonUtils.instance.fromJson<BridgeGenericBean<TeamFlashResult>>(
                dataCleaned, object : TypeToken<BridgeGenericBean<TeamFlashResult>?>() {}.type
            )
            Log.d("setTeamFlash", "Java received data: $teamFlashResultToken")

            // When no light controller exists for the address, the page never gets a reply.
            val lightController = ControllerProvider.getLightDeviceController2(deviceAddress)
            xossCoroutineScope.launch(Dispatchers.IO) {
                if (lightController != null) {
                    xossCoroutineScope.launch {
                        // Turns the controller's success and failure callbacks into one Boolean.
                        // The coroutine waits until one of them fires, so the reply never comes if
                        // neither does.
                        val result = suspendCoroutine { continuation ->
                            lightController.setTeamFlashAnimation(
                                teamFlashResultToken?.data?.data ?: false,
                                { continuation.resume(true) }, { continuation.resume(false) })
                        }
                        // The reply echoes the requested flag with the result, so the page can
                        // tell which state it asked for.
                        function.onCallBack(
                            GsonUtils.instance.toJson(
                                BridgeGenericBean(
                                    success = result, msg = if (result) "success" else "failed", data = teamFlashResultToken?.data?.data
                                )
                            )
                        )
                    }
                }
            }

        }
        // The page's JSON goes to receiveTeamAnimations unchanged, and this handler sends no
        // reply.
        bridgeWebView.registerHandler("onSaveTeamAnimationsLight") { data, function ->
            Log.d("onSaveTeamAnimations", "call from js")

            xossCoroutineScope.launch(Dispatchers.IO) {
                receiveTeamAnimations(data, this@NebulaDataLayoutBridgeActivity)

            }
        }
        bridgeWebView.registerHandler("onPreviewAnimationsLight") { data, function ->
            Log.d("onPreviewAnimations", "call from js")

            xossCoroutineScope.launch(Dispatchers.IO) {
                // The preview and save handlers both give the raw page data to a task run on IO,
                // and neither replies to the page.
                PreviewAnimationsTask(data, this@NebulaDataLayoutBridgeActivity).execute()

            }
        }
        bridgeWebView.registerHandler("onSaveAnimationsLight") { data, function ->
            Log.d("onSaveAnimationsLight", "call from js")
            xossCoroutineScope.launch(Dispatchers.IO) {
                SaveAnimationsLightTask(data, this@NebulaDataLayoutBridgeActivity).execute()

            }
        }

        bridgeWebView.registerHandler("onGetTeamFlash") { data, function ->
            Log.d("onGetTeamFlash", "call from js")

            xossCoroutineScope.launch(Dispatchers.IO) {
                val lightController = ControllerProvider.getLightDeviceController2(deviceAddress)
                if (lightController != null) {
                    xossCoroutineScope.launch {

                        // Reads the last known machine status without asking the device again. Any
                        // missing link in the chain reports false instead of failing.
                        val isAnimateEnable = lightController.machineStatus?.value
                            ?.lightFunctionStatus?.isTeamAnimationEnable ?: false

                        // Unlike onSetTeamFlash, success is always true here, and a missing
                        // controller means no reply at all.
                        function.onCallBack(
                            GsonUtils.instance.toJson(
                                BridgeGenericBean(true, "success", isAnimateEnable)
                            )
                        )
                    }
                }
            }
        }
    }


    companion object {

        const val XOSS_NEBULA_DATA_LAYOUT_ASSETS_URL =
            "https://www.nebula-workshop.example/workshop/index.html#/dashboard/main"

        /**
         * Builds the intent whose extras initView and the base web activity read.
         */
        fun launch(
            context: Context, deviceType: Int, deviceAddress: String, deviceName: String
        ) {
            val intent = Intent(context, NebulaDataLayoutBridgeActivity::class.java)
            intent.putExtra(
                "title", context.getString(R.string.st_data_layout)
            )
            intent.putExtra("EXTRA_DEVICE_TYPE", deviceType)
            intent.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
            intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
            // Turns off the toolbar option for the base activity, which reads this extra together
            // with "title".
            intent.putExtra("can_tool_bar", false)
            // Only type 32 gets the remote dashboard uri; other types start without a "uri" extra.
            if (deviceType == 32) {
                intent.putExtra(
                    "uri", Uri.parse(XOSS_NEBULA_DATA_LAYOUT_ASSETS_URL)
                )
            }
            context.startActivity(intent)
        }
    }

}
