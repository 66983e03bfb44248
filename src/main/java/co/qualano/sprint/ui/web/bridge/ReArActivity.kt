/*
 * Hosts a web page that replays a recorded workout or route and lets that page drive native screen
 * recording through bridge handlers. The page address comes from the launch intent or is built
 * from the workout id, and the page can ask whether capture is possible, start and stop a
 * recording, and fetch the account token. Starting runs a fixed chain: the handler stores the page
 * callback, storage permissions are checked, system capture consent is requested, and the consent
 * result is handed to ScreenRecordService once it binds. Each step answers the stored callback
 * with a JSON BridgeBean, and onDestroy stops the service and any recording still running.
 */
package co.qualano.sprint.ui.web.bridge

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface

import androidx.appcompat.app.AppCompatActivity

import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.model.bridge.BridgeBean
import co.qualano.sprint.model.bridge.BridgeStringBean
import co.qualano.sprint.ui.tool.permission.PermissionUtil
import co.qualano.sprint.utils.event.FirebaseEventUtils
import co.qualano.sprint.utils.jsbridge.CallBackFunction
import co.qualano.sprint.utils.screenrecord.ScreenRecordService
import co.qualano.sprint.utils.screenrecord.ScreenUtil
import co.qualano.sprint.view.IPermissionInspector

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.lorvodex.lib.core.api.entity.IWorkout

import java.util.Locale

import analytics.AnalyticsEvents

/**
 * 回放rear
 */
@Route(path = "/workout/rear")
class ReArActivity : BaseBridgeWebActivity() {
    /**
     * Filled by ARouter from the "wid" route parameter, but initView overwrites it when a
     * "workoutId" extra is present.
     */
    @JvmField
    @Autowired(name = "wid")
    var workoutId: String? = null
    /**
     * Callback from the most recent startScreenRecord call; every later step of the start chain
     * reports to it, and a new start call replaces it.
     */
    private var callBackFunctionRecord: CallBackFunction? = null
    val gson: Gson by lazy { Gson() }
    private var mServiceConnection: ServiceConnection? = null
    /**
     * Matches the capture consent request to its answer in onActivityResult.
     */
    private val REQUEST_CODE = 19
    /**
     * Only the stop event has an effect, showing the text it receives as a toast; the listener is
     * added each time the service is bound.
     */
    private val recordListener: ScreenUtil.RecordListener = object : ScreenUtil.RecordListener {
        override fun onStartRecord() {
        }

        override fun onResumeRecord() {
        }

        override fun onRecording(path: String) {
        }

        override fun onPauseRecord() {
        }

        override fun onStopRecord(content: String) {
            toast(content)
        }
    }

    override val layoutID: Int
        get() = R.layout.activity_rear_web


    /**
     * The "workoutId" extra takes precedence over the routed "wid". A uri is built from the id
     * only when none was supplied, so a uri passed by start or startRouteBookRear is kept.
     */
    override fun initView() {
        ARouter.getInstance().inject(this)
        val txt = intent.getStringExtra("workoutId")
        if (txt != null) {
            workoutId = txt
        }
        if (uri == null) {
            workoutId?.let {
                uri = getUri(it)
            }
        }
        //去状态栏
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        //去缺口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Short-edges mode lets the page draw into the display cutout on API 28 and later.
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // Both lists are queued here for the base class to load into the page; the runtime script
        // sets window.xoss with units 1 when measurement_pref is "f" and 0 otherwise, and language
        // fixed to "en".
        localJsResource.add("Cesium.js")
        localJsRuntime.add("javascript: window.xoss={\"units\": ${if (AccountManager.getInstance().userProfile.measurement_pref == "f") 1 else 0},\"language\":\"en\"}")
        FirebaseEventUtils.getInstance().send(AnalyticsEvents.KEY_EVENT_ENTER_WORKOUT_REAR)
    }

    override fun registerBridgeHandler() {
        registerAndroidFunction()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopService(Intent(this, ScreenRecordService::class.java))
        if (ScreenUtil.isCurrentRecording()) {
            ScreenUtil.stopScreenRecord(context)
            ScreenUtil.clear()
        }
    }

    private fun registerAndroidFunction() {

        // Answers whether any activity resolves the system capture intent; the message text is the
        // same whether the answer is true or false.
        bridgeWebView.registerHandler(
            "screenRecordAvailable"
        ) { _, function ->
            function.onCallBack(
                gson.toJson(
                    BridgeBean(
                        canThisPhoneRecordScreen(),
                        "可以录屏"
                    )
                )
            )
        }

        // Nothing is answered here; the stored callback is answered later by the permission,
        // consent or binding step.
        bridgeWebView.registerHandler(
            "startScreenRecord"
        ) { _, function ->
            callBackFunctionRecord = function
            checkPermission()
        }

        // Waits 3000 ms on the app handler before stopping, then reports the stop result to this
        // call's callback.
        bridgeWebView.registerHandler(
            "stopScreenRecord"
        ) { _, function ->
            App.get().handler.postDelayed({
                stopRecord(function!!)
            }, 3000)
        }

        // Returns the current account token as the first field of a BridgeStringBean, with an
        // empty second field.
        bridgeWebView.registerHandler(
            "getAuthorization"
        ) { _, function ->
            function.onCallBack(
                gson.toJson(
                    BridgeStringBean(
                        AccountManager.getInstance().token,
                        ""
                    )
                )
            )
        }

    }

    /**
     * The consent result code and data are held until the service connects, because
     * ScreenUtil.startRecord needs both the service and the consent.
     */
    private fun bindScreenRecordService(resultCode: Int, data: Intent?) {
        mServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // Assumes the bound service hands back its own RecordBinder.
                val binder = service as ScreenRecordService.RecordBinder
                val recordService = binder.getRecordService()
                // Names the output after workoutId before ScreenUtil receives the service.
                recordService.setFileName(workoutId)
                ScreenUtil.setScreenService(recordService)
                if (ScreenUtil.startRecord(resultCode, data)) {
                    callBackFunctionRecord?.let {
                        it.onCallBack(
                            gson.toJson(
                                BridgeBean(
                                    true,
                                    "Ready. Screen recording has begun"
                                )
                            )
                        )
                    }
                } else {
                    callBackFunctionRecord?.let {
                        it.onCallBack(
                            gson.toJson(
                                BridgeBean(
                                    false,
                                    "This phone cannot start recording service. Please record the screen by yourself"
                                )
                            )
                        )
                    }
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
            }
        }
        val intent = Intent(this, ScreenRecordService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(intent, mServiceConnection!!, BIND_AUTO_CREATE)
        ScreenUtil.addRecordListener(recordListener)
    }

    /**
     * Same test as the one requestRecordPermission makes before launching consent.
     */
    private fun canThisPhoneRecordScreen(): Boolean {
        val mediaProjectionManager =
            getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val captureIntent = mediaProjectionManager.createScreenCaptureIntent()
        val resolveInfo = packageManager.resolveActivity(
            captureIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return if (resolveInfo != null) {
            true
        } else {
            false
        }
    }

    /**
     * Posts to the UI thread before checking storage permissions. A true return means they are
     * already held, so the chain continues at once.
     */
    private fun checkPermission() {
        runOnUiThread(Runnable {
            if (checkAndRequestPermissionsWithRationale(PermissionUtil.storagePermissions,
                    object :
                        IPermissionInspector.PermissionRationaleCallback {
                        // Confirms immediately, so the permission request goes ahead without any
                        // rationale being shown.
                        override fun onRequestRationale(callback: IPermissionInspector.PermissionRationaleConfirmCallback?) {
                            callback?.onRequestRationaleConfirmed()
                        }

                        // Reports the failure to the page as well as showing a toast.
                        override fun onUnShowRationale() {
                            toast("Cannot get permission to record screen")
                            callBackFunctionRecord?.let {
                                it.onCallBack(
                                    gson.toJson(
                                        BridgeBean(
                                            false,
                                            "Cannot get permission to record screen"
                                        )
                                    )
                                )
                            }
                        }
                    })) {
                onPermissionGranted()
            }
        })
    }

    /**
     * Launches consent only when some activity resolves the capture intent; otherwise the chain
     * ends here and the stored callback is not answered.
     */
    private fun requestRecordPermission(appCompatActivity: AppCompatActivity, function: CallBackFunction) {
        val mediaProjectionManager =
            appCompatActivity.getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val captureIntent = mediaProjectionManager.createScreenCaptureIntent()
        if (appCompatActivity.packageManager.resolveActivity(
                captureIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            ) != null
        ) {
            appCompatActivity.startActivityForResult(captureIntent, REQUEST_CODE)
        }
    }

    /**
     * Sends the boolean from stopScreenRecord with a fixed message.
     */
    private fun stopRecord(callBackFunction: CallBackFunction) {
        val stopScreenRecord = ScreenUtil.stopScreenRecord(this@ReArActivity)
        callBackFunction.onCallBack(
            gson.toJson(
                BridgeBean(
                    stopScreenRecord,
                    "saving to Gallery,it won't take a minute"
                )
            )
        )
    }

    /**
     * Continues to capture consent only if a startScreenRecord call has stored a callback.
     */
    override fun onPermissionGranted() {
        super.onPermissionGranted()
        callBackFunctionRecord?.let {
            requestRecordPermission(this, it)
        }
    }

    /**
     * Any result that is not RESULT_OK for REQUEST_CODE, including results for other request
     * codes, takes the failure branch. An exception while binding is only printed, and the page
     * gets no answer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                bindScreenRecordService(resultCode, data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            toast("Cannot get permission to record screen")
            callBackFunctionRecord?.let {
                it.onCallBack(
                    gson.toJson(
                        BridgeBean(
                            false,
                            "Cannot get permission to record screen"
                        )
                    )
                )
            }
        }
    }

    /**
     * Exposes the same values as window.xoss through methods: units is 1 for measurement_pref "f",
     * and language is Locale.ENGLISH's code, "en".
     */
    class XossJSInterface {
        @JavascriptInterface
        fun units(): Int {
            return if (AccountManager.getInstance().userProfile.measurement_pref == "f") 1 else 0
        }

        @JavascriptInterface
        fun language(): String {
            return Locale.ENGLISH.language
        }
    }

    companion object {

        /**
         * Passes title, uri and workoutId, so initView keeps this uri instead of building one.
         */
        fun start(context: Context, workoutId: String) {
            val intent = Intent(context, ReArActivity::class.java)
            intent.putExtra("title", "ReAR")
            intent.putExtra("uri", getUri(workoutId))
            intent.putExtra("workoutId", workoutId)
            context.startActivity(intent)
        }

        /**
         * Formats the id into the replay page's query; an id of "42" yields workoutId=42.
         */
        fun getUri(workoutId: String): Uri {
            return Uri.parse(
                String.format(
                    "https://www.rides.example/rear/index.html?workoutId=%s",
                    workoutId
                )
            )
        }

        /**
         * Same pattern with a routeId query parameter; "7" yields routeId=7.
         */
        fun getRouteBookUri(routebookId: String): Uri {
            return Uri.parse(
                String.format(
                    "https://www.rides.example/lushu/rear/index.html?routeId=%s",
                    routebookId
                )
            )
        }

        /**
         * Does not set a workoutId extra, so the page comes only from the uri built here.
         */
        fun startRouteBookRear(context: Context, routebookId: String) {
            val intent = Intent(context, ReArActivity::class.java)
            intent.putExtra("title", "ReAR")
            intent.putExtra("uri", getRouteBookUri(routebookId))
            intent.putExtra("routebookId", routebookId)
            context.startActivity(intent)
        }

        /**
         * For example, locSource 12 with sport 3 returns true, locSource 12 with sport 10 returns
         * false, and locSource 2 returns false for any sport.
         */
        fun isSupport(workout: IWorkout): Boolean {
            // only these location sources are supported, and never for sport type 10
            return when (workout.locSource) {
                1, 10, 11, 12, 15, 16, 17, 18, 20, 21, 22, 40, 41, 50 -> workout.sport != 10
                else -> false
            }
        }
    }
}
