/*
 * Swaps a start button for a drag-to-stop control as a recording starts and ends, and passes taps
 * to a ControlCallBack. Tapping start moves the view to STATE_STARTED and calls onStart. When the
 * DragStopView reports state 3, a bottom dialog opens and onPause fires. In that dialog, resume or
 * cancel resets the drag view and calls onResume, while finish returns to STATE_YET_TO_START and
 * calls onStop. setControlCallback must be called before any of these listeners exist.
 */
package co.qualano.sprint.widget.record

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import co.qualano.sprint.R
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.record.sport.DragStopView

class ControlView : FrameLayout {
    var controlDialog: AlertDialog? = null
    var startBtn: View? = null
    var mapBtn: View? = null
    var dragStopView: DragStopView? = null
    /**
     * The dialog handlers read this field when clicked, while the start and map listeners keep the
     * argument they were given.
     */
    private var controlCallBack: ControlCallBack? = null

    /**
     * Setting this runs the same transition as a tap does, so it animates only when the state
     * actually changes.
     */
    var state: ControlState
        get() = myState
        set(state) {
            setMyState(state)
        }
    private var myState: ControlState = ControlState.STATE_YET_TO_START

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_record_control, this, true)
        startBtn = layout.findViewById<View>(R.id.control_start)
        mapBtn = layout.findViewById<View>(R.id.control_map)
        dragStopView = layout.findViewById(R.id.control_drag_stop_view)
    }

    /**
     * Returns the result of setStateChangedCallback, or null when the layout has no drag view.
     */
    fun setControlCallback(controlCallBack: ControlCallBack): Unit? {
        this.controlCallBack = controlCallBack
        startBtn?.setOnClickListener {
            setMyState(ControlState.STATE_STARTED)
            controlCallBack.onStart()
        }
        mapBtn?.setOnClickListener(View.OnClickListener { controlCallBack.onMap() })
        return dragStopView?.setStateChangedCallback { currentState ->
            if (currentState == 3) {
                showControlDialog()
            }
        }
    }

    /**
     * Both branches animate for 500 ms and change visibility in a post with the same delay: the
     * incoming view slides up from one parent height below, and the outgoing one slides down by
     * one parent height. Other states are not animated.
     */
    private fun applyState(newState: ControlState) {
        when (newState) {
            ControlState.STATE_YET_TO_START ->  {
                startBtn?.let {
                    it.postDelayed({ it.visibility = View.VISIBLE }, 500)
                    // Cancels any slide still running from a quick earlier state change before the
                    // new one starts.
                    it.clearAnimation()
                    val showAnim: Animation = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f)
                    showAnim.duration = 500
                    it.startAnimation(showAnim)
                }
                dragStopView?.let {
                    it.postDelayed({
                        it.visibility = View.GONE
                        // The drag view goes back to state 0 only once it is hidden.
                        it.setState(0, false)
                    }, 500)
                    it.clearAnimation()
                    val hideAnim: Animation = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f)
                    hideAnim.duration = 500
                    it.startAnimation(hideAnim)
                }
            }
            ControlState.STATE_STARTED -> {
                startBtn?.let {
                    it.postDelayed({ it.visibility = View.GONE }, 500)
                    it.clearAnimation()
                    val hideCloseAnim: Animation =
                        TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f)
                    hideCloseAnim.duration = 500
                    it.startAnimation(hideCloseAnim)
                }
                dragStopView?.let {
                    it.postDelayed({ it.visibility = View.VISIBLE }, 500)
                    it.clearAnimation()
                    val showActionAnim: Animation =
                        TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0f)
                    showActionAnim.duration = 500
                    it.startAnimation(showActionAnim)
                }
            }
            else -> return
        }
    }

    private fun setMyState(newState: ControlState) {
        // The new value is stored even when unchanged, so repeating the current state is a no-op
        // with no animation.
        if (myState !== newState) {
            applyState(newState)
        }
        myState = newState
    }

    private fun showControlDialog() {
        // The dialog and its listeners are built once and reused on every later drag-to-stop.
        if (controlDialog == null) {
            val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_record_control_dialog, null)
            dialogView.findViewById<ImageView>(R.id.control_dialog_resume).setOnClickListener {
                dragStopView?.setState(0, true)
                controlCallBack?.onResume()
                controlDialog?.dismiss()
            }
            dialogView.findViewById<ImageView>(R.id.control_dialog_finish).setOnClickListener {
                setMyState(ControlState.STATE_YET_TO_START)
                controlCallBack?.onStop()
                controlDialog?.dismiss()
            }

            controlDialog = AlertDialog.Builder(context, R.style.AlertDialog)
                .setView(dialogView)
                .setCancelable(true)
                .setOnCancelListener {
                    dragStopView?.setState(0, true)
                    controlCallBack?.onResume()
                }
                .create()
        }
        controlDialog?.let {
            it.window?.setWindowAnimations(R.style.BottomDialog_Animation)
            it.show()
            // Gravity and the full-width layout are applied after show(), once the dialog's window
            // has been set up.
            DialogUtil.adjustDialogGravity(it, Gravity.BOTTOM)
            // onPause fires each time the dialog appears and is paired with onResume or onStop
            // when it closes.
            controlCallBack?.onPause()
            it.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }


    /**
     * Events the host receives; onPause and onResume come only from the stop dialog.
     */
    interface ControlCallBack {
        fun onStart()
        fun onStop()
        fun onMap()
        fun onPause()
        fun onResume()
    }
}
