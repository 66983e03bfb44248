/*
 * Shows the planned route on a map in preview, with distance, elevation gain and average grade
 * from RouteBookBuildViewModel, and collects the title, description and public flag for saving the
 * route book. It asks for the view model under SCOPE_BUILD_ROUTE_BOOK and reads the way points set
 * up on the build screen without loading them itself. Preview data is requested at the end of
 * initView, after all observers are attached. The save button checks the input in order and calls
 * updateRouteBook only when every check passes. A true update result shows a toast and closes the
 * screen a second later.
 */
package co.qualano.sprint.ui.routebooks.create

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.units.FeetConverter
import app.units.MilesConverter
import app.util.NumberFormatUtil
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityRouteBookBuildPreviewBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.map.RouteBookBuildMapFragment
import co.qualano.sprint.utils.kt.runOnMainThreadDelay
import co.qualano.sprint.viewmodel.ContextAction
import co.qualano.sprint.viewmodel.routebook.RouteBookBuildViewModel

/**
 * Limits in characters: a title of exactly 100 passes, while 101 is refused.
 */
const val MAX_TITLE_LENGTH = 100
const val MAX_DESC_LENGTH = 1000

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * the system uses to create the activity, which then shows the preview layout.
 */
class RouteBookBuildPreviewActivity(
    private val layoutId: Int = R.layout.activity_route_book_build_preview
) : BaseDBActivity<ActivityRouteBookBuildPreviewBinding>() {

    override fun getLayoutId(): Int = layoutId

    /**
     * Created on first use, when initView places it in map_container_preview.
     */
    private val routeBookBuildMapFragment: RouteBookBuildMapFragment by lazy {
        RouteBookBuildMapFragment.getInstants(true)
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, RouteBookBuildPreviewActivity::class.java))
        }
    }

    val viewModel: RouteBookBuildViewModel by viewModelWithScope(SCOPE_BUILD_ROUTE_BOOK)

    override fun initView(binding: ActivityRouteBookBuildPreviewBinding) {
        setupActionBar(true)
        setTitle(R.string.st_preview)
        supportFragmentManager.beginTransaction().replace(R.id.map_container_preview, routeBookBuildMapFragment)
                .commitAllowingStateLoss()

        viewModel.actionLiveData.observe(this) {
            ContextAction.handle(it.action, object : ContextAction.ActionHandler {
                // Finish actions are ignored here; the screen closes only after a successful
                // update result.
                override fun onFinish(action: String?) {}

                override fun onHideLoading(action: String?) {
                    dismissLoadingDialog()
                }

                override fun onReFresh(action: String?) {}

                override fun onShowLoading(action: String?) {
                    showLoadingDialog(R.string.dialog_loading, true)
                }
            })
        }

        viewModel.tipsMutableLiveData.observe(this) {
            snack(it.msg)
        }

        viewModel.getRouteBookPreviewLiveData().observe(this) {
            binding?.llPreView?.visibility = View.VISIBLE
            val unitType = AccountManager.getInstance().userProfile.measurement_pref
            // Distance comes from the view model, while elevation gain and average grade come from
            // the emitted preview; both converters return a value and a label for the user's
            // measurement preference.
            val distance = MilesConverter(viewModel.getDistance().toString())
            val elevationGain = FeetConverter(it.elevation_gain.toString())
            binding?.itemDistance?.text = NumberFormatUtil.formatDistance(distance.getValue(unitType))
            binding?.itemDistanceUnit?.text = distance.getUnitLabel(unitType)
            // Elevation is cut to a whole number, e.g. 123.9 shows as 123.
            binding?.itemElevationGain?.text = elevationGain.getValue(unitType).toInt().toString()
            binding?.itemElevationGainUnit?.text = elevationGain.getUnitLabel(unitType)
            binding?.itemAvgGrade?.text = it.avg_grade.toString()
        }

        viewModel.getUpdateRouteBookResultLiveData().observe(this) {
            // A false result leaves the screen open; a true one shows the toast and finishes after
            // 1000 ms on the main thread.
            if (it!!) {
                toast(R.string.st_workout_save_success)
                runOnMainThreadDelay(1000) {
                    finish()
                }
            }
        }

        // The default title joins the first and last way-point titles, e.g. for five points the
        // ones at index 0 and 4.
        binding?.etTitle?.setText(viewModel.getWaypointTitle(0) + " To " + viewModel.getWaypointTitle(viewModel.getWayPoints().size - 1))
        // Only the lock icon changes here; the switch's state is read again at save time.
        binding?.publicSwitcher?.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.ivLock.setImageResource(if (isChecked) R.drawable.ic_lock_open_small else R.drawable.ic_lock_locked_small)
        }
        binding?.btnSave?.setOnClickListener {
            // An empty title only shakes the field, with no toast. Each shake moves the view down
            // by half its own height over 200 ms and repeats 3 times in reverse, so four passes
            // take 800 ms and it ends where it started. clearAnimation first restarts any shake
            // already running.
            if (binding.etTitle.text.isEmpty()) {
                binding?.etTitle?.clearAnimation()
                binding?.etTitle?.startAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 200
                    duration = 200
                    repeatCount = 3
                    repeatMode = Animation.REVERSE
                })
            } else if (binding?.etTitle?.text.toString().length > MAX_TITLE_LENGTH) {
                binding?.etTitle?.clearAnimation()
                binding?.etTitle?.startAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 200
                    duration = 200
                    repeatCount = 3
                    repeatMode = Animation.REVERSE
                })
                toast(getString(R.string.st_title_less_than, "$MAX_TITLE_LENGTH"))
            } else if (binding?.etDesc?.text.toString().length > MAX_DESC_LENGTH) {
                binding?.etDesc?.clearAnimation()
                binding?.etDesc?.startAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 200
                    duration = 200
                    repeatCount = 3
                    repeatMode = Animation.REVERSE
                })
                toast(getString(R.string.st_desc_less_than, "$MAX_DESC_LENGTH"))
            } else {
                // Reached only when the title is 1 to 100 characters and the description at most
                // 1000; the public flag is the same switch state that sets the lock icon.
                viewModel.updateRouteBook(binding?.etTitle?.text.toString(),
                        binding?.etDesc?.text.toString(), binding!!.publicSwitcher.isChecked
                )
            }
        }
        // Called last, so the preview observer above is already attached when the result arrives.
        viewModel.requestRouteBookPreview()
    }

}
