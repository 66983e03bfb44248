/*
 * Shows one kind of route book list (popular, liked, created by me, nearby or recommended), chosen
 * by a string extra read in initView, and pages through it with the view model. getData and its
 * sized overload call the view model fetch that matches the type, with an offset taken from how
 * many items are already held. Results come back through the one LiveData observed for that type,
 * and notifyDataSet appends them to routeBooklist, which backs the adapter. Load-more,
 * pull-to-refresh and onResume all drive getData. The nearby type first needs a location, found
 * through a permission check, a short location update request and the last known location as
 * fallback.
 */
package co.qualano.sprint.ui.routebooks.collection

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityRoutebookCollectionBinding
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.routebooks.detail.RouteBookDetailActivity
import co.qualano.sprint.ui.tool.permission.LocationPermissionDialog
import co.qualano.sprint.ui.tool.permission.PermissionConstants
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.view.IPermissionInspector
import co.qualano.sprint.viewmodel.routebook.RouteBookViewModel
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import co.qualano.sprint.widget.CustomLoadMoreView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RouteBookCollectionActivity(private val layoutId: Int = R.layout.activity_routebook_collection) :
    BaseDBActivity<ActivityRoutebookCollectionBinding>() {

    /**
     * Returns the constructor's layoutId, which defaults to the collection layout.
     */
    override fun getLayoutId(): Int = layoutId

    /**
     * Extra key and the accepted type values. initView requires the key to be present, and each
     * value selects one fetch and one observed LiveData.
     */
    companion object {
        const val PARAMS_INTENT_ROUTEBOOK_TYPE = "INTENT_RB_TYPE"
        const val PARAMS_TYPE_POPULAR = "PARAMS_POPULAR"
        const val PARAMS_TYPE_LIKE = "PARAMS_TYPE_LIKE"
        const val PARAMS_TYPE_RECOMMENDED = "PARAMS_RECOMMENDED"
        const val PARAMS_TYPE_BY_ME = "PARAMS_TYPE_BY_ME"
        const val PARAMS_TYPE_NEARBY = "PARAMS_TYPE_NEARBY"
    }

    /**
     * Every item shown so far, in arrival order. Its size is the next paging offset, and item
     * clicks index into it, so it must stay in step with the adapter.
     */
    private val routeBooklist = ArrayList<RouteBook>()
    private var routeBookType: String = ""
    val viewModel: RouteBookViewModel by viewModels()
    var location: Location? = null
    var permissionBottomSheetFragment: ChoiceBottomSheetFragment? = null

    /**
     * offSet is where the next page starts. limit is both the page size and the threshold
     * notifyDataSet uses to decide that the list has ended.
     */
    var offSet = 0
    var limit = 15

    /**
     * Load-more starts switched off and not automatic. When it is triggered, it requests the next
     * page through getData().
     */
    val adapter by lazy {
        CollectionVerticalAdapter().apply {
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.isAutoLoadMore = false
            loadMoreModule.isEnableLoadMore = false
            // 加载更多的入口
            loadMoreModule.setOnLoadMoreListener { getData() }
        }
    }

    /**
     * Requests the next page of limit items from an offset equal to the current count. For
     * example, after two full pages of 15 the offset is 30, so items 30 to 44 are asked for. With
     * an empty list, offSet keeps its value, which refresh and resume set to 0 first. Recommended
     * issues no request.
     */
    private fun getData() {


        if (routeBooklist.size != 0)
            offSet = routeBooklist.size

        when (routeBookType) {
            PARAMS_TYPE_POPULAR -> viewModel.fetchPopularList(limit, offSet)
            PARAMS_TYPE_RECOMMENDED -> {
            }
            PARAMS_TYPE_BY_ME -> viewModel.fetchByMeList(limit, offSet)
            PARAMS_TYPE_LIKE -> viewModel.fetchLikeList(limit, offSet)
            // Uses the location held in the field if there is one. Otherwise it goes through the
            // permission check, which may end in a request from getCurLocation.
            PARAMS_TYPE_NEARBY -> {
                if (location != null) {
                    requestNearByList(location!!)

                    return
                }
                checkPermissionAndGetLocation()
            }
        }
    }

    /**
     * Same as getData() but with a caller-chosen count. resumeRefreshData clears the list before
     * calling it, so the offset stays at 0 on that path.
     */
    private fun getData(_limit: Int) {

        if (routeBooklist.size != 0)
            offSet = routeBooklist.size - 1

        when (routeBookType) {
            PARAMS_TYPE_POPULAR -> viewModel.fetchPopularList(_limit, offSet)
            PARAMS_TYPE_RECOMMENDED -> {
            }
            PARAMS_TYPE_BY_ME -> viewModel.fetchByMeList(_limit, offSet)
            PARAMS_TYPE_LIKE -> viewModel.fetchLikeList(_limit, offSet)
            PARAMS_TYPE_NEARBY -> {
                if (location != null) {
                    requestNearByList(location!!, _limit)
                    return
                }
                checkPermissionAndGetLocation()
            }
        }
    }

    private fun requestNearByList(location: Location) {
        requestNearByList(location, limit)
    }

    /**
     * Nearby fetch at the given coordinates, starting at the current offSet.
     */
    private fun requestNearByList(location: Location,count:Int) {
        viewModel.fetchNearByList(
            location.latitude,
            location.longitude,
            count,
            offSet
        )
    }

    /**
     * Runs getCurLocation only when the check returns true. When a rationale is needed, any sheet
     * already showing is dismissed first so only one is open. The positive button hands control
     * back through the rationale callback to continue the request; the negative button just closes
     * the sheet.
     */
    private fun checkPermissionAndGetLocation() {
        if (checkAndRequestPermissionsWithRationale(
                PermissionConstants.PERMISSIONS_ROUTE_BOOK_BUILD_REQUIRED,
                object : IPermissionInspector.PermissionRationaleCallback {
                    override fun onRequestRationale(callback: IPermissionInspector.PermissionRationaleConfirmCallback?) {
                        if (permissionBottomSheetFragment != null) {
                            permissionBottomSheetFragment?.dismiss()
                        }
                        permissionBottomSheetFragment =
                            LocationPermissionDialog.show(
                                supportFragmentManager,
                                object :
                                    ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler,
                                    Serializable {
                                    override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                                        bottomSheetDialogFragment.dismiss()
                                    }

                                    override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                                        bottomSheetDialogFragment.dismiss()
                                        callback?.onRequestRationaleConfirmed()
                                    }
                                })
                    }

                    override fun onUnShowRationale() {
                    }

                })
        ) {
            getCurLocation()
        }
    }

    /**
     * Prefers the network provider when it is among the enabled ones, otherwise GPS. With both
     * location permissions granted, it listens for updates, waits one second, then requests the
     * nearby list with the fix received in that time or, failing that, the last known one, and
     * stops the updates. Without them it only tries the last known location. If no location is
     * found, no request is made.
     */
    private fun getCurLocation() {
        try {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            val providers = locationManager.getProviders(true) //获取所有可用的位置提供器
            val locationProvider = if (!providers.contains(LocationManager.NETWORK_PROVIDER)) {
                LocationManager.GPS_PROVIDER //如果是GPS
            } else {
                LocationManager.NETWORK_PROVIDER //如果是Network
            }
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                var curLocation: Location? = null
                val requestLocationListener =
                    LocationListener { location -> curLocation = location }

                // Minimum interval 3000 ms and distance 0, so any fix delivered during the wait is
                // kept by the listener.
                locationManager.requestLocationUpdates(
                    locationProvider,
                    3000,
                    0f,
                    requestLocationListener
                )
                xossCoroutineScope.launch {
                    // wait briefly for a fresh fix, then fall back to the last known location
                    delay(1000)
                    if (curLocation != null) {

                        requestNearByList(curLocation!!)
                    } else {
                        val lastKnownLocation =
                            locationManager.getLastKnownLocation(locationProvider)
                        if (lastKnownLocation != null) {
                            requestNearByList(lastKnownLocation)
                        }
                    }
                    // Removed inside the coroutine, after the wait, so the listener stays
                    // registered for about that one second.
                    locationManager.removeUpdates(requestLocationListener)
                }
            } else {

                val lastKnownLocation =
                    locationManager.getLastKnownLocation(locationProvider)
                if (lastKnownLocation != null) {
                    requestNearByList(lastKnownLocation)
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown while setting up are printed and end the attempt without a
            // request.
            e.printStackTrace()
        }
    }

    /**
     * Reads the type (the extra must be present, or the !! throws) and sets the title. It observes
     * only the LiveData for that type, so data for other types never reaches this list.
     */
    override fun initView(binding: ActivityRoutebookCollectionBinding) {
        routeBookType = intent.getStringExtra(PARAMS_INTENT_ROUTEBOOK_TYPE)!!
        setupActionBar(true)
        title = getTitleStr()

        when (routeBookType) {
            PARAMS_TYPE_POPULAR -> viewModel.popularLiveData.observe(
                this@RouteBookCollectionActivity
            ) {
                notifyDataSet(it)
            }
            PARAMS_TYPE_RECOMMENDED -> {
                viewModel.recommendedLiveData.observe(
                    this@RouteBookCollectionActivity
                ) {
                    notifyDataSet(it)
                }
            }
            PARAMS_TYPE_BY_ME -> {
                viewModel.bymeLiveData.observe(
                    this@RouteBookCollectionActivity
                ) {
                    notifyDataSet(it)
                }
            }
            PARAMS_TYPE_LIKE -> {
                viewModel.likeLiveData.observe(
                    this@RouteBookCollectionActivity
                ) {
                    notifyDataSet(it)
                }
            }
            PARAMS_TYPE_NEARBY -> {
                viewModel.nearByLiveData.observe(
                    this@RouteBookCollectionActivity
                ) {
                    notifyDataSet(it)
                }


            }
        }
        // Pull-to-refresh restarts paging from offset 0 with an empty list. The recommended list
        // has no request, so it is kept as shown.
        binding.refreshLayout.setOnRefreshListener {

            if (routeBookType == PARAMS_TYPE_RECOMMENDED) {
                binding.refreshLayout.isRefreshing = false
            } else {
                routeBooklist.clear()
                offSet = 0
                getData()
            }
        }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Clicks are ignored during a refresh because the list may just have been cleared, leaving
        // the position without a matching entry.
        adapter.setOnItemClickListener { _, _, position ->
            if (binding.refreshLayout.isRefreshing)
                return@setOnItemClickListener

            launchDetail(
                this@RouteBookCollectionActivity, routeBooklist[position].serverId
                , routeBooklist[position].modify_timestamp
            )
        }


    }

    /**
     * Any unrecognised type falls back to the literal title.
     */
    private fun getTitleStr(): String {
        return when (routeBookType) {
            PARAMS_TYPE_RECOMMENDED -> getString(R.string.st_recommended)
            PARAMS_TYPE_BY_ME -> getString(R.string.st_created_by_me)
            PARAMS_TYPE_LIKE -> getString(R.string.st_like_collection)
            PARAMS_TYPE_POPULAR -> getString(R.string.popular)
            PARAMS_TYPE_NEARBY -> getString(R.string.st_nearby)
            else -> "RouteBook"
        }
    }

    /**
     * Opens the detail screen with the item's server id and modify timestamp as long extras.
     */
    private fun launchDetail(context: Context, id: Long, modifyTime: Long) {
        val intent = Intent(context, RouteBookDetailActivity::class.java)
        intent.putExtra("EXTRA_ROUTE_ID", id)
        intent.putExtra("EXTRA_ROUTE_MODIFYTIME", modifyTime)
        context.startActivity(intent)
    }

    /**
     * Appends a page, resets the adapter to the whole list, then stops the refresh spinner. A page
     * shorter than limit, for example 9 items when 15 were asked for, marks the end of the list; a
     * full page lets load-more fire again.
     */
    private fun notifyDataSet(myDataset: List<RouteBook>) {
        routeBooklist.addAll(myDataset)
        adapter.setList(routeBooklist)
        binding?.refreshLayout?.isRefreshing = false
        if (myDataset.size < limit) {
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Reloads everything while keeping the length the user had reached. With 30 items held, it
     * clears them and asks for 31 from offset 0; with none, it asks for one page of limit. The
     * spinner is shown until notifyDataSet stops it. Recommended is left untouched.
     */
    private fun resumeRefreshData() {
        if (routeBookType == PARAMS_TYPE_RECOMMENDED)
            return
        val _limit: Int
        if (routeBooklist.isNullOrEmpty())
            _limit = limit
        else {
            _limit = routeBooklist.size + 1
            routeBooklist.clear()
            offSet = 0
        }
        getData(_limit)

        binding?.refreshLayout?.isRefreshing = true

    }

    /**
     * Runs the reload on every resume, so returning from the detail screen fetches fresh data, and
     * an empty list gets its first page.
     */
    override fun onResume() {
        super.onResume()
        resumeRefreshData()
    }

}
