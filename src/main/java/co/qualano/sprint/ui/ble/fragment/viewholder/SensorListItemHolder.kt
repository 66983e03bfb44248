/*
 * Holds a list row's view binding, created once from the item view when the holder is constructed.
 */
package co.qualano.sprint.ui.ble.fragment.viewholder

import android.view.View

import co.qualano.sprint.databinding.LayoutSensorListItemBinding

class SensorListItemHolder constructor(
    itemView: View,
) : BaseBleSensorViewHolder<String>(itemView) {
    var binding = LayoutSensorListItemBinding.bind(itemView)
}
