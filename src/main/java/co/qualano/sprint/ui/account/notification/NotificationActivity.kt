/*
 * Shows the signed-in user's notifications as a paged list backed by MessageViewModel.
 * requestNotification asks the view model for a page, and the notificationPageLiveData observer
 * either replaces the list (first page) or appends to it. The page counter is shared:
 * pull-to-refresh resets it and the load-more listener continues from it. Tapping an item marks it
 * read and opens a target chosen by its type, and the menu can mark every loaded notification read
 * after a confirmation.
 */
package co.qualano.sprint.ui.account.notification

import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityNotificationBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.scheme.DeepLinkPathConstants
import co.qualano.sprint.storage.room.entity.NotificationTargetType
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.web.WebViewUI
import co.qualano.sprint.utils.DensityUtil
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.viewmodel.ContextAction
import co.qualano.sprint.viewmodel.messages.MessageViewModel
import co.qualano.sprint.widget.CustomLoadMoreView
import co.qualano.sprint.widget.GeneralLineItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch

/**
 * getLayoutId returns layoutId, so the default layout is used unless another id is passed in.
 */
class NotificationActivity(@LayoutRes private val  layoutId: Int = R.layout.activity_notification): BaseDBActivity<ActivityNotificationBinding>() {

    val viewModel:MessageViewModel by viewModels()

    private val notificationAdapter = NotificationAdapter().apply {
        lifecycleScope.launch {
        }
        // Load more fires only when the user taps the footer, because auto load is off and it
        // stays disabled while the first page does not fill the screen.
        loadMoreModule.apply {
            loadMoreView = CustomLoadMoreView()
            isEnableLoadMoreIfNotFullPage = false
            isAutoLoadMore = false
            setOnLoadMoreListener {
                loadMoreModule.isEnableLoadMore = true
                requestNotification()
            }
        }
        // Only taps on views registered with addChildClickViewIds in NotificationAdapter arrive
        // here. An unread item is marked read before navigating, and readNotificationLiveData
        // later redraws that row.
        setOnItemChildClickListener { adapter, view, position ->

            val item = getItem(position)
            if (!item.is_read){
                viewModel.readNotification(position,item)
            }

            // Types not listed below are only marked read and open nothing.
            when(item.target_type){
                NotificationTargetType.WORKOUT.targetType -> {
                    ARouter.getInstance().build(DeepLinkPathConstants.getDeepLinkURI("/workout","wid",item.target)).navigation()
                }

                // routes are opened through the workout deep link with a route id
                NotificationTargetType.ROUTE.targetType ->{
                    ARouter.getInstance().build(DeepLinkPathConstants.getDeepLinkURI("/workout","rid",item.target)).navigation()
                }

                NotificationTargetType.POST.targetType,NotificationTargetType.ANNOUNCEMENT.targetType -> {
                   WebViewUI.start(this@NotificationActivity.context, "", item.link)
                }

                NotificationTargetType.ADVERTISE.targetType ->{
                    // A non-empty dynamic link is routed in-app first, then the ad's web link,
                    // then the notification's own link. Without extraInfoTypeAdvertise nothing
                    // opens.
                    item.extraInfoTypeAdvertise?.let {
                        when{
                            !it.link?.dynamic.isNullOrEmpty() -> {
                                ARouter.getInstance().build(Uri.parse(it.link!!.dynamic)).navigation()
                            }
                            !it.link?.web.isNullOrEmpty() -> {
                                WebViewUI.start(this@NotificationActivity.context, "", it.link!!.web)
                            }

                            !item.link.isNullOrEmpty() -> {
                                WebViewUI.start(this@NotificationActivity.context, "", item.link)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Index of the next page to request; requestNotification sends it and then increments it.
     */
    var page: Int = 0
    var pageSize: Int = 20

    override fun initView(binding: ActivityNotificationBinding) {
        setupActionBar(true)
        setTitle(R.string.notification)
        viewModel.actionLiveData.observe(this, Observer {
            ContextAction.handle(it.action,object :ContextAction.ActionHandler{
                override fun onFinish(message: String) {
                    finish()
                }

                override fun onHideLoading(message: String) {
                    dismissLoadingDialog()
                }

                override fun onReFresh(message: String) {
                    binding?.refreshLayout?.isRefreshing = true
                }

                override fun onShowLoading(message: String) {
                    showLoadingDialog(R.string.dialog_loading, true)
                }
            })

        })

        // hasData starts false and is only set from the result of the first page.
        binding.hasData = false

        // Restarting at page 0 makes the observer clear the list before adding the new results.
        binding.refreshLayout.setOnRefreshListener {
            page = 0
            requestNotification()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = notificationAdapter
            addItemDecoration(GeneralLineItemDecoration().apply {
                decorationHeight = DensityUtil.dp2px(0.5f)
                decorationColor = (ResourcesCompat.getColor(resources,R.color.color_eb,null))
            })
        }

        // The first element is compared with 0 to detect the first page. Example with pageSize 20:
        // a page of 20 items leaves load more available, while 7 items calls loadMoreEnd so no
        // further page is offered.
        viewModel.notificationPageLiveData.observe(this) {
            binding?.refreshLayout?.isRefreshing = false
            if (it.first == 0){
                binding?.hasData = !it.second.isNullOrEmpty()
                notificationAdapter.data.clear()
                notificationAdapter.notifyDataSetChanged()
            }
            when{
                it.second.size<pageSize ->{
                    notificationAdapter.loadMoreModule.loadMoreEnd()
                }

                else -> {
                    notificationAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            notificationAdapter.addData(it.second)
        }

        // The pair holds the position passed to readNotification and a success flag; only success
        // redraws that row.
        viewModel.readNotificationLiveData.observe(this){
            if (it.second){
                notificationAdapter.notifyItemChanged(it.first)
            }
        }

        // Marks every loaded item read in place and redraws them all.
        viewModel.readAllNotificationLiveData.observe(this){
            notificationAdapter.setList(notificationAdapter.data.map {notifacation ->
                notifacation.is_read = true
                notifacation
            })
            notificationAdapter.notifyDataSetChanged()
        }


        requestNotification()
    }

    /**
     * Asks for confirmation before marking all read; nothing is sent when there is no user id.
     */
    private fun readAllMsg(){
        DialogUtil.adjustDialogGravityCenter(AlertDialog.Builder(context)
            .setTitle(R.string.st_read_all_notification)
            .setPositiveButton(R.string.confirm){_,_ ->
                AccountManager.getInstance().userId?.let {
                    viewModel.readAllNotification(it)
                }
            }
            .setNegativeButton(R.string.cancel,null)
            .show())
    }

    /**
     * With no user id nothing is queried and page stays unchanged. Example: after a refresh page 0
     * is requested and page becomes 1, so the next load more asks for page 1.
     */
    private fun requestNotification(){
        if (page == 0){
            binding?.refreshLayout?.isRefreshing = false
        }
        AccountManager.getInstance().userId?.let {
            viewModel.queryNotification(it,page,pageSize)
            page++
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_notification,menu)
        return true
    }

    /**
     * The read-all item opens the confirmation dialog, and the superclass result is still
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.notification_read_all ->{
                readAllMsg()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
