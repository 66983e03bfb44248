/*
 * Lists workouts read from a device and lets the user re-sync or delete the ones they pick. Each
 * time the fragment resumes it sets the title, shows a loading dialog and asks the view model for
 * the list. A collector on workoutListFlow sorts the result into the adapter and hides or shows
 * the first options item depending on whether the list is empty. The isEdit flag picks which menu
 * is inflated and is flipped by the options items. Edit mode reveals a bottom panel for bulk
 * selection, while a long press acts on one row at any time.
 */
package co.qualano.sprint.ui.devices.xoss.sg.storage.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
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
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.storage.adapters.XossDeviceWorkoutsManageAdapter
import co.qualano.sprint.utils.kt.runOnMainThread
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutState
import kotlinx.coroutines.launch

class XossSGDeviceWorkoutsManagerFragment : BaseDBFragment<FragmentXossSGDeviceWorkoutsManagerBinding>(R.layout.fragment_xoss_s_g_device_workouts_manager) {

    /**
     * Captured in onPrepareOptionsMenu, so until the first prepare it is null and
     * dismissOptionMenu or showOptionMenu do nothing.
     */
    private var menu: Menu? = null
    /**
     * Read by onCreateOptionsMenu to choose menu_edit or menu_done. onOptionsItemSelected flips it
     * and then invalidates the menu so the other one is inflated.
     */
    private var isEdit = false

    private val xossDeviceWorkoutsManageAdapter = XossDeviceWorkoutsManageAdapter()

    internal val xossSGDeviceViewModel by viewModelWithScope<XossSGDeviceViewModel>("SCOPE_STORAGE_MANAGE")

    init {
        // Registered at construction, but requireContext only runs when a long press fires, by
        // which time the fragment is attached.
        xossDeviceWorkoutsManageAdapter.setOnItemLongClickListener { _, view, position ->

            PopupMenu(requireContext(), view, Gravity.BOTTOM)
                .apply {
                    inflate(R.menu.menu_device_sync_item)
                    setOnMenuItemClickListener {

                        // Clearing first makes the action apply to the pressed row alone. If rows
                        // 1 and 3 were checked and row 5 is long-pressed for delete, only row 5 is
                        // passed to deleteChecked.
                        xossDeviceWorkoutsManageAdapter.clearChecked()
                        when (it.itemId) {
                            R.id.device_sync_re_sync_record -> {
                                xossDeviceWorkoutsManageAdapter.getItem(position).checked = true
                                reSyncChecked()
                            }
                            R.id.device_sync_delete_record -> {
                                xossDeviceWorkoutsManageAdapter.getItem(position).checked = true
                                deleteChecked()
                            }
                        }

                        true
                    }
                }
                .show()

            true
        }
    }

    override fun initView(binding: FragmentXossSGDeviceWorkoutsManagerBinding) {

        setHasOptionsMenu(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // Without change animations, rows rebound after a check-state change are redrawn in
            // place rather than cross-faded.
            supportsChangeAnimations = false
        }
        binding.recyclerView.adapter = xossDeviceWorkoutsManageAdapter

        // clearCheck, called when entering edit mode, fires this listener with -1, which matches
        // neither branch and so changes no selection.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {
                R.id.radio_all -> {
                    xossDeviceWorkoutsManageAdapter.checkAll()
                }
                R.id.radio_synced -> {
                    xossDeviceWorkoutsManageAdapter.checkSynced()
                }
            }
        }

        binding.tvReSync.setOnClickListener {
            reSyncChecked()
        }

        binding.tvDelete.setOnClickListener {

            deleteChecked()
        }
    }

    private fun deleteChecked() {
        // This snapshot is reused in the last callback to remove exactly these items from the
        // adapter.
        val deletableList = xossDeviceWorkoutsManageAdapter.getCheckedItem()

        if (deletableList.isNotEmpty()) {

            // The first callback opens the deleting dialog. The second closes it, with the done
            // animation only when success is true. The third drops each snapshot item from the
            // adapter and shows a snackbar.
            xossSGDeviceViewModel.deleteDeletableList(
                xossDeviceWorkoutsManageAdapter.getCheckedItem(),
                {
                    showLoadingDialog(R.string.dialog_deleting, true)
                },
                { _, success ->

                    if (success) {
                        dismissLoadingDialogWithDoneAnimation()
                    } else {
                        dismissLoadingDialog()
                    }
                },
                {
                    deletableList.forEach {
                        xossDeviceWorkoutsManageAdapter.remove(it)
                    }
                    snack(R.string.toast_delete_successful)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Runs each time the fragment returns to RESUMED, so the title is re-sent and the list
            // reloaded after every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sendMessage(R.id.msg_change_title, getString(R.string.st_manage_workouts))

                showLoadingDialog(R.string.loading, true)

                xossSGDeviceViewModel.getWorkoutList {
                    // The done animation plays only on success. Otherwise the dialog simply
                    // closes. The list arrives off the main thread.
                    runOnMainThread { if (it) dismissLoadingDialogWithDoneAnimation() else dismissLoadingDialog() }
                }
            }
        }

        // Collection is suspended while the fragment is not resumed. A null emission or a null
        // workoutList is skipped, leaving the adapter unchanged.
        lifecycleScope.launchWhenResumed {
            xossSGDeviceViewModel.workoutListFlow.collect {

                // Sorting by timestampInYHDHMS in descending order puts the largest value first.
                it?.workoutList?.sortedByDescending { workout ->
                    workout.timestampInYHDHMS
                }?.let {
                    xossDeviceWorkoutsManageAdapter.setList(it)

                    // The check runs on the adapter's data after setList, so an empty list hides
                    // the menu item.
                    if (xossDeviceWorkoutsManageAdapter.data.isNullOrEmpty()) {
                        dismissOptionMenu()
                    } else {
                        showOptionMenu()
                    }
                }
            }
        }
    }

    /**
     * Acts only on index 0 of whichever menu is currently inflated.
     */
    fun dismissOptionMenu() {
        menu?.apply {
            getItem(0).apply {
                isVisible = false
                isEnabled = false
            }
        }
    }

    fun showOptionMenu() {
        menu?.apply {
            getItem(0).apply {
                isVisible = true
                isEnabled = true
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(if (!isEdit) R.menu.menu_edit else R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_edit -> {
                isEdit = true

                // Invalidating makes the activity rebuild the menu, so onCreateOptionsMenu runs
                // again with the new isEdit value.
                requireActivity().invalidateOptionsMenu()

                binding?.llBottomPannel?.visibility = View.VISIBLE
                // Entering edit mode starts with neither bulk selection shown as active.
                binding?.radioGroup?.clearCheck()

                xossDeviceWorkoutsManageAdapter.isEditMode = true
            }
            R.id.menu_item_done -> {
                isEdit = false
                requireActivity().invalidateOptionsMenu()

                binding?.llBottomPannel?.visibility = View.GONE

                xossDeviceWorkoutsManageAdapter.isEditMode = false
            }
        }

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        this.menu = menu

        // The item is hidden for an empty list only outside edit mode. In edit mode it stays
        // visible, so the user can still leave edit mode.
        if (!isEdit) {
            if (xossDeviceWorkoutsManageAdapter.data.isNullOrEmpty()) {
                dismissOptionMenu()
            }
        }
    }

    /**
     * Does nothing when nothing is checked or no activity is attached. Otherwise it sets each
     * checked workout to UnSynced and returns the list under "RESULT_RE_SYNC" with RESULT_OK. It
     * then finishes the host activity.
     */
    private fun reSyncChecked() {
        val list = xossDeviceWorkoutsManageAdapter.getCheckedItem()
        if (list.isNotEmpty()) {
            activity?.apply {
                val intent = Intent()
                list.forEach {
                    it.state = WorkoutState.UnSynced
                }

                intent.putExtra("RESULT_RE_SYNC", list)

                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
