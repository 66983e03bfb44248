/*
 * Lists workouts stored on a heart rate sensor and lets the user delete them or send them back for
 * re-sync. View-model flows and live data fill the adapter and keep it updated. Items are marked
 * as checked through a long-press popup or through edit mode with its radio buttons, then
 * deleteChecked or reSyncChecked act on the adapter's checked items. isEdit decides which options
 * menu is inflated, and the menu is cached in onPrepareOptionsMenu so showOptionMenu and
 * dismissOptionMenu can toggle its first item. Re-sync ends the host activity with RESULT_OK and
 * carries the chosen workouts in the result.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentXossSGDeviceWorkoutsManagerBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.adapter.XossHRX2ProWorkoutsManageAdapter
import co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel.XossHeartrateX2ProViewModel
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import co.qualano.sprint.utils.kt.runOnMainThreadDelay
import co.qualano.sprint.utils.kt.xossCoroutineScope
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStructState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class XossHRX2ProWorkoutsManagerFragment :
    BaseDBFragment<FragmentXossSGDeviceWorkoutsManagerBinding>(
        R.layout.fragment_xoss_s_g_device_workouts_manager
    ) {

    /**
     * Scoped with the same string that reSyncChecked uses as the result extra key.
     */
    internal val viewModel by viewModelWithScope<XossHeartrateX2ProViewModel>("SCOPE_STORAGE_MANAGE")

    var xossDeviceWorkoutsManageAdapter = XossHRX2ProWorkoutsManageAdapter().apply {
        // A long press on an item whose state is Syncing shows no popup. The lambda still returns
        // true, so the long press is consumed either way.
        setOnItemLongClickListener { _, view, position ->
            if (data[position].state != WorkoutStructState.Syncing) {
                PopupMenu(
                    requireContext(),
                    view,
                    Gravity.BOTTOM
                ).also {
                    it.inflate(R.menu.menu_device_sync_item)
                    it.setOnMenuItemClickListener {
                        // Clears earlier checks so the popup action covers only the pressed row,
                        // not rows checked in edit mode.
                        clearChecked()
                        when (it.itemId) {
                            R.id.device_sync_delete_record -> {
                                getItem(position).checked = true
                                deleteChecked()
                            }
                            R.id.device_sync_re_sync_record -> {
                                getItem(position).checked = true
                                reSyncChecked()
                            }
                            else -> {}
                        }
                        return@setOnMenuItemClickListener true
                    }
                }.show()
            }
            true
        }
    }
    /**
     * Read by onCreateOptionsMenu, so each change must be followed by invalidateOptionsMenu to
     * swap between menu_edit and menu_done.
     */
    private var isEdit = false
    private var menu: Menu? = null

    /**
     * Holds the latest value from deviceUIStateStateFlow.
     */
    var deviceState = XossDeviceConstants.DeviceUIState.CONNECTED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Runs again every time the fragment reaches RESUMED: it resets the title, shows
            // loading and requests the list after 300 ms. The boolean passed back chooses between
            // the done animation and a plain dismissal.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {

                sendMessage(R.id.msg_change_title, getString(R.string.st_manage_workouts))
                showLoadingDialog(R.string.loading, true)
                runOnMainThreadDelay(300) {
                    viewModel.getWorkoutListWithState(false, {
                        if (it) dismissLoadingDialogWithDoneAnimation()
                        else dismissLoadingDialog()
                    }, XossDeviceConstants.DeviceUIState.SYNCING)
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            // A null emission changes nothing. Otherwise the adapter is replaced by the list
            // sorted by name in descending order, so names a, c, b show as c, b, a.
            viewModel.x2pWorkoutListFlow.collect {

                (it?.let { list ->
                    xossDeviceWorkoutsManageAdapter.setList(list.sortedByDescending { wo -> wo.name })

                    if (xossDeviceWorkoutsManageAdapter.data.isEmpty()) {
                        dismissOptionMenu()
                    } else {
                        showOptionMenu()
                    }

                    // Only when the argument flag is true. Then every emission that contains
                    // un-synced workouts opens the dialog. For example, two un-synced items of
                    // size 60000 and 90000 pass count 2 and size 150000.
                    if (arguments?.getBoolean(EXTRA_PARAM_CHECK_FOR_UN_SYNCED) == true) {
                        val unSyncedWorkouts = list.filter { wo ->
                            wo.state == WorkoutStructState.UnSynced
                        }

                        if (unSyncedWorkouts.isNotEmpty()) {
                            // 弹窗提示去同步
                            showUnSyncIntroDialog(
                                unSyncedWorkouts.size,
                                unSyncedWorkouts.map { wo ->
                                    wo.size
                                }.sum()
                            )
                        }
                    }
                })
            }
        }

        // pair.first is the workout and pair.second tells whether it is being synced. The adapter
        // keeps a single syncItem, so a new workout replaces the previous one.
        viewModel.syncWorkoutStateLiveData.observe(this, { pair ->
            val workout = pair.first
            if (pair.second) { // 正在同步
                xossDeviceWorkoutsManageAdapter.syncItem = workout
            } else { // 不同步了
                xossDeviceWorkoutsManageAdapter.syncItem = null
            }

            // indexOf relies on WorkoutStruct equality. A workout missing from the list gives -1,
            // and no row is refreshed.
            val pos = xossDeviceWorkoutsManageAdapter.data.indexOf(workout)
            if (pos >= 0) {
                xossDeviceWorkoutsManageAdapter.notifyItemChanged(pos)
            }
        })

        lifecycleScope.launchWhenResumed {
            viewModel.progressStateFlow.collect {
                // toInt drops any fractional part, so 42.7 becomes 42.
                xossDeviceWorkoutsManageAdapter.setProgress(it.toFloat().toInt())
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.deviceUIStateStateFlow.collect {
                deviceState = it

                // The whole list is redrawn only when the device becomes CONNECTED and rows exist.
                if (it == XossDeviceConstants.DeviceUIState.CONNECTED) {
                    val data = xossDeviceWorkoutsManageAdapter.data
                    if (data.isNotEmpty()) {
                        xossDeviceWorkoutsManageAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun initView(binding: FragmentXossSGDeviceWorkoutsManagerBinding) {
        setHasOptionsMenu(true)

        with(binding) {

            recyclerView.layoutManager = LinearLayoutManager(context)
            // With change animations off, the frequent notifyItemChanged calls for progress
            // updates redraw in place instead of cross-fading.
            recyclerView.itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
            recyclerView.adapter = xossDeviceWorkoutsManageAdapter

            // clearCheck in openEdit fires this listener with -1, which matches neither branch, so
            // checks are left alone.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.radio_all -> {
                        xossDeviceWorkoutsManageAdapter.checkAll()
                    }
                    R.id.radio_synced -> {
                        xossDeviceWorkoutsManageAdapter.checkSynced()
                    }
                }
            }

            // When something is checked, reSyncChecked finishes the activity. closeEdit runs
            // afterwards in either case.
            tvReSync.setOnClickListener {
                reSyncChecked()
                closeEdit()
            }
            tvDelete.setOnClickListener {
                deleteChecked()
                closeEdit()
            }
        }
    }

    /**
     * Does nothing when no item is checked. The view model receives three callbacks: one shows the
     * deleting dialog, one dismisses it based on success, and one removes each deleted item from
     * the adapter and shows a snackbar.
     */
    private fun deleteChecked() {
        val deletableList = xossDeviceWorkoutsManageAdapter.getCheckedItem()

        if (deletableList.isNotEmpty()) {
            viewModel.deleteDeletableList(
                xossDeviceWorkoutsManageAdapter.getCheckedItem(), {
                    showLoadingDialog(R.string.dialog_deleting, true)
                }, { _, success ->
                    if (success) dismissLoadingDialogWithDoneAnimation()
                    else dismissLoadingDialog()
                }, {
                    deletableList.forEach {
                        xossDeviceWorkoutsManageAdapter.remove(it)
                    }
                    snack(R.string.toast_delete_successful)
                }
            )
        }
    }

    /**
     * Invalidating the menu makes onCreateOptionsMenu inflate menu_done. The radio group is
     * cleared so no earlier bulk selection is shown as active.
     */
    private fun openEdit() {
        isEdit = true
        requireActivity().invalidateOptionsMenu()

        binding?.apply {
            llBottomPannel.visibility = View.VISIBLE
            radioGroup.clearCheck()
        }

        xossDeviceWorkoutsManageAdapter.isEditMode = true
    }

    private fun closeEdit() {
        isEdit = false
        requireActivity().invalidateOptionsMenu()

        binding?.apply {
            llBottomPannel.visibility = View.GONE
        }

        xossDeviceWorkoutsManageAdapter.isEditMode = false
    }

    /**
     * The inflated resource follows isEdit at the moment the menu is rebuilt.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(
            if (!isEdit) {
                R.menu.menu_edit
            } else {
                R.menu.menu_done
            },
            menu
        )
    }

    /**
     * Every item is reported as handled, including ids this method does not know.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_edit -> {
                openEdit()
            }
            R.id.menu_item_done -> {
                closeEdit()
            }
            else -> {}
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The cached menu is what showOptionMenu and dismissOptionMenu act on. Until this first
        // runs, both calls do nothing.
        this.menu = menu

        // Outside edit mode an empty list hides the edit item, so editing cannot start before
        // workouts arrive.
        if (!isEdit && xossDeviceWorkoutsManageAdapter.data.isNullOrEmpty()) {
            dismissOptionMenu()
        }
    }

    /**
     * Hides and disables only the first menu item.
     */
    internal fun dismissOptionMenu() {
        menu?.apply {
            getItem(0).isVisible = false
            getItem(0).isEnabled = false
        }
    }

    /**
     * Each checked workout is set to UnSynced before the list goes into the result intent. Without
     * an attached activity nothing is returned or finished.
     */
    internal fun reSyncChecked() {
        val syncList = xossDeviceWorkoutsManageAdapter.getCheckedItem()

        if (syncList.isNotEmpty()) {
            activity?.let {
                val result = Intent()
                syncList.forEach {
                    it.state = WorkoutStructState.UnSynced
                }
                result.putExtra("SCOPE_STORAGE_MANAGE", syncList)
                it.setResult(Activity.RESULT_OK, result)
                it.finish()
            }
        }
    }

    internal fun showOptionMenu() {
        menu?.apply {
            getItem(0).isVisible = true
            getItem(0).isEnabled = true
        }
    }

    /**
     * The second format argument is size divided by 1000 and then by 60 in integer steps, with a
     * minimum of 1. So 150000 gives 2, and 30000 gives 0, which is raised to 1.
     */
    internal fun showUnSyncIntroDialog(count: Int, size: Long) {
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setMessage(
                getString(
                    R.string.st_sync_unsync_now,
                    count,
                    (size / 1000 / 60).toInt().coerceAtLeast(1)
                )
            )
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
                // Checks every un-synced row, then calls reSyncChecked after 500 ms on
                // xossCoroutineScope. That call sends those rows back and finishes the activity.
                xossDeviceWorkoutsManageAdapter.checkUnSynced()
                xossCoroutineScope.launch {
                    delay(500)
                    reSyncChecked()
                }
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        /**
         * Key of the boolean argument read when each workout list arrives.
         */
        const val EXTRA_PARAM_CHECK_FOR_UN_SYNCED = "12"
    }
}
