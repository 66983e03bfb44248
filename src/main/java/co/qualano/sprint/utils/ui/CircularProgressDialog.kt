/*
 * Shows a centred alert dialog holding a progress spinner, an optional message and a hidden done
 * image, all taken from one layout inflated in the constructor. The show overloads set or hide the
 * message and then display the dialog. dismissWithDoneAnimation fades the spinner, scales in the
 * done image and then closes the dialog, resetting the views so the same instance can be shown
 * again.
 */
package co.qualano.sprint.utils.ui

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import co.qualano.sprint.R

/**
 * Circular Progress dialog with message
 */
class CircularProgressDialog(
    private val context: Context,
    cancelable: Boolean,
    canceledOnTouchOutside: Boolean,
    listener: DialogInterface.OnCancelListener?,
) {
    private var messageView: TextView? = null
    private var progress: ProgressBar? = null
    private var imageDone: ImageView? = null
    private var materialDialog: AlertDialog? = null

    init {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.loading_progress_layout, null)
        messageView = view.findViewById(R.id.message_text)
        progress = view.findViewById(R.id.progress)
        imageDone = view.findViewById(R.id.img_done)
        // materialDialog is assigned here in the constructor, so the non-null assertions on it
        // later in the class hold from this point on.
        materialDialog = AlertDialog.Builder(context, R.style.AppTheme_Dialog)
            .setView(view)
            .setCancelable(cancelable)
            .setOnCancelListener(listener).create()
        DialogUtil.adjustDialogGravityCenter(materialDialog)
        materialDialog!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    fun show() {
        materialDialog?.show()
    }

    fun show(@StringRes messageResId: Int) {
        val message = context.getString(messageResId)
        show(message)
    }

    /**
     * @param message 是否展示message
     */
    fun show(message: CharSequence?) {
        // A null or empty message hides the text view entirely, so the dialog shows only the
        // spinner.
        messageView!!.text = message
        messageView!!.visibility =
            if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
        show()
    }

    fun dismiss() {
        materialDialog?.dismiss()
    }

    /**
     * Timeline in milliseconds from the call: from 0 to 300 the spinner fades from its current
     * alpha to zero. At 300 it is swapped for the done image, which scales up from its centre over
     * the next 300. At 550 (300 + 250) the dialog closes.
     */
    fun dismissWithDoneAnimation() {
        if (materialDialog != null) {
            progress?.apply {
                clearAnimation()
                val fadeAnimation =
                    AlphaAnimation(alpha, 0f)
                fadeAnimation.duration = 300
                startAnimation(fadeAnimation)
            }

            progress?.postDelayed({
                progress?.visibility = View.GONE
                imageDone?.visibility = View.VISIBLE
                imageDone?.apply {
                    clearAnimation()
                    val scaleAnimation = ScaleAnimation(
                        0f, 1f,  // 起始宽度与结束宽度
                        0f, 1f,  // 起始高度与结束高度
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    scaleAnimation.duration = 300
                    startAnimation(scaleAnimation)
                }

                imageDone?.postDelayed({
                    materialDialog!!.dismiss()
                    // Hiding the image and showing the spinner again after dismissal lets a later
                    // show start from the loading state.
                    imageDone?.visibility = View.GONE
                    progress?.visibility = View.VISIBLE
                }, 300L - 50)
            }, 300)
        }
    }
}
