package co.qualano.sprint.utils.ui

import android.app.Dialog
import android.view.Gravity

object DialogUtil {
    @JvmStatic
    @JvmOverloads
    fun adjustDialogGravity(dialog: Dialog?, gravity: Int = Gravity.CENTER) {
        // Only the window attributes are changed, so this can run right after create() and before
        // show().
        if (dialog != null && dialog.window != null) {
            val window = dialog.window
            val lp = dialog.window?.attributes
            if (lp != null) {
                lp.gravity = gravity
                // A pixel width shrinks to 90 percent of its current value; for example, 1000 px
                // becomes 900 px. Layout flags such as wrap-content are kept as they are.
                if (lp.width > 0) {
                    lp.width = (lp.width * 0.9).toInt()
                }
            }
            window!!.attributes = lp
        }
    }

    @JvmStatic
    fun adjustDialogGravityCenter(dialog: Dialog?) {
        if (dialog != null && dialog.window != null) {
            val window = dialog.window
            val lp = dialog.window?.attributes
            if (lp != null) {
                lp.gravity = Gravity.CENTER
                // This matches adjustDialogGravity with Gravity.CENTER.
                if (lp.width > 0) {
                    lp.width = (lp.width * 0.9).toInt()
                }
            }
            window!!.attributes = lp
        }
    }

}
