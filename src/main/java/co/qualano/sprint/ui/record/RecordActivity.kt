/*
 * Prepares the screen from which a recording is started. It installs slide and explode window
 * transitions and shows the record layout. When the record engine's service is not already
 * running, it asks for the recording permissions and prompts the user to turn on location
 * services. Whether those permissions are granted or denied, the base activity's callbacks lead
 * into a request for background location on API 29 and above. That request is limited to once
 * every seven days by a timestamp kept in shared preferences.
 */
package co.qualano.sprint.ui.record

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.transition.Explode
import android.transition.TransitionInflater
import co.qualano.sprint.R
import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.ui.base.BaseActivity
import co.qualano.sprint.ui.tool.permission.LocationPermissionDialog
import co.qualano.sprint.ui.tool.permission.PermissionConstants
import co.qualano.sprint.ui.tool.permission.PermissionUtil
import co.qualano.sprint.utils.BatteryWhiteListChecker
import co.qualano.sprint.utils.LocationHelper
import co.qualano.sprint.view.IPermissionInspector
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvodex.lib.common.BaseApplication
import com.evrolio.lib_record.RecordEngine
import java.io.Serializable

class RecordActivity : BaseActivity() {

    companion object Launcher {
        /**
         * Takes an Activity rather than any Context because makeSceneTransitionAnimation needs an
         * Activity to build the shared-element and window transition options.
         */
        fun start(context: Activity) {
            val intent = Intent(context, RecordActivity::class.java)
            context.startActivity(
                intent,
                android.app.ActivityOptions.makeSceneTransitionAnimation(context).toBundle()
            )
        }
    }

    var choiceBottomSheetFragment: ChoiceBottomSheetFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(window) {
            // requestFeature has to run before setContentView further down, since Android rejects
            // feature requests once content has been added.
            requestFeature(android.view.Window.FEATURE_CONTENT_TRANSITIONS)

            val slideIn = TransitionInflater.from(this@RecordActivity)
                .inflateTransition(R.transition.slide_bottom_in)
            val slideOut = TransitionInflater.from(this@RecordActivity)
                .inflateTransition(R.transition.slide_bottom_out)


            enterTransition = slideIn
            exitTransition = slideOut
            // The reenter transition plays when the user returns here from an activity this one
            // launched, replacing the slide with a 300 ms explode.
            reenterTransition = Explode().setDuration(300)
        }
        setContentView(R.layout.activity_record)
        // When a recording is already running, permission and GPS prompts are skipped, so
        // reopening this screen mid-session does not interrupt the user.
        if (!(RecordEngine.instance as RecordEngine).isServiceRunning()) {
            checkRecordPermission()
            checkLocationGPSEnable()
        }

    }

    private fun checkLocationGPSEnable() {
        val locationManager =
            (BaseApplication.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager?)!!
        val enableValue = LocationHelper.isLocationServiceEnabled(
            locationManager,
            this
        )

        if (!enableValue) {
            LocationHelper.openGPS(this)
        }
    }

    private fun checkRecordPermission() {
        checkAndRequestPermissionsWithRationale(
            PermissionUtil.recordPermissions,
            object : IPermissionInspector.PermissionRationaleCallback {
                // Any rationale sheet still on screen is dismissed before a new one is shown, so
                // at most one stays open. Only the positive button confirms the rationale and lets
                // the permission request go on; the negative button just closes the sheet.
                override fun onRequestRationale(callback: IPermissionInspector.PermissionRationaleConfirmCallback?) {

                    choiceBottomSheetFragment?.dismiss()
                    choiceBottomSheetFragment =
                        LocationPermissionDialog.show(
                            supportFragmentManager,
                            object : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler, Serializable {
                                override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                                    bottomSheetDialogFragment.dismiss()
                                    callback?.onRequestRationaleConfirmed()
                                }

                                override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                                    bottomSheetDialogFragment.dismiss()
                                }

                            })
                }

                override fun onUnShowRationale() {
                    return
                }
            })
    }

    /**
     * Background location is checked before the base class handles the result, and it runs on both
     * the granted and the denied path.
     */
    override fun onPermissionGranted() {
        checkBackgroundLocationPermission()
        super.onPermissionGranted()
    }

    override fun onPermissionDenied(permissions: Array<String>): Boolean {
        checkBackgroundLocationPermission()
        return super.onPermissionDenied(permissions)
    }

    private fun checkBackgroundLocationPermission() {
        // API 29 is Android 10, where background location became a permission separate from
        // foreground location.
        if ((Build.VERSION.SDK_INT >= 29)) {
            val currentTimeMillis = System.currentTimeMillis()
            val date = SharedManager.getInstance()
                .getLong("key_last_request_background_location_date", 0L)
            // Ask again at most once every seven days
            if ((currentTimeMillis - date) >= 604800000L) {
                checkAndRequestPermissionsWithRationale(
                    PermissionConstants.PERMISSIONS_RECORD_BACKGROUND_LOCATION_Q,
                    object :
                        IPermissionInspector.PermissionRationaleCallback {
                        override fun onRequestRationale(callback: IPermissionInspector.PermissionRationaleConfirmCallback?) {
                            // No dialog is shown for this rationale; it is confirmed at once so
                            // the system prompt appears directly.
                            callback?.onRequestRationaleConfirmed()
                        }

                        override fun onUnShowRationale() {
                        }

                    })
                // The timestamp is written as soon as the request is issued, not when the user
                // answers, so a dismissed prompt also starts the seven-day wait.
                SharedManager.getInstance()
                    .setValue(
                        "key_last_request_background_location_date",
                        System.currentTimeMillis()
                    )
            }
        }
    }

    private fun checkBatterySetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!BatteryWhiteListChecker.isIgnoringBatteryOptimizations(this)) {
                BatteryWhiteListChecker.requestIgnoringBatteryOptimizations(this)
            }
        }
    }
}
