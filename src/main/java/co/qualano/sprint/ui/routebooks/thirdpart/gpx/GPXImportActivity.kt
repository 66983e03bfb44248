/*
 * Imports a GPX file from a URI, previews it on a map fragment and saves it as a route book under
 * a title and description that the user can edit. initView injects the routed "uri", sends
 * logged-out users away, attaches the preview fragment and starts GPX generation through
 * GPXImportViewModel. After that, LiveData observers drive the flow. A successful generateResult
 * fills the text fields and requests preview statistics, and routeBookPreviewLiveData shows them
 * in the user's units. The save button calls saveGpx, and createFromGPXResultLiveData closes the
 * screen when it is true.
 */
package co.qualano.sprint.ui.routebooks.thirdpart.gpx

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityGpxImportBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.routebooks.list.RouteBookListActivity
import co.qualano.sprint.ui.tool.LauncherUI
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.viewmodel.ContextAction
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.units.FeetConverter
import app.units.MilesConverter
import app.util.NumberFormatUtil
import app.util.ToastUtil
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The routed argument named "uri" is written into the uri field by the inject call in initView.
 */
@Route(path = "/route/gpx/import")
class GPXImportActivity(private val layoutId: Int = R.layout.activity_gpx_import) :
    BaseDBActivity<ActivityGpxImportBinding>() {
    @JvmField
    @Autowired
    var uri: String? = null

    /**
     * Created on first access and placed into map_container_preview by the transaction in
     * initView.
     */
    val GPXPreviewMapFragment: GPXPreviewMapFragment by lazy {
        co.qualano.sprint.ui.routebooks.thirdpart.gpx.GPXPreviewMapFragment.getInstants()
    }

    val viewModel by viewModelWithScope<GPXImportViewModel>("SCOPE_GPX_IMPORT")

    override fun getLayoutId(): Int = layoutId

    override fun initView(binding: ActivityGpxImportBinding) {
        // Must run before the URI handling below, so that a value passed through the router under
        // "uri" is already in the field.
        ARouter.getInstance().inject(this)
        setupActionBar(true)
        setTitle(R.string.st_import_gpx)
        // A logged-out user is sent to LauncherUI, and this screen is finished without further
        // setup.
        if (!AccountManager.getInstance().isLogged) {
            ToastUtil.showShortResId(this, R.string.please_login_first)
            startActivity(Intent(this, LauncherUI::class.java))
            finish()
            return
        }

        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.map_container_preview, this.GPXPreviewMapFragment)
            .commitAllowingStateLoss()

        // A PARAM_URI extra, as set by launch, overrides any value the router injected.
        intent?.getStringExtra(PARAM_URI)?.let {
            uri = it
        }

        // When neither source gave a URI, nothing is parsed or generated.
        uri?.let {
            val uri = Uri.parse(it)
            viewModel.generateGpx(context, uri)
        }

        viewModel.actionLiveData.observe(this) {
            ContextAction.handle(it.action, object : ContextAction.ActionHandler {
                override fun onFinish(msg: String?) {
                    finish()
                }

                override fun onHideLoading(msg: String?) {
                    dismissLoadingDialog()
                }

                override fun onReFresh(msg: String?) {

                }

                override fun onShowLoading(msg: String?) {
                    showLoadingDialog(R.string.dialog_loading, true)
                }
            })
        }
        viewModel.tipsMutableLiveData.observe(this) {
            snack(it.msg, it.isSuccess)
        }
        // On false, a failure snackbar is shown. On true, the GPX metadata name and description
        // are copied into the fields, and the preview request is made, whose answer arrives
        // through routeBookPreviewLiveData.
        viewModel.generateResult.observe(this) {
            if (!it) {
                errorLoad()
            } else {
                runOnUiThread {
                    binding.etTitle.setText(viewModel.gpx.value?.metadata?.name)
                    binding.etDesc.setText(viewModel.gpx.value?.metadata?.desc)
                }

                viewModel.requestGpxPreviewData()
            }
        }

        viewModel.routeBookPreviewLiveData.observe(this) { routeBookPreview ->
            binding.llPreView.visibility = View.VISIBLE
            // One measurement_pref chooses the units for both distance and elevation. The raw dis
            // and elevation_gain values go to the converters as strings.
            val distanceUnitPref = AccountManager.getInstance().userProfile.measurement_pref
            val distance = MilesConverter(routeBookPreview.dis.toString())
            val elevation = FeetConverter(routeBookPreview.elevation_gain.toString())
            binding.itemDistance.text = NumberFormatUtil.formatDistance(distance.getValue(distanceUnitPref))
            binding.itemDistanceUnit.text = distance.getUnitLabel(distanceUnitPref)
            // toInt truncates toward zero, so an elevation of 12.7 is shown as "12".
            binding.itemElevationGain.text = elevation.getValue(distanceUnitPref).toInt().toString()
            binding.itemElevationGainUnit.text = elevation.getUnitLabel(distanceUnitPref)
            binding.itemAvgGrade.text = routeBookPreview.avg_grade.toString()
        }

        binding.btnSave.setOnClickListener {
            // Only the title is required; an empty description is still saved.
            if (binding.etTitle.text.isNotEmpty()) {
                viewModel.saveGpx(binding.etTitle.text.toString(), binding.etDesc.text.toString())
            } else {
                // Shake the empty title field
                binding.etTitle.clearAnimation()
                // X stays at 0, so the field only moves down by half its own height and back.
                val shakeAnim: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                shakeAnim.setDuration(100)
                shakeAnim.duration = 100
                // With a repeat count of 3 and REVERSE, the animation makes four 100 ms passes,
                // down, up, down, up, and ends where it started after about 400 ms.
                shakeAnim.repeatCount = 3
                shakeAnim.repeatMode = Animation.REVERSE

                binding.etTitle.startAnimation(shakeAnim)
            }
        }

        // On true, RouteBookListActivity is opened only if it is not already in the activity
        // stack, and this screen finishes either way. On false, the screen stays open.
        viewModel.createFromGPXResultLiveData.observe(this) {
            if (it) {
                if (!ActivityUtils.isActivityExistsInStack(RouteBookListActivity::class.java)) {
                    if (viewModel.createFromGPXResultLiveData.value == true) {
                        val intent = Intent(this, RouteBookListActivity::class.java)
                        startActivity(intent);
                    }
                }
                finish();
            }
        }
    }

    private fun errorLoad() {
        // The failure snackbar is posted on the main dispatcher of xossCoroutineScope.
        xossCoroutineScope.launch(Dispatchers.Main) {
            snackLong(R.string.st_import_failed, false)
        }
    }

    companion object {
        const val PARAM_URI = "PARAM_URI"

        /**
         * The URI is passed as a string under PARAM_URI, and initView turns it back into a Uri
         * with Uri.parse.
         */
        fun launch(context: Context, uri: Uri) {
            Intent(context, GPXImportActivity::class.java).apply {
                putExtra(PARAM_URI, uri.toString())
            }.run {
                context.startActivity(this)
            }
        }
    }
}
