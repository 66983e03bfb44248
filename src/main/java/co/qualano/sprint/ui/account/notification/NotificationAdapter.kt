/*
 * Binds each Notification into the item layout through data binding, and through LoadMoreModule
 * supplies the load-more footer that the activity configures. Registering fl_notification as a
 * child click view routes taps on it to the activity's item child click listener.
 */
package co.qualano.sprint.ui.account.notification

import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutNotificationItemBinding
import co.qualano.sprint.storage.room.entity.Notification
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class NotificationAdapter : BaseQuickAdapter<Notification, BaseDataBindingHolder<LayoutNotificationItemBinding>>(R.layout.layout_notification_item), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.fl_notification)
    }
    override fun convert(holder: BaseDataBindingHolder<LayoutNotificationItemBinding>, item: Notification) {
        holder.dataBinding?.let {
            it.notification = item
        }
    }
}
