/*
 * Lets the user edit one waypoint of a route book being built: its name, its description and its
 * visibility, or delete it. launch passes the waypoint's list position, and initView reads it
 * back, looks up the waypoint in the shared view model, fills the fields and wires the listeners.
 * The visibility switch writes into the fetched waypoint as soon as it is toggled. The save action
 * checks the length limits and commits every field through updateWayPoint. Both save and delete
 * close the screen afterwards.
 */
package co.qualano.sprint.ui.routebooks.create

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityRouteWaypointEditBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.viewmodel.routebook.RouteBookBuildViewModel

import app.units.MilesConverter
import app.util.NumberFormatUtil

/**
 * getLayoutId returns layoutId. Because the parameter has a default, Kotlin also generates a
 * no-argument constructor, which the framework can use to create the activity.
 */
class RouteBookWayPointEditActivity(private val layoutId: Int = R.layout.activity_route_waypoint_edit) : BaseDBActivity<ActivityRouteWaypointEditBinding>() {

    override fun getLayoutId(): Int = layoutId


    companion object {
        /**
         * The index is a position in viewModel.getWayPoints(); initView reads it back with -1 as the
         * default when it is absent.
         */
        fun launch(context: Context, index: Int) {
            val intent = Intent(context, RouteBookWayPointEditActivity::class.java)
            intent.putExtra("", index)
            context.startActivity(intent)
        }
    }

    // Shared with the other screens of the route book being built
    val viewModel by viewModelWithScope<RouteBookBuildViewModel>("SCOPE_BUILD_ROUTE_BOOK")

    override fun initView(binding: ActivityRouteWaypointEditBinding) {

        setupActionBar(true)
        setTitle(R.string.edit)

        // A value of -1 means the launching intent carried no position.
        val index = intent.getIntExtra("", -1)
        if (index == -1) {
            finish()
        }
        // The start point can neither be hidden nor deleted
        if (index == 0) {
            binding.llVisible.visibility = View.GONE
            binding.llStart.visibility = View.VISIBLE
            binding.tvDeleteWaypoint.visibility = View.GONE
        } else {
            binding.llVisible.visibility = View.VISIBLE
            binding.llStart.visibility = View.GONE
            binding.tvDeleteWaypoint.visibility = View.VISIBLE
        }
        // This bounds check runs before the list access. For example, with 3 waypoints the last
        // valid index is 2, so an index of 3 closes the screen.
        if (index > viewModel.getWayPoints().size - 1) {
            finish()
            return
        }
        val routeBookWayPoint = viewModel.getWayPoints()[index]

        // The stored distance is converted to the user's measurement_pref, and the matching unit
        // label is appended for display.
        val mcConverter = MilesConverter(routeBookWayPoint.distance.toString())

        val systemUnit = AccountManager.getInstance().userProfile.measurement_pref

        // The name comes from the view model by index, while the description comes straight from
        // the waypoint's content.
        binding.etName.setText(viewModel.getWaypointTitle(index))
        binding.etDesc.setText(routeBookWayPoint.content)
        binding.tvDistance.text =
            (NumberFormatUtil.formatDistance(mcConverter.getValue(systemUnit)) + " " + mcConverter.getUnitLabel(systemUnit))
        binding.visibleSwitcher.isChecked = routeBookWayPoint.visible
        binding.wayPointIndicator.setUpStatic(index, routeBookWayPoint.visible)
        // Toggling updates the waypoint's visible field and redraws the indicator right away,
        // before save is pressed.
        binding.visibleSwitcher.setOnCheckedChangeListener { _, isChecked ->
            routeBookWayPoint.visible = isChecked
            binding.wayPointIndicator.setUpStatic(index, routeBookWayPoint.visible)
        }

        // Deletion uses the same index. The screen closes afterwards, so it never shows an index
        // that has been removed.
        binding.tvDeleteWaypoint.setOnClickListener {
            viewModel.removeWayPoint(index)
            finish()
        }

        binding.toolbarTitleRight.setOnClickListener {
            // The name is checked before the description. The first field over its limit shakes,
            // shows a toast and stops the save.
            if (binding.etName.text.toString().length > 100) {
                binding.etName.clearAnimation()
                // The field slides down by half its own height and back. With a repeat count of 3
                // it plays 4 times at 200 ms each, about 800 ms in total.
                val transAnim = TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.5f
                )
                transAnim.duration = 200
                transAnim.duration = 200
                transAnim.repeatCount = 3
                transAnim.repeatMode = Animation.REVERSE

                binding.etName.startAnimation(transAnim)
                toast(getString(R.string.st_title_less_than, "100"))
                return@setOnClickListener
            }
            // The description limit is 1000 characters, checked only once the name has passed.
            if (binding.etDesc.text.toString().length > 1000) {
                binding.etDesc.clearAnimation()
                val transAnim = TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.5f
                )
                transAnim.duration = 200
                transAnim.duration = 200
                transAnim.repeatCount = 3
                transAnim.repeatMode = Animation.REVERSE

                binding.etDesc.startAnimation(transAnim)
                toast(getString(R.string.st_desc_less_than, "1000"))
                return@setOnClickListener
            }
            // The lambda sets the final switch state and both texts on the waypoint at this index.
            // Setting userSavedTitle to true flags the title as one the user saved.
            viewModel.updateWayPoint(index) {
                visible = binding.visibleSwitcher.isChecked
                title = binding.etName.text.toString()
                content = binding.etDesc.text.toString()
                userSavedTitle = true
            }
            finish()
        }
    }
}
