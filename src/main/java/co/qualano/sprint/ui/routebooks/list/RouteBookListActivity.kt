/*
 * Shows the route book home screen: five horizontal carousels (created by me, liked, nearby,
 * recommended, popular), each filled by its own LiveData on RouteBookViewModel and hidden while
 * its list is empty. Pull-to-refresh and every onResume call refreshData. That fetches the by-me,
 * like and popular lists and then either requests the nearby list with the location field or runs
 * the permission flow, which ends in getCurLocation. Every LiveData emission stops the refresh
 * spinner. A floating menu either starts the build screen (or offers to resume a draft found by
 * queryDraftRouteBook) or picks a file and imports it as GPX after a name check. Taps open the
 * detail or collection screens.
 */
package co.qualano.sprint.ui.routebooks.list

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Outline
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.provider.OpenableColumns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityRouteBookListBinding
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.routebooks.collection.CollectionHorizontalAdapter
import co.qualano.sprint.ui.routebooks.collection.RouteBookCollectionActivity
import co.qualano.sprint.ui.routebooks.create.RouteBookBuildActivity
import co.qualano.sprint.ui.routebooks.detail.RouteBookDetailActivity
import co.qualano.sprint.ui.routebooks.thirdpart.gpx.GPXImportActivity
import co.qualano.sprint.ui.tool.permission.LocationPermissionDialog
import co.qualano.sprint.ui.tool.permission.PermissionConstants
import co.qualano.sprint.utils.kt.runOnMainThread
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.view.IPermissionInspector
import co.qualano.sprint.viewmodel.routebook.RouteBookViewModel
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import co.qualano.sprint.widget.TipsBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RouteBookListActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.activity_route_book_list) : BaseDBActivity<ActivityRouteBookListBinding>() {

  /**
   * Read by refreshData: when non-null the nearby list is requested with it directly, otherwise
   * refreshData goes through checkPermissionAndGetLocation.
   */
  private var location: Location? = null

  val viewModel: RouteBookViewModel by viewModels()

  /**
   * Holds the rationale sheet last shown, so a new rationale request dismisses the previous sheet
   * before showing another.
   */
  var permissionBottomSheetFragment: ChoiceBottomSheetFragment? = null

  /**
   * Each adapter is bound to one RecyclerView in initView and refilled by the matching LiveData
   * observer; lazy creation means they exist by the time initView binds them.
   */
  internal val byMeAdapter by lazy { CollectionHorizontalAdapter() }
  internal val likeAdapter by lazy { CollectionHorizontalAdapter() }
  internal val nearbyAdapter by lazy { CollectionHorizontalAdapter() }
  internal val recommendedAdapter by lazy { CollectionHorizontalAdapter() }
  internal val popularAdapter by lazy { CollectionHorizontalAdapter() }

  /**
   * Passed as the paging offset to every fetch; nothing in this class assigns it, so every request
   * asks for the first page of limit (10) items.
   */
  var offSet = 0
    private set
  val limit = 10

  /**
   * -1 means no unfinished draft. checkDraftIfExsit sets it, and the add-new button and the
   * dialog's edit button read it.
   */
  private var draftId: Long = -1

  override fun getLayoutId(): Int {
    return layoutId
  }

  /**
   * Registered as a property initializer so it exists before the activity starts, as the result
   * API requires. A null uri (picker cancelled) does nothing. A uri whose last segment has no
   * extension, for example a document id like 1234, falls through to isGpxFile, which checks the
   * provider's display name instead, so "ride.GPX" is still accepted.
   */
  val getGpxContent = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
    uri?.let {
      val fileName = uri.lastPathSegment?.lowercase(Locale.ROOT) ?: ""
      if (fileName.endsWith(".gpx") || isGpxFile(uri)) {
        GPXImportActivity.launch(context, uri)
      } else {
        runOnUiThread {
          snack(R.string.st_only_gpx_files_allowed, false)
        }
      }
    }
  }

  override fun initView(binding: ActivityRouteBookListBinding) {
    setupActionBar(true)
    setTitle(R.string.route_book_list_title)

    // All five observers follow one pattern: a non-empty list shows the section and replaces the
    // adapter data, and an empty list only hides the section and leaves the adapter's old items in
    // place.
    viewModel.bymeLiveData.observe(this) {
      if (it.isNotEmpty()) {
        binding?.llCreateByMe?.visibility = View.VISIBLE
        byMeAdapter.setList(it)
      } else {
        binding?.llCreateByMe?.visibility = View.GONE
      }
      // Runs on every emission, so the spinner stops as soon as the first list arrives, not when
      // all of them have loaded.
      finishRefresh()
    }
    viewModel.likeLiveData.observe(this) {
      if (it.isNotEmpty()) {
        binding?.llLike?.visibility = View.VISIBLE
        likeAdapter.setList(it)
      } else {
        binding?.llLike?.visibility = View.GONE
      }
      finishRefresh()
    }
    viewModel.nearByLiveData.observe(this) {
      if (it.isNotEmpty()) {
        binding?.llNearby?.visibility = View.VISIBLE
        nearbyAdapter.setList(it)
      } else {
        binding?.llNearby?.visibility = View.GONE
      }
      finishRefresh()
    }
    viewModel.recommendedLiveData.observe(this) {
      if (it.isNotEmpty()) {
        binding?.llRecommoned?.visibility = View.VISIBLE
        recommendedAdapter.setList(it)
      } else {
        binding?.llRecommoned?.visibility = View.GONE
      }
      finishRefresh()
    }
    viewModel.popularLiveData.observe(this) {
      if (it.isNotEmpty()) {
        binding?.llPupular?.visibility = View.VISIBLE
        popularAdapter.setList(it)
      } else {
        binding?.llPupular?.visibility = View.GONE
      }
      finishRefresh()
    }

    binding.refreshLayout.setOnRefreshListener {
      refreshData()
    }

    //by me
    binding.rvByMe.adapter = byMeAdapter
    binding.rvByMe.itemAnimator = DefaultItemAnimator()
    binding.rvByMe.layoutManager = LinearLayoutManager(
      this, LinearLayoutManager.HORIZONTAL, false)

    // Taps are ignored while the refresh spinner shows and handled only when the adapter has data.
    // The position indexes adapter.data directly to get the server id and modify timestamp for the
    // detail screen.
    byMeAdapter.setOnItemClickListener { adapter, view, position ->
      if (binding.refreshLayout.isRefreshing) {
        return@setOnItemClickListener
      }
      val list = byMeAdapter.data

      if (!list.isNullOrEmpty()) {
        launchDetail(this@RouteBookListActivity, byMeAdapter.data[position].serverId, byMeAdapter.data[position].modify_timestamp)
      }
    }

    //like
    binding.rvLike.adapter = likeAdapter
    binding.rvLike.itemAnimator = DefaultItemAnimator()
    binding.rvLike.layoutManager = LinearLayoutManager(
      this, LinearLayoutManager.HORIZONTAL, false)

    likeAdapter.setOnItemClickListener { adapter, view, position ->
      if (binding.refreshLayout.isRefreshing) {
        return@setOnItemClickListener
      }
      val list = likeAdapter.data

      if (!list.isNullOrEmpty()) {
        launchDetail(this@RouteBookListActivity, likeAdapter.data[position].serverId, likeAdapter.data[position].modify_timestamp)
      }
    }

    //near by
    binding.rvNearby.adapter = nearbyAdapter
    binding.rvNearby.itemAnimator = DefaultItemAnimator()
    binding.rvNearby.layoutManager = LinearLayoutManager(
      this, LinearLayoutManager.HORIZONTAL, false)

    nearbyAdapter.setOnItemClickListener { adapter, view, position ->
      if (binding.refreshLayout.isRefreshing) {
        return@setOnItemClickListener
      }
      val list = nearbyAdapter.data

      if (!list.isNullOrEmpty()) {
        launchDetail(this@RouteBookListActivity, nearbyAdapter.data[position].serverId, nearbyAdapter.data[position].modify_timestamp)
      }
    }

    //recommond
    binding.rvRecommended.adapter = recommendedAdapter
    binding.rvRecommended.itemAnimator = DefaultItemAnimator()
    binding.rvRecommended.layoutManager = LinearLayoutManager(
      this, LinearLayoutManager.HORIZONTAL, false)

    recommendedAdapter.setOnItemClickListener { adapter, view, position ->
      if (binding.refreshLayout.isRefreshing) {
        return@setOnItemClickListener
      }
      val list = recommendedAdapter.data

      if (!list.isNullOrEmpty()) {
        launchDetail(this@RouteBookListActivity, recommendedAdapter.data[position].serverId, recommendedAdapter.data[position].modify_timestamp)
      }
    }

    //popular
    binding.rvPopular.adapter = popularAdapter
    binding.rvPopular.itemAnimator = DefaultItemAnimator()
    binding.rvPopular.layoutManager = LinearLayoutManager(
      this, LinearLayoutManager.HORIZONTAL, false)

    popularAdapter.setOnItemClickListener { adapter, view, position ->
      if (binding.refreshLayout.isRefreshing) {
        return@setOnItemClickListener
      }
      val list = popularAdapter.data

      if (!list.isNullOrEmpty()) {
        launchDetail(this@RouteBookListActivity, popularAdapter.data[position].serverId, popularAdapter.data[position].modify_timestamp)
      }
    }

    // Bound to the layout through the viewalli binding variable; each button passes a type string
    // as the INTENT_RB_TYPE extra. There is no entry for the recommended section.
    binding.setViewalli(object : ViewAllInterface {
      override fun byMeViewAll() {
        launchCollectionActivity(this@RouteBookListActivity, "PARAMS_TYPE_BY_ME")
      }

      override fun likeViewAll() {
        launchCollectionActivity(this@RouteBookListActivity, "PARAMS_TYPE_LIKE")
      }

      override fun nearByViewAll() {
        launchCollectionActivity(this@RouteBookListActivity, "PARAMS_TYPE_NEARBY")
      }

      override fun popularViewAll() {
        launchCollectionActivity(this@RouteBookListActivity, "PARAMS_POPULAR")
      }
    })

    // Circular outline for the add button
    binding.imgAdd.outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        // Uses the view's size at the time the outline is requested, so the oval matches whatever
        // size the button is laid out at.
        outline.setOval(0, 0, view.width, view.height)
      }
    }

    // The menu is closed first in both branches. With draftId at -1 the build screen opens empty,
    // otherwise the user chooses between the draft and a new route book.
    binding.menuItemAddNew.setOnClickListener {
      binding.menu.close(true)
      if (draftId == -1L) {
        RouteBookBuildActivity.launch(this@RouteBookListActivity)
      } else {
        showDraftSelectDialog()
      }
    }

    binding.menuItemImport.setOnClickListener {
      binding.menu.close(true)
      getGpxContent.launch("application/*")
    }

  }

  /**
   * Switches to the main thread before touching the alert icon and draftId. draftId is reset to -1
   * first, so when binding is null the screen also counts as having no draft.
   */
  private fun checkDraftIfExsit(draft: RouteBook?) {
    runOnMainThread {
      draftId = -1
      binding?.let { binding ->
        draft?.let {
          binding.imgAlertBuild.visibility = View.VISIBLE
          draftId = draft.id
        } ?: kotlin.run {
          binding.imgAlertBuild.visibility = View.GONE
          draftId = -1
        }
      }
    }
  }

  private fun checkPermissionAndGetLocation() {
    // Returns true only when the permissions are already granted, and only then is getCurLocation
    // called here. When a rationale is needed, the positive button confirms it so the request can
    // go ahead, and the negative button only dismisses the sheet.
    val hasPermission = checkAndRequestPermissionsWithRationale(PermissionConstants.PERMISSIONS_ROUTE_BOOK_BUILD_REQUIRED, object : IPermissionInspector.PermissionRationaleCallback {
      override fun onRequestRationale(callback: IPermissionInspector.PermissionRationaleConfirmCallback?) {
        if (permissionBottomSheetFragment != null) {
          permissionBottomSheetFragment?.dismiss()
        }
        permissionBottomSheetFragment = LocationPermissionDialog.show(supportFragmentManager,
          object : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler, Serializable {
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

    if (hasPermission) {
      getCurLocation()
    }
  }

  /**
   * Called after each list emission; binding may be null, in which case nothing happens.
   */
  internal fun finishRefresh() {
    binding?.refreshLayout?.let {
      it.isRefreshing = false
    }
  }

  /**
   * Prefers the network provider when it is among the enabled providers, otherwise GPS. Any
   * exception from the location manager is printed and swallowed, so no nearby request is made in
   * that case.
   */
  @SuppressLint("MissingPermission")
  private fun getCurLocation() {
    try {
      val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
      val providers: List<String> = locationManager.getProviders(true)
      var locationProvider =
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
          LocationManager.NETWORK_PROVIDER
        } else {
          LocationManager.GPS_PROVIDER
        }

      if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
      ) {
        // Listen for a fresh location, then fall back to the last known one after 3 seconds.
        var location: Location? = null
        // Each update overwrites the local fix, so after the delay the coroutine sees the newest
        // one.
        val locationListener = LocationListener { loc -> location = loc }
        // Asks for updates at least every 1000 ms with no minimum distance. Called from the main
        // thread, so callbacks arrive on its looper.
        locationManager.requestLocationUpdates(locationProvider, 1000L, 0f, locationListener)
        // After 3 seconds the latest fix is used, or else the provider's last known location. When
        // neither exists no request is made, and updates are removed in every case.
        xossCoroutineScope.launch {
          delay(3000L)
          location?.let {
            requestNearByList(it)
          } ?: kotlin.run {
            locationManager.getLastKnownLocation(locationProvider)?.let {
              location = it
              requestNearByList(it)
            }
          }
          locationManager.removeUpdates(locationListener)
        }
      } else {
        // Without both fine and coarse permission only the cached last known location is tried.
        locationManager.getLastKnownLocation(locationProvider)?.let {
          requestNearByList(it)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Sends the coordinates with the shared limit and offSet; results arrive through nearByLiveData.
   */
  internal fun requestNearByList(location: Location) {
    viewModel.fetchNearByList(
      location.latitude,
      location.longitude,
      limit,
      offSet
    )
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_route_book_insrction, menu)
    return true
  }

  /**
   * Every item still reaches super, so base-class handling such as the up button keeps working
   * after the instruction sheet is shown.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.route_book_instruction -> {
        onGoQuestion()
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Shows a tips bottom sheet built from two string resources, tagged "onGoQuestion" in the
   * fragment manager.
   */
  private fun onGoQuestion() {
    val bean = TipsBottomSheetFragment.TipsBean()
    bean.title = R.string.how_it_works
    bean.des = R.string.st_about_route_book_works
    TipsBottomSheetFragment.newInstance(bean).show(supportFragmentManager, "onGoQuestion")
  }

  /**
   * Fires the by-me, like and popular fetches without waiting; each observer ends the spinner on
   * its own.
   */
  private fun refreshData() {
    viewModel.fetchByMeList(limit, offSet)
    viewModel.fetchLikeList(limit, offSet)
    viewModel.fetchPopularList(limit, offSet)

    location?.let {
      requestNearByList(it)
    } ?: kotlin.run {
      checkPermissionAndGetLocation()
    }
  }

  /**
   * Implemented inline in initView and handed to the layout; each method opens the collection
   * screen for one section.
   */
  interface ViewAllInterface {
    fun byMeViewAll()
    fun likeViewAll()
    fun nearByViewAll()
    fun popularViewAll()
  }

  fun launchCollectionActivity(context: Context, type: String) {
    val intent = Intent(context, RouteBookCollectionActivity::class.java)
    intent.putExtra("INTENT_RB_TYPE", type)
    context.startActivity(intent)
  }

  /**
   * The detail screen receives the server id and last modify timestamp as the EXTRA_ROUTE_ID and
   * EXTRA_ROUTE_MODIFYTIME extras.
   */
  private fun launchDetail(context: Context, routeId: Long, modifyTime: Long) {
    val intent = Intent(context, RouteBookDetailActivity::class.java)
    intent.putExtra("EXTRA_ROUTE_ID", routeId)
    intent.putExtra("EXTRA_ROUTE_MODIFYTIME", modifyTime)
    context.startActivity(intent)
  }

  /**
   * The dialog cannot be cancelled, so the user must pick: edit reopens the builder with draftId,
   * and add-new opens it without one.
   */
  private fun showDraftSelectDialog() {
    val builder = AlertDialog.Builder(this)
    val dialog = builder.setMessage(R.string.st_you_have_a_routebook_to_finish)
      .setCancelable(false)
      .setPositiveButton(R.string.edit) { dialog, which ->
        RouteBookBuildActivity.launch(this@RouteBookListActivity, draftId)
      }
      .setNegativeButton(R.string.st_add_new_route_book) { dialog, which ->
        RouteBookBuildActivity.launch(this@RouteBookListActivity)
      }.create()
    dialog.show()
    // Called after show because the dialog's window only exists once it is shown.
    DialogUtil.adjustDialogGravityCenter(dialog)
  }

  /**
   * A refresh and the draft check run on every resume. If location is still null, refreshData
   * already calls checkPermissionAndGetLocation, so the call after it repeats the permission check
   * and location request.
   */
  override fun onResume() {
    super.onResume()
    refreshData()
    checkPermissionAndGetLocation()
    // The draft query's callback goes through checkDraftIfExsit, which moves the result to the
    // main thread.
    viewModel.queryDraftRouteBook { checkDraftIfExsit(it) }
  }

  /**
   * Reads DISPLAY_NAME from the first row the provider returns and accepts only a name ending in
   * .gpx, ignoring case. A null cursor, an empty cursor, a missing column, a null name or any
   * exception all give false. The early return inside use still closes the cursor, because use is
   * inline.
   */
  private fun isGpxFile(uri: Uri): Boolean {
    return try {
      uri.let {
        contentResolver.query(it, null, null, null, null)
      }?.use { cursor ->
        if (cursor.moveToFirst()) {
          val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
          if (nameIndex != -1) {
            val fileName = cursor.getString(nameIndex)?.lowercase()
            return fileName?.endsWith(".gpx") == true
          }
        }
        false
      } ?: false
    } catch (e: Exception) {
      false
    }
  }
}
