/*
 * Lists the route books held by the shared view model and lets the user delete them, either one at
 * a time from a long-press popup or in bulk through an edit mode with a select-all radio button
 * and a delete button. Each time the screen resumes, it reloads the list and shows a loading
 * dialog until the reload callback reports. A separate collector puts each emitted list into the
 * adapter and hides or shows the first options-menu item depending on whether the adapter is
 * empty. The menu is stored in onPrepareOptionsMenu, so show and hide calls do nothing until then.
 */
package co.qualano.sprint.ui.devices.xoss.fg.storage.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentXossFgDeviceRoutebookManagerBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.fg.storage.adapters.XossFGDeviceRouteBookManageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class XossFGDeviceRouteBookManagerFragment :
    BaseDBFragment<FragmentXossFgDeviceRoutebookManagerBinding>(R.layout.fragment_xoss_fg_device_routebook_manager) {

    private val viewModel: XossFGDeviceViewModel by viewModelWithScope("SCOPE_STORAGE_MANAGE")

    /**
     * Stays null until onPrepareOptionsMenu stores it; dismissOptionMenu and showOptionMenu check
     * for null and skip any call made before that.
     */
    private var menu: Menu? = null

    private var xossDeviceRouteBookManageAdapter =XossFGDeviceRouteBookManageAdapter().apply adapter@{
        setOnItemLongClickListener { _, v, i ->
            if (getItem(i).size > 0) {
                val popupMenu =
                    PopupMenu(requireContext(), v, Gravity.BOTTOM)
                popupMenu.apply {
                    inflate(R.menu.menu_delete)
                    setOnMenuItemClickListener { item ->
                        this@adapter.clearChecked()
                        if (item.itemId == R.id.delete) {
                            this@adapter.getItem(i).checked = true
                            deleteChecked()
                        }
                        true
                    }
                }
                popupMenu.show()
            } else {
                snack(R.string.st_delete_0kb_data)
            }
            // Returning true consumes the long press so it is not also handled as a click.
            true
        }
    }
    override fun initView(binding: FragmentXossFgDeviceRoutebookManagerBinding) {
        setHasOptionsMenu(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Disabling change animations stops the cross-fade when an item's checked state changes
        // and the row is rebound.
        binding.recyclerView.itemAnimator =(DefaultItemAnimator() as SimpleItemAnimator ).apply {
            this.supportsChangeAnimations = false
        }
        binding.recyclerView.adapter = xossDeviceRouteBookManageAdapter
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                // Only the select-all button is handled. Entering edit mode clears the group, so
                // selecting it again fires this listener.
                R.id.radio_all -> {
                    xossDeviceRouteBookManageAdapter.checkAll()
                }
            }
        }
        binding.tvDelete.setOnClickListener {
            deleteChecked()
        }
    }

    private fun dismissOptionMenu() {
        if (menu != null) {
            menu!!.getItem(0).isVisible = false
            menu!!.getItem(0).isEnabled = false
        }
    }
    private fun showOptionMenu() {
        if (menu != null) {
            menu!!.getItem(0).isVisible = true
            menu!!.getItem(0).isEnabled = true
        }
    }

    /**
     * Sends the adapter's checked items to the view model. The first callback shows the deleting
     * dialog, the second closes it with or without the done animation depending on success, and
     * the last finishes the hosting activity.
     */
    fun deleteChecked(){
        viewModel.deleteDeletableList(xossDeviceRouteBookManageAdapter.getCheckedItem(), {
            showLoadingDialog(R.string.dialog_deleting, true)
        }, { workout, success ->
            if (success) {
                dismissLoadingDialogWithDoneAnimation()
            } else {
                dismissLoadingDialog()
            }
        }, {
            activity?.finish()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Each time the fragment returns to RESUMED, the title is set again and the route book
            // list is reloaded.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sendMessage(R.id.msg_change_title, getString(R.string.st_manage_routebooks))

                showLoadingDialog(R.string.loading, true)
                viewModel.getRouteBookList { success ->
                    if (success) {
                        dismissLoadingDialogWithDoneAnimation()
                    } else {
                        dismissLoadingDialog()
                    }
                }
            }
        }

        // Collection is suspended whenever the fragment is not resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.routeBookListFlow.collect { list ->
                withContext(Dispatchers.Main) {
                    // A null emission leaves the adapter's current list unchanged.
                    list?.let { xossDeviceRouteBookManageAdapter.setList(it) }

                    // The check reads the adapter's data rather than the emission, so a null
                    // emission keeps the menu state that matches the list still shown.
                    if (xossDeviceRouteBookManageAdapter.data.isNullOrEmpty()) {
                        dismissOptionMenu()
                    } else {
                        showOptionMenu()
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // isEdit picks between the edit and done menus; invalidateOptionsMenu in
        // onOptionsItemSelected makes the framework call this again after the flag flips.
        val inflateResource = if (!isEdit) {
            R.menu.menu_edit
        } else {
            R.menu.menu_done
        }
        inflater.inflate(inflateResource, menu)
    }

    private var isEdit = false
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_edit -> {
                // Edit mode clears the radio group and switches the adapter into edit mode, then
                // shows the bottom panel.
                isEdit = true
                requireActivity().invalidateOptionsMenu()
                binding?.llBottomPannel?.isVisible = true
                binding?.radioGroup?.clearCheck()
                xossDeviceRouteBookManageAdapter.isEditMode = true
            }
            R.id.menu_item_done -> {
                isEdit = false
                requireActivity().invalidateOptionsMenu()
                binding?.llBottomPannel?.isVisible = false
                xossDeviceRouteBookManageAdapter.isEditMode = false
            }
        }

        // Every item, including unrecognised ones, is reported as handled.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        this.menu = menu
        // The item is hidden only outside edit mode, so the done item stays available to leave
        // edit mode even when the list is empty.
        if (!isEdit && xossDeviceRouteBookManageAdapter.data.isNullOrEmpty()) {
            dismissOptionMenu()
        }
    }
}
