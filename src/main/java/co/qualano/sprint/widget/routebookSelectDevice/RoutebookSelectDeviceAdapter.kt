/*
 * Binds each SelectDeviceData item to a data-bound list row and carries the load-more module, so
 * the hosting dialog can configure paging on it.
 */
package co.qualano.sprint.widget.routebookSelectDevice

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ItemRoutebookImportDeviceListBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class RoutebookSelectDeviceAdapter :
	BaseQuickAdapter<SelectDeviceData, BaseDataBindingHolder<ItemRoutebookImportDeviceListBinding>>(R.layout.item_routebook_import_device_list, ArrayList()), LoadMoreModule {

	override fun convert(holder: BaseDataBindingHolder<ItemRoutebookImportDeviceListBinding>, item: SelectDeviceData) {
		// dataBinding is nullable, so a holder without a binding is left unbound.
		holder.dataBinding?.data = item
	}
}
