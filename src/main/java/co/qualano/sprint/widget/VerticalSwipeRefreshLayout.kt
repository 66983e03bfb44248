/*
 * Keeps the pull-to-refresh container from taking over sideways drags. Once a gesture moves more
 * than the touch slop horizontally, interception is refused for the rest of that gesture and the
 * child view scrolls instead. Otherwise SwipeRefreshLayout's own interception decides.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 解决子View滑动与SwipeRefresh的下拉刷新冲突（滑动有角度的问题）
 */
class VerticalSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    private var declined = false// 是否禁用swipeLayout
    private var prevX // 记录的X坐标
            = 0f
    private var touchSlop // 最小触发滑动距离
            = 0

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                prevX = MotionEvent.obtain(event).x
                declined = false
            }
            MotionEvent.ACTION_MOVE -> {
                val eventX = event.x
                val xDiff = Math.abs(eventX - prevX)
                // declined latches for the whole gesture. For example, with a slop of 8 px, a 10
                // px sideways move sets it, and later moves stay declined even if they drift back.
                // Only ACTION_DOWN resets it.
                if (declined || xDiff > touchSlop) {
                    declined = true // 停止SwipeLayout的滑动
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
