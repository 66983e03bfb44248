/*
 * Maps a climb category code to its level icon drawable, falling back to the level 1 icon.
 */
package co.qualano.sprint.widget

import co.qualano.sprint.R

object ClimbUtil {

    fun getIconRes(category: String): Int {
        // Matching is exact, so "hc" gets the level 1 icon.
        return when (category) {
            "1" -> R.drawable.ic_att_level_1  // 一类
            "2" -> R.drawable.ic_att_level_2  // 二类
            "3" -> R.drawable.ic_att_level_3  // 三类
            "4" -> R.drawable.ic_att_level_4  // 四类
            "HC" -> R.drawable.ic_att_level_hc  // 超级
            else -> R.drawable.ic_att_level_1  // 默认
        }
    }
}
