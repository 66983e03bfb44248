/*
 * Shows route books in a list and, in edit mode, lets the user pick some of them. Each route's
 * chosen state is kept in its own checked flag. Taps, checkAll and clearChecked change that flag
 * and then redraw, and getCheckedItem reads it back. A route of size 0 can't be picked; tapping it
 * shows a toast in any mode.
 */
package co.qualano.sprint.ui.devices.xoss.fg.storage.adapters

import app.util.ToastUtil
import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutFgRoutebookManagerItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.RoutebookStruct

class XossFGDeviceRouteBookManageAdapter : BaseQuickAdapter<RoutebookStruct, BaseDataBindingHolder<LayoutFgRoutebookManagerItemBinding>>(
    R.layout.layout_fg_routebook_manager_item
) {
    /**
     * Redraws every row, so each binding and click handler sees the new mode.
     */
    var isEditMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<LayoutFgRoutebookManagerItemBinding>, item: RoutebookStruct) {
        holder.dataBinding?.also {
            it.isEditMode = isEditMode
            it.route = item
            it.llRoot.setOnClickListener { v ->
                if(item.size>0){
                    if (isEditMode) {
                        item.checked = !item.checked
                        // Finds the item's current position in data and redraws only that row.
                        notifyItemChanged(getItemPosition(item))
                    }
                }else{
                    // empty (0 KB) route books cannot be selected
                    ToastUtil.showShortResId(context,R.string.st_delete_0kb_data)
                }
            }
            // Set from the flag on every bind, so the change shows after each notify call.
            it.checkbox.isChecked = item.checked
        }
    }

    fun checkAll(){
        data.forEach {
            it.checked = true
        }
        notifyDataSetChanged()
    }

    fun clearChecked(){
        data.forEach {
            it.checked = false
        }
        notifyDataSetChanged()
    }

    /**
     * Keeps list order, and is empty when nothing is checked.
     */
    fun getCheckedItem():List<RoutebookStruct>{
        val list = mutableListOf<RoutebookStruct>()
        data.forEach {
            if(it.checked){
                list.add(it)
            }
        }
        return list
    }
}
