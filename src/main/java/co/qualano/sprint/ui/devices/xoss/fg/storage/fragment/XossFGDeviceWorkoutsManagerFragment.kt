/*
 * Lists the workouts stored on a connected device and lets the user delete them or send them back
 * for re-sync. On every resume, onCreate's first coroutine sets the title, shows a loading dialog
 * and asks the scoped view model to fetch the list. A second coroutine collects the view model's
 * workout flow, fills the adapter and shows or hides the first options-menu item. When the
 * arguments ask for it, that coroutine also offers to re-sync every unsynced workout. Selection
 * lives in the adapter's checked flags, so deleteChecked and reSyncChecked act only on rows
 * checked beforehand. Re-sync hands the checked items to the host activity as its result and
 * finishes that activity.
 */
package co.qualano.sprint.ui.devices.xoss.fg.storage.fragment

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
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.fg.storage.adapters.XossFGDeviceWorkoutsManageAdapter
import co.qualano.sprint.utils.kt.xossCoroutineScope
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStructState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class XossFGDeviceWorkoutsManagerFragment :
    BaseDBFragment<FragmentXossSGDeviceWorkoutsManagerBinding>(R.layout.fragment_xoss_s_g_device_workouts_manager) {

    /**
     * Holds the menu last passed to onPrepareOptionsMenu; it is null until then, so showOptionMenu
     * and dismissOptionMenu do nothing before the menu exists.
     */
    private var menu: Menu? = null
    private val viewModel: XossFGDeviceViewModel by viewModelWithScope("SCOPE_STORAGE_MANAGE")

    lateinit var xossDeviceWorkoutsManageAdapter: XossFGDeviceWorkoutsManageAdapter

    /**
     * Chooses which menu onCreateOptionsMenu inflates: edit while false, done while true; it also
     * decides whether onPrepareOptionsMenu may hide the item.
     */
    private var isEdit = false

    init {
        // The adapter is built at construction, so it exists before initView attaches it. A long
        // press opens a popup on that row, and either action runs the same path as the bottom
        // panel.
        xossDeviceWorkoutsManageAdapter = XossFGDeviceWorkoutsManageAdapter().also { adapter ->
            adapter.setOnItemLongClickListener { baseAdapter, view, position ->
                if (position < 0 || position > baseAdapter.itemCount) return@setOnItemLongClickListener true
                val popupMenu =
                    PopupMenu(requireContext(), view, Gravity.BOTTOM)
                popupMenu.inflate(R.menu.menu_device_sync_item)
                popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                    adapter.clearChecked()
                    when (item.itemId) {
                        R.id.device_sync_delete_record -> {
                            adapter.getItem(position).checked = true
                            deleteChecked()
                        }
                        R.id.device_sync_re_sync_record -> {
                            adapter.getItem(position).checked = true
                            reSyncChecked()
                        }
                    }
                    true
                }
                popupMenu.show()
                true
            }
        }
    }

    companion object {
        /**
         * When the fragment's arguments hold true under this key, the list collector offers the
         * unsynced-workouts dialog.
         */
        const val EXTRA_PARAM_CHECK_FOR_UN_SYNCED = "12"
    }

    override fun initView(binding: FragmentXossSGDeviceWorkoutsManagerBinding) {
        // Without this the fragment's options-menu callbacks are not invoked.
        setHasOptionsMenu(true)
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.itemAnimator = DefaultItemAnimator().also { defaultItemAnimator ->
                defaultItemAnimator.supportsChangeAnimations = false
            }

            recyclerView.adapter = xossDeviceWorkoutsManageAdapter

            // The radio buttons check rows in bulk; clearCheck, called on entering edit mode,
            // reports an id that matches neither branch, so existing checks are left alone.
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

            tvReSync.setOnClickListener {
                reSyncChecked()
            }

            tvDelete.setOnClickListener {
                deleteChecked()
            }
        }
    }

    /**
     * Takes a snapshot of the checked rows and does nothing when it is empty. The start and done
     * callbacks drive the loading dialog, and the trailing block removes exactly the snapshot rows
     * from the adapter, then shows a snackbar.
     */
    private fun deleteChecked() {
        val checkedItem = xossDeviceWorkoutsManageAdapter.getCheckedItem()
        if (checkedItem.isNotEmpty()) {
            viewModel.deleteDeletableList(xossDeviceWorkoutsManageAdapter.getCheckedItem(),
                deleteStartCallBack = {
                    showLoadingDialog(R.string.dialog_deleting, true)
                },
                deleteDoneCallBack = { _, success ->
                    if (success) {
                        dismissLoadingDialogWithDoneAnimation()
                    } else {
                        dismissLoadingDialog()
                    }
                }){
                checkedItem.forEach {
                    xossDeviceWorkoutsManageAdapter.remove(it)
                }
                snack(R.string.toast_delete_successful)
            }
        }
    }

    /**
     * Acts on index 0 only, so the inflated menu must hold at least one item.
     */
    private fun dismissOptionMenu() {
        menu?.let {
            it.getItem(0).isVisible = false
            it.getItem(0).isEnabled = false
        }
    }

    /**
     * Sets each checked item's state to UnSynced in place, then returns the list to the activity
     * under "RESULT_RE_SYNC" with RESULT_OK and finishes it. Nothing happens when no row is
     * checked or no activity is attached.
     */
    private fun reSyncChecked() {
        val checkedItem = xossDeviceWorkoutsManageAdapter.getCheckedItem()
        if (checkedItem.isNotEmpty()) {
            activity?.let { activity ->
                val intent = Intent()
                checkedItem.forEach { item ->
                    item.state = WorkoutStructState.UnSynced
                }
                intent.putExtra(
                    "RESULT_RE_SYNC",
                    checkedItem
                )
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    private fun showOptionMenu() {
        menu?.let {
            it.getItem(0).isVisible = true
            it.getItem(0).isEnabled = true
        }
    }

    /**
     * The total is divided by 1000 and then by 60, using integer division, with a floor of one.
     * For example, 150000 gives 150 and then 2, while 30000 gives 30, then 0, raised to 1.
     */
    private fun showUnSyncIntroDialog(size: Int, totalLength: Long) {
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setMessage(
                getString(
                    R.string.st_sync_unsync_now,
                    size,
                    totalLength.div(1000).div(60).toInt().coerceAtLeast(1)
                )
            )
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
                // Confirm checks exactly the unsynced rows, then after 500 ms runs the re-sync
                // path, which closes the activity.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // The block restarts each time the fragment reaches RESUMED, so the title message,
            // loading dialog and fetch repeat on every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sendMessage(R.id.msg_change_title, getString(R.string.st_manage_workouts))

                showLoadingDialog(R.string.loading, true)
                viewModel.getWorkoutList {
                    if (it) {
                        dismissLoadingDialogWithDoneAnimation()
                    } else {
                        dismissLoadingDialog()
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            // Null emissions are skipped entirely, including the argument check below.
            viewModel.workoutListFlow.collect {
                if (it != null) {
                    // The list is ordered by name, descending: names "b", "c" and "a" show as c,
                    // b, a.
                    xossDeviceWorkoutsManageAdapter.setList(it.sortedByDescending {
                        it.name
                    })
                    //空列表，则隐藏选项菜单
                    if (xossDeviceWorkoutsManageAdapter.data.isEmpty()) {
                        dismissOptionMenu()
                    } else {
                        showOptionMenu()
                    }
                } else {
                    return@collect
                }

                // The dialog check runs on every non-null emission while the argument flag is
                // true, so it can appear again after each refresh.
                arguments?.let { bundle ->
                    if (bundle.getBoolean(EXTRA_PARAM_CHECK_FOR_UN_SYNCED)) {
                        val list = it.filter { it.state == WorkoutStructState.UnSynced }
                        if (list.isNotEmpty()) {
                            // Sizes are summed as a Long to pass as the dialog's total.
                            var totalSize = 0L
                            list.forEach {
                                totalSize += it.size
                            }
                            showUnSyncIntroDialog(list.size, totalSize)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // onOptionsItemSelected flips isEdit and calls invalidateOptionsMenu, which makes this
        // method swap between the edit and done menus.
        if (!isEdit) {
            inflater.inflate(R.menu.menu_edit, menu)
        } else {
            inflater.inflate(R.menu.menu_done, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_done -> {
                // Leaving edit mode hides the bottom panel and switches the adapter out of edit
                // mode.
                isEdit = false
                requireActivity().invalidateOptionsMenu()
                binding?.let { binding ->
                    binding.llBottomPannel.visibility = View.GONE
                }
                xossDeviceWorkoutsManageAdapter.isEditMode = false
                true
            }
            R.id.menu_item_edit -> {
                // Entering edit mode shows the bottom panel and clears the radio selection, so no
                // bulk choice stays highlighted.
                isEdit = true
                requireActivity().invalidateOptionsMenu()
                binding?.let { binding ->
                    binding.llBottomPannel.visibility = View.VISIBLE
                    binding.radioGroup.clearCheck()
                }
                xossDeviceWorkoutsManageAdapter.isEditMode = true
                true
            }
            else -> {}
        }
        // Every menu selection is reported as handled, whatever its id.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Stores the menu for the show/hide helpers; in view mode an empty adapter hides the edit
        // item at once, until the collector finds data and shows it again.
        this.menu = menu
        if (!isEdit) {
            val data = xossDeviceWorkoutsManageAdapter.data
            if (data.isNullOrEmpty()) {
                dismissOptionMenu()
            }
        }
    }

}
