/*
 * Lists the route books stored on a device, lets the user select entries and deletes them through
 * the view model. Each time the fragment resumes, it asks the view model to reload the list, and a
 * separate collector of routeBookListFlow fills the adapter. That collector also shows or hides
 * the first options menu item depending on whether any entries exist. The edit item switches the
 * adapter into edit mode and reveals the bottom panel with select-all and delete, and done
 * reverses this. Both the panel button and the long-press popup delete whatever the adapter
 * currently has checked, through deleteChecked.
 */
package co.qualano.sprint.ui.devices.xoss.sg.storage.fragment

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
import co.qualano.sprint.databinding.FragmentXossSGDeviceRoutebookManagerBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.storage.adapters.XossDeviceRouteBookManageAdapter
import co.qualano.sprint.utils.kt.runOnMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class XossSGDeviceRouteBookManagerFragment :
    BaseDBFragment<FragmentXossSGDeviceRoutebookManagerBinding>(R.layout.fragment_xoss_s_g_device_routebook_manager) {

    /**
     * Captured in onPrepareOptionsMenu; until then the show and dismiss helpers do nothing because
     * of the null-safe calls.
     */
    private var menu: Menu? = null

    /**
     * Created at construction so the init block can attach its long-press listener before any view
     * exists.
     */
    private val xossDeviceRouteBookManageAdapter = XossDeviceRouteBookManageAdapter()

    init {
        // Long press offers deletion only for entries with a non-zero size
        xossDeviceRouteBookManageAdapter.setOnItemLongClickListener { _, view, position ->
            return@setOnItemLongClickListener if (xossDeviceRouteBookManageAdapter.getItem(
                    position
                ).size != null && xossDeviceRouteBookManageAdapter.getItem(
                    position
                ).size ?: 0 > 0
            ) {
                // The popup is anchored to the pressed row's view.
                val popupMenu = PopupMenu(requireContext(), view, Gravity.BOTTOM).apply {
                    inflate(R.menu.menu_delete)
                    setOnMenuItemClickListener {
                        // All checks are cleared first, so only the pressed entry is deleted and
                        // not entries checked earlier in edit mode; any popup item click clears
                        // them.
                        xossDeviceRouteBookManageAdapter.clearChecked()
                        if (it.itemId == R.id.delete) {
                            xossDeviceRouteBookManageAdapter.getItem(position).checked = true
                            deleteChecked()
                        }
                        return@setOnMenuItemClickListener true
                    }
                }
                popupMenu.show()
                true
            } else {
                snack(R.string.st_delete_0kb_data)
                // Both branches return true, so the long press is always consumed.
                true
            }
        }
    }

    private val xossSGDeviceViewModel: XossSGDeviceViewModel by viewModelWithScope("SCOPE_STORAGE_MANAGE")

    /**
     * Chooses which menu resource onCreateOptionsMenu inflates.
     */
    private var isEdit = false

    override fun initView(binding: FragmentXossSGDeviceRoutebookManagerBinding) {
        setHasOptionsMenu(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // Turning off change animations lets row updates such as check toggles redraw without
            // a cross-fade.
            supportsChangeAnimations = false
        }
        binding.recyclerView.adapter = xossDeviceRouteBookManageAdapter

        // Only select-all acts; clearing the selection (as edit mode does) leaves existing checks
        // untouched.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_all -> {
                    xossDeviceRouteBookManageAdapter.checkAll()
                }
                else ->
                    Unit
            }
        }

        binding.tvDelete.setOnClickListener {
            deleteChecked()
        }
    }

    /**
     * Index 0 is the single edit or done item; hiding and disabling it keeps it from being chosen
     * while the list is empty.
     */
    private fun dismissOptionMenu() {
        menu?.getItem(0)?.isVisible = false
        menu?.getItem(0)?.isEnabled = false
    }

    private fun showOptionMenu() {
        menu?.getItem(0)?.isVisible = true
        menu?.getItem(0)?.isEnabled = true
    }


    /**
     * Three callbacks go to the view model: the first shows the deleting dialog, the second
     * dismisses it with the done animation only on success, and the third finishes the host
     * activity if one is attached.
     */
    fun deleteChecked() {
        xossSGDeviceViewModel.deleteDeletableList(xossDeviceRouteBookManageAdapter.getCheckedItem(),
            {
                showLoadingDialog(R.string.dialog_deleting, true)
            },
            {
                _, success ->
                if (success) {
                    dismissLoadingDialogWithDoneAnimation()
                } else {
                    dismissLoadingDialog()
                }
            },
            {
                activity?.let {
                    it.finish()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The list is reloaded, with the title reset and a loading dialog shown, each time the
            // fragment lifecycle reaches RESUMED. Returning from another screen therefore refreshes
            // it.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sendMessage(R.id.msg_change_title, getString(R.string.st_manage_routebooks))
                showLoadingDialog(R.string.loading, true)
                xossSGDeviceViewModel.getRouteBookList {
                        success ->
                    // The list arrives off the main thread.
                    runOnMainThread {
                        if (success) {
                            dismissLoadingDialogWithDoneAnimation()
                        } else {
                            dismissLoadingDialog()
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            // Collection pauses while the fragment is not resumed. A null emission or null routes
            // leaves the old adapter data in place but still re-evaluates the menu item.
            xossSGDeviceViewModel.routeBookListFlow.collect {
                withContext(Dispatchers.Main) {
                    it?.let {
                        val data = it.routes
                        data?.let {
                            xossDeviceRouteBookManageAdapter.setList(data)
                        }
                    }
                    val currentData = xossDeviceRouteBookManageAdapter.data
                    if (currentData.isNotEmpty()) {
                        showOptionMenu()
                    } else {
                        dismissOptionMenu()
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // invalidateOptionsMenu in onOptionsItemSelected leads back here, swapping between the
        // edit and done menus.
        inflater.inflate(if (!isEdit) R.menu.menu_edit else R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_edit -> {
                isEdit = true
                requireActivity().invalidateOptionsMenu()
                binding?.llBottomPannel?.visibility = View.VISIBLE
                // A RadioGroup fires its listener only on change, so clearing it lets select-all
                // be tapped again in each edit session.
                binding?.radioGroup?.clearCheck()
                xossDeviceRouteBookManageAdapter.isEditMode = true
            }
            R.id.menu_item_done -> {
                isEdit = false
                requireActivity().invalidateOptionsMenu()
                binding?.llBottomPannel?.visibility = View.GONE
                xossDeviceRouteBookManageAdapter.isEditMode = false
            }
            else ->
                Unit
        }
        // True is returned for every item, including ones not handled here.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Stored so the flow collector can toggle the item later. In edit mode the item is never
        // hidden here, which keeps done reachable even when the list is empty.
        this.menu = menu
        if (!isEdit) {
            if (xossDeviceRouteBookManageAdapter.data.isEmpty()) {
                dismissOptionMenu()
            }
        }
    }
}
