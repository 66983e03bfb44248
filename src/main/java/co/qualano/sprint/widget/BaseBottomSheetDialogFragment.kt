/*
 * A base bottom sheet that builds its dialog with a transparent style once attached and hides the
 * soft keyboard on start. It also gives subclasses a height helper equal to the display height
 * minus a top offset.
 */
package co.qualano.sprint.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.NonNull
import co.qualano.sprint.R
import co.qualano.sprint.utils.DensityUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    open val behavior: BottomSheetBehavior<FrameLayout>? = null
    open fun getTopOffset(): Int = DensityUtil.dp2px(30f)
    /**
     * Example: a display 2400 px tall with a 90 px offset gives 2310. With no context, the 1920
     * fallback is returned unchanged.
     */
    open fun getHeight(): Int {
        var height = 1920
        if (context != null) {
            val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = Point()
            wm.defaultDisplay.getSize(outMetrics)
            height = outMetrics.y - getTopOffset()
        }
        return height
    }

    @NonNull
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return if (context == null) {
            super.onCreateDialog(bundle)!!
        } else BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle)
    }

    override fun onStart() {
        super.onStart()
        // A missing dialog or window throws here and is only logged, so onStart still completes.
        try {
            val window: Window = dialog!!.window!!
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
