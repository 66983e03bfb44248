/*
 * Shows the waypoints of a route book being built as swipe-to-reveal rows, with an "add waypoint"
 * footer. Each row is filled in convert from the waypoint's state, distance and selection, and the
 * row title comes from the host through getItemTitleCallback. Taps, deletes, edits and retries are
 * reported to the host as the item's current index through the callback properties. Swipe
 * open/closed state lives in viewBinderHelper, keyed by waypoint uuid, and the host can carry it
 * across recreation with saveStates and restoreStates.
 */
package co.qualano.sprint.ui.routebooks.create.adpaters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.units.MilesConverter
import app.util.NumberFormatUtil
import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutAddWaypointFooterBinding
import co.qualano.sprint.databinding.LayoutRoutebookBuildItemBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPointState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chauthai.swipereveallayout.ViewBinderHelper

class RouteBookBuildAdapter : BaseQuickAdapter<RouteBookWayPoint, BaseDataBindingHolder<LayoutRoutebookBuildItemBinding>>(R.layout.layout_routebook_build_item, arrayListOf()) {


    /**
     * Remembers which rows are swiped open, keyed by the id passed to bind, so a recycled view
     * does not inherit another row's open state.
     */
    private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper()


    var onItemClickListener: (Int) -> Unit = {}
    var getItemTitleCallback: (Int) -> String = { "" }
    var onGoEditPoint: (Int) -> Unit = {}
    var onAddNewWayPoint: () -> Unit = {}
    var onItemDelete: (Int) -> Unit = {}
    var onItemReCalculate: (Int) -> Unit = {}

    /**
     * The footer is built on first use; its click forwards to onAddNewWayPoint, and the two footer
     * setters below change this same instance.
     */
    private val footerViewBinding by lazy {
        LayoutAddWaypointFooterBinding.inflate(LayoutInflater.from(context), null, true).also {
            it.root.setOnClickListener {
                onAddNewWayPoint()
            }
        }
    }

    /**
     * One converter is shared by all rows; convert sets it to the row's distance right before
     * reading it.
     */
    val distanceUnit = MilesConverter("0.0")
    /**
     * The unit preference is read once, when the adapter is constructed, so a later change shows
     * only in a new adapter.
     */
    val unitType = AccountManager.getInstance().userProfile.measurement_pref



    override fun convert(holder: BaseDataBindingHolder<LayoutRoutebookBuildItemBinding>, item: RouteBookWayPoint) {

        // Keying by uuid ties swipe state to the waypoint itself, so it stays with that waypoint
        // when rows move.
        viewBinderHelper.bind(holder.dataBinding?.swipeRevealLayout, item.uuid.toString())

        // Recycled holders may still show the retry icon or spinner from another state, so both
        // are hidden first and only the matching state turns one back on.
        holder.dataBinding?.ivRetry?.visibility = View.GONE
        holder.dataBinding?.progress?.visibility = View.GONE
        holder.dataBinding?.wayPointIndicator?.setUpStatic(getItemPosition(item), item.visible)
        // The index is looked up when the click happens, not captured at bind time, so it stays
        // correct after items are inserted or removed without a rebind.
        holder.dataBinding?.ivEdit?.setOnClickListener {
            onGoEditPoint(getItemPosition(item))
        }
        holder.dataBinding?.llContainer?.setOnClickListener {
            onItemClickListener(getItemPosition(item))
        }

        // A distance of zero or less hides the label.
        if (item.distance > 0) {
            holder.dataBinding?.tvDistance?.visibility = View.VISIBLE
            distanceUnit.setValueAndUnit(item.distance.toString(), "m")
            holder.dataBinding?.tvDistance?.text = NumberFormatUtil.formatDistance(distanceUnit.getValue(unitType)) + " " + distanceUnit.getUnitLabel(unitType)
        } else {
            holder.dataBinding?.tvDistance?.visibility = View.GONE
        }

        when (item.state) {
            RouteBookWayPointState.TYPE_INIT_MY_LOCATION -> {
                holder.dataBinding?.tvContent?.text = getItemTitleCallback(getItemPosition(item))
            }

            RouteBookWayPointState.TYPE_INIT -> {
                holder.dataBinding?.tvContent?.text = getItemTitleCallback(getItemPosition(item))
            }

            RouteBookWayPointState.TYPE_POI_SEARCHING -> {
                holder.dataBinding?.tvContent?.text = context.getString(R.string.st_calculating)
                holder.dataBinding?.progress?.visibility = View.VISIBLE
            }

            RouteBookWayPointState.TYPE_POI_SEARCH_SUCCESS -> {
                holder.dataBinding?.tvContent?.text = getItemTitleCallback(getItemPosition(item))
            }

            RouteBookWayPointState.TYPE_POI_SEARCH_FAILED -> {
                holder.dataBinding?.tvContent?.text = context.getString(R.string.calculation_failed)
                holder.dataBinding?.ivRetry?.visibility = View.VISIBLE
                holder.dataBinding?.ivRetry?.let {
                    // Stops any shake still running from an earlier bind before starting a new
                    // one.
                    it.clearAnimation()
                    // shakes the retry icon up and down
                    val animation: Animation = TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                            0f, Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    animation.duration = 100
                    animation.duration = 100
                    // With REVERSE and three repeats the move runs four times at 100 ms each,
                    // about 400 ms: down by half the icon's own height, back, down, back, ending
                    // where it started.
                    animation.repeatCount = 3
                    animation.repeatMode = Animation.REVERSE
                    it.startAnimation(animation)
                }

                holder.dataBinding?.ivRetry?.setOnClickListener {
                    onItemReCalculate(getItemPosition(item))
                }
            }

            else -> {}
        }
        // Colour and the container's selected flag are set in both branches, so a recycled view
        // never keeps another row's highlight.
        if (item.selected) {
            holder.dataBinding?.tvContent?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.global_yellow_color, null))
        } else {
            holder.dataBinding?.tvContent?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_222, null))
        }
        holder.dataBinding?.llContainer?.isSelected = item.selected
        holder.dataBinding?.tvDelete?.setOnClickListener {
            onItemDelete(getItemPosition(item))
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The footer is added once the adapter is attached to a RecyclerView.
        addFooterView(footerViewBinding.root)
    }

    fun restoreStates(bundle: Bundle) {
        viewBinderHelper.restoreStates(bundle)
    }

    fun saveStates(bundle: Bundle) {
        viewBinderHelper.saveStates(bundle)
    }


    /**
     * Enables or disables the icon, label and clickable root together, so a disabled footer
     * ignores taps.
     */
    fun setFooterEnable(enable: Boolean) {
        footerViewBinding.apply {
            imgAdd.isEnabled = enable
            tvAction.isEnabled = enable
            root.isEnabled = enable
        }
    }

    /**
     * At the limit the add icon is hidden and the label switches to the limit message; otherwise
     * the icon and the "add waypoint" label are restored.
     */
    fun setFooterViewActionText(isReachLimit: Boolean) {

        if (isReachLimit) {
            footerViewBinding.apply {
                imgAdd.visibility = View.GONE
                tvAction.setText(R.string.st_contain_up_to_15_waypoints)
            }
        } else {
            footerViewBinding.apply {
                imgAdd.visibility = View.VISIBLE
                tvAction.setText(R.string.st_add_waypoint)
            }
        }
    }
}
