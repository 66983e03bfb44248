/*
 * A LinearLayout that intercepts every touch event, so its children never receive touches and only
 * the layout's own touch handling runs.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class NoItemClickLinearLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true
}
