/*
 * Adapts a list of ServerBean items for a drop-down list. The closed view uses ArrayAdapter's
 * default binding into text1. Drop-down rows are bound by hand with the region and a ping in
 * milliseconds, coloured by latency.
 */
package co.qualano.sprint.view.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import co.qualano.sprint.R
import co.qualano.sprint.net.model.ServerBean

class ServerArrayAdapter (context: Context, serverBeans: List<ServerBean>) :
    ArrayAdapter<ServerBean>(context, R.layout.layout_mine_server_item, R.id.text1, serverBeans) {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        setDropDownViewResource(R.layout.layout_mine_server_drup_down_item)
    }

    @ColorRes
    private fun getTextColorForPing(ping: Double): Int {
        // Thresholds: under 500 is green, 500 to 1499 inclusive is yellow, and anything higher is
        // red; for example 120 gives green, 800 gives yellow and 1499.5 gives red.
        return if (ping < 500) {
            R.color.color_ping_green_color
        } else if (ping >= 500 && ping <= 1499) {
           R.color.color_ping_yellow_color
        } else {
            R.color.color_ping_red_color
        }
    }

    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        // Inflate the custom layout for dropdown items
        // Or use convertView if it's not null
        val view: View = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.layout_mine_server_drup_down_item,
            parent,
            false
        )

        // Bind data to the views in the dropdown item
        val text1: TextView? = view.findViewById(R.id.text1)
        val text2: TextView? = view.findViewById(R.id.text2)


        // Both text views are rewritten on every call because a recycled convertView still holds
        // the previous row's values.
        text1?.apply {
            text = getItem(position)?.region
        }
        text2?.apply {
            text = "${getItem(position)!!.ping} ms"
            val color = ResourcesCompat.getColor(text2.resources, getTextColorForPing(getItem(position)!!.ping.toDouble()), null)
            setTextColor(color)
        }

        return view
    }

}
