/*
 * Shows a device list passed in at construction and reports which device the user picks. onCreate
 * sets the layout, then initView attaches the lazy adapter, wires each row's import button and
 * loads the list. A button tap routes the item to the listener by its type and closes the dialog.
 */
package co.qualano.sprint.widget.routebookSelectDevice

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.qualano.sprint.R
import co.qualano.sprint.widget.CustomLoadMoreView

class RoutebookSelectDeviceListDialog : Dialog {

	private var deviceList: List<SelectDeviceData>? = null

	private var rvDevice: RecyclerView? = null

	val adapter: RoutebookSelectDeviceAdapter by lazy {
		RoutebookSelectDeviceAdapter().apply {
			loadMoreModule.loadMoreView = CustomLoadMoreView()
			loadMoreModule.isAutoLoadMore = false
			loadMoreModule.isEnableLoadMoreIfNotFullPage = false
			// Every load-more switch is off, so the list stays a single static page.
			loadMoreModule.isEnableLoadMore = false
			loadMoreModule.enableLoadMoreEndClick = false
		}
	}

	constructor(context: Context, listener: OnClickDeviceListener?, list: List<SelectDeviceData>?) : super(context) {
		this.listener = listener
		deviceList = list
	}

	constructor(context: Context, themeResId: Int, listener: OnClickDeviceListener?, list: List<SelectDeviceData>?) : super(context, themeResId) {
		this.listener = listener
		deviceList = list
	}

	constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?, listener: OnClickDeviceListener?, list: List<SelectDeviceData>?) : super(context, cancelable, cancelListener) {
		this.listener = listener
		deviceList = list
	}

	private fun initView() {
		rvDevice = findViewById(R.id.rv_bike_computer)
		rvDevice?.let {
			it.adapter = adapter
			it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		}
		adapter.addChildClickViewIds(R.id.btn_import)
		adapter.setOnItemChildClickListener { _, _, position ->
			deviceList?.let {
				// position indexes deviceList, the same list passed to setList; type 13 goes to
				// onSprintClick, 28 to onNaviClick, any other type to neither.
				if (it[position].deviceType == 13) {
					listener?.onSprintClick(it[position])
				} else if (it[position].deviceType == 28) {
					listener?.onNaviClick(it[position])
				}
				// Dismiss runs for every tap, even when no callback matched.
				dismiss()
			}
		}
		adapter.setList(deviceList)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.layout_routebook_select_device)
		// A transparent window background lets only the layout's own shapes show.
		window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		setCanceledOnTouchOutside(true)
		initView()
		initEvent()
	}

	override fun dismiss() {
		super.dismiss()
	}

	override fun show() {
		super.show()
	}

	/**
	 * Property initializers run before secondary constructor bodies, so this null does not
	 * overwrite the listener set there.
	 */
	private var listener: OnClickDeviceListener? = null

	fun setOnClickDeviceListener(listener: OnClickDeviceListener?) {
		this.listener = listener
	}

	private fun initEvent() {
	}

	interface OnClickDeviceListener {
		fun onSprintClick(data: SelectDeviceData)
		fun onNaviClick(data: SelectDeviceData)
	}
}
