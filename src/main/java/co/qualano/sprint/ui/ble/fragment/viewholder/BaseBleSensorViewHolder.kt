/*
 * Generic RecyclerView holder that can carry a tag, which stays null until it is set.
 */
package co.qualano.sprint.ui.ble.fragment.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseBleSensorViewHolder<T> constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    var tag: T? = null
}
