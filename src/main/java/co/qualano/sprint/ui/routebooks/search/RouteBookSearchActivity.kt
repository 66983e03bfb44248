/*
 * Lets the user type a place name, looks up matching geographic features near the device's
 * location and hands the picked feature's coordinates back to the calling screen. Typing, the
 * search action and pull-to-refresh all go through search(), which clears the list, gets a
 * location from getCurLocation and passes the query with latitude and longitude to the view model.
 * Results come back through the view model's observed feature data, which stops the refresh
 * indicator and fills the adapter. Tapping a row puts its latitude and longitude into the result
 * intent and finishes.
 */
package co.qualano.sprint.ui.routebooks.search

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import helper.ActivityHelper
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityRouteBookSearchBinding
import co.qualano.sprint.net.model.routebook.XZFeature
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.utils.DensityUtil
import helper.ActivityHelper.hideKeyboard
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.viewmodel.routebook.RouteBookBuildViewModel
import co.qualano.sprint.widget.GeneralLineItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keys under which the picked feature's latitude and longitude go into the result intent; callers
 * read them back with the same keys.
 */
const val RESULT_PARAM_LAT = "RESULT_PARAM_LAT"
const val RESULT_PARAM_LNG = "RESULT_PARAM_LNG"
class RouteBookSearchActivity( private val layoutId: Int = R.layout.activity_route_book_search) :
    BaseDBActivity<ActivityRouteBookSearchBinding>() {


    interface ViewActionHandler {
        fun onNavBack()
        fun onSearch()

    }
    /**
     * Obtained under the scope name "SCOPE_BUILD_ROUTE_BOOK"; search requests go to it and its
     * feature data is observed in initView.
     */
    val viewModel: RouteBookBuildViewModel by viewModelWithScope("SCOPE_BUILD_ROUTE_BOOK")

    private val routeBookSearchAdapter = RouteBookSearchAdapter()

    init {
        // Set in init, so the listener is in place before initView attaches the adapter; a tap
        // hides the keyboard, returns RESULT_OK with the coordinates and closes the screen.
        routeBookSearchAdapter.setOnItemClickListener { adapter, view, position ->
            hideKeyboard(this)
            val item = adapter.getItem(position) as XZFeature
            val intent = Intent().apply {
                putExtra(RESULT_PARAM_LAT, item.geometry.getLat())
                putExtra(RESULT_PARAM_LNG, (adapter.getItem(position) as XZFeature).geometry.getLng())
            }
            setResult(Activity.RESULT_OK  , intent)
            finish()
        }
    }

    override fun initView(binding: ActivityRouteBookSearchBinding) {

        // Setting empty text also fires afterTextChanged, which hides this button; the list is
        // emptied here because no search runs for empty text.
        binding.imClear.setOnClickListener { binding.edSearch.setText("");routeBookSearchAdapter.setList(
            emptyList<XZFeature>()
        ) }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit, so each non-empty change starts its own search: typing three
            // characters sends three requests. Deleting down to empty only hides the clear button
            // and keeps the list.
            override fun afterTextChanged(s: Editable) {
               if(binding.edSearch.text.toString().isNotEmpty()){
                   binding.imClear.visibility = View.VISIBLE
                   search()
               }else{
                   binding.imClear.visibility = View.GONE
               }
            }


        })
        binding?.actionHandler = object : ViewActionHandler {
            override fun onNavBack() {
               ActivityHelper.hideKeyboard(binding.edSearch)
                finish()
            }

            override fun onSearch() {
                search()
            }
        }
        binding?.recyclerView?.adapter = routeBookSearchAdapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this.context)
        binding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        binding?.recyclerView?.addItemDecoration(
            GeneralLineItemDecoration().apply {
                decorationColor = getColor(R.color.color_eb)
                padding = DensityUtil.dp2px(12f)
            }
        )
        binding.swipeRefresh.setOnRefreshListener { search() }
        binding?.edSearch?.requestFocus()
        ActivityHelper.showKeyboard(binding.edSearch)
        // Each emission stops the refresh indicator and replaces the whole list with the returned
        // features.
        viewModel.getEvrolioGeoFeatures().observe(this) {
            binding.swipeRefresh.isRefreshing = false
            routeBookSearchAdapter.setList(it.features)
        }
    }
    /**
     * Calls back at most once, possibly later from a coroutine; if no location is found, the
     * callback is not called and no search request is sent.
     */
    private fun getCurLocation(onLocation: (location: Location) -> Unit) {
        try {
            val locationManager =
                this@RouteBookSearchActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // The network provider is used when it is enabled; otherwise GPS is chosen.
            var locationProviderName = LocationManager.NETWORK_PROVIDER
            val providers: List<String> =
                locationManager.getProviders(true) //获取所有已启用的定位服务
            if (!providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationProviderName = LocationManager.GPS_PROVIDER
            }

            if (ContextCompat.checkSelfPermission(
                    this@RouteBookSearchActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this@RouteBookSearchActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //加载本地第一个已知位置
                locationManager.getLastKnownLocation(locationProviderName)?.also {
                    onLocation(it)
                }
            } else {
                var loc : Location? = null
                //启动监听
                val locaSener = LocationListener {
                    loc = it
                }
                // Asks for updates every 3000 ms with no minimum distance; the listener only keeps
                // the latest fix in loc.
                locationManager.requestLocationUpdates(
                    locationProviderName,
                    3000,  // 毫秒
                    0f,    // 米
                    locaSener
                )
                // Waits 1000 ms for a fresh fix, falls back to the provider's last known location,
                // then stops listening.
                xossCoroutineScope.launch {
                    delay(1000)
                    loc?.also {
                        onLocation(it)
                    } ?: locationManager.getLastKnownLocation(locationProviderName)?.also {
                        onLocation(it)
                    }
                    locationManager.removeUpdates(locaSener)

                }
            }
        } catch (e: Exception) {
            // Failures from the location calls land here and stop the refresh indicator.
            e.printStackTrace()
            binding?.swipeRefresh?.isRefreshing = false
        }
    }
    override fun getLayoutId(): Int = layoutId
    /**
     * The query text is read when the location arrives, not when search is called.
     */
    fun search(){
        binding?.swipeRefresh?.isRefreshing = true
        // Old results are cleared at once; new ones appear only when evrolioGeoFeatures emits.
        routeBookSearchAdapter.setList(emptyList<XZFeature>())
        getCurLocation { location ->
            viewModel?.requestFeaturesFromAddress(
                binding?.edSearch?.text.toString(),
                location.latitude,
                location.longitude
            )
        }

    }
}
