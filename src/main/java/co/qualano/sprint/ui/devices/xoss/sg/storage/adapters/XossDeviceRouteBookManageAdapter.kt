/*
 * Lists the device's route-book entries and tracks a multi-selection by storing each row's checked
 * state on its Route object. The selection survives scrolling and rebinding because of this.
 * Setting isEditMode rebinds every row. In edit mode, a row click flips that route's flag and
 * redraws only that row. checkAll and clearChecked change every flag at once. getCheckedItem reads
 * the current selection.
 */
package co.qualano.sprint.ui.devices.xoss.sg.storage.adapters

import app.util.ToastUtil
import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutSgRoutebookManagerItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.Route

class XossDeviceRouteBookManageAdapter :
    BaseQuickAdapter<Route, BaseDataBindingHolder<LayoutSgRoutebookManagerItemBinding>>(
        R.layout.layout_sg_routebook_manager_item,
        null) {

    var isEditMode: Boolean = false
        set(value) {
            field = value
            // Rebinds every row so that each row's binding receives the new mode through convert.
            notifyDataSetChanged()
        }

    override fun convert(
        holder: BaseDataBindingHolder<LayoutSgRoutebookManagerItemBinding>,
        item: Route,
    ) {
        holder.dataBinding?.apply {
            // The qualified this is needed here. Inside apply, a bare isEditMode would refer to
            // the binding's own variable.
            isEditMode = this@XossDeviceRouteBookManageAdapter.isEditMode
            route = item
            llRoot.setOnClickListener {
                // Routes without data cannot be selected
                if (item.size == null || item.size!!.toInt() <= 0) {
                    ToastUtil.showShortResId(context, R.string.st_delete_0kb_data)
                    return@setOnClickListener
                }
                // Outside edit mode, a click on a route that has data does nothing.
                if (this@XossDeviceRouteBookManageAdapter.isEditMode) {
                    item.checked = !item.checked
                    notifyItemChanged(getItemPosition(item))
                }
            }
            // Set from the model on every bind because holders are reused. A recycled row would
            // otherwise keep the previous route's tick.
            checkbox.isChecked = item.checked
        }
    }

    /**
     * 全选
     */
    fun checkAll() {
        // This marks every route, including those with a null or non-positive size that a click
        // refuses to toggle.
        data.forEach {
            it.checked = true
        }
        notifyDataSetChanged()
    }

    fun clearChecked() {
        data.forEach {
            it.checked = false
        }
        notifyDataSetChanged()
    }

    fun getCheckedItem(): List<Route> {
        // Returns a new list in adapter order. It is empty when nothing is checked.
        return data.filter { it.checked }
    }

}
