/*
 * Shows a transient message banner at the top of a screen. Construction walks up from the given
 * view to find a host container, reuses a banner already attached there or inflates a new one,
 * places it below the status bar, and applies its colours and text. show or showWithAnimate make
 * the banner visible with a 500 ms slide-down or fade-in, and at the same moment schedule its exit
 * for duration + 500 ms later. The exit plays a 500 ms slide-up or fade-out, then a second
 * coroutine sets the banner GONE after another 500 ms. Both pending jobs live in the companion
 * object, so every instance shares them.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutTopSnackBarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class TopSnackBar private constructor(
    val view: View,
    val text: CharSequence = "",
    @StringRes
    val stringResId: Int = 0,
    val duration: Long,
    @ColorRes
    bgColor: Int = R.color.color_gps_green_color,
    @ColorRes
    tvColor: Int = R.color.white
) {
    /**
     * The factory overloads are the only way to construct the bar, since the constructor is
     * private. Each overload leaves the text or resource id it does not take at its empty default,
     * so init only applies what was given.
     */
    companion object {
        @JvmStatic
        val LENGTH_SHORT: Long = 1500
        @JvmStatic
        val LENGTH_LONG: Long = 2000

        /**
         * These jobs are held statically, so showing any instance cancels the pending exit and
         * hide of whichever banner set them last.
         */
        private var jobAnimate: Job? = null
        private var jobVisibility: Job? = null

        fun makeText(
            view: View, text: CharSequence, duration: Long
        ): TopSnackBar {
            return TopSnackBar(
                view, text = text, duration = duration
            )
        }

        fun makeText(
            view: View, @StringRes stringResId: Int, duration: Long
        ): TopSnackBar {
            return TopSnackBar(
                view, stringResId = stringResId, duration = duration
            )
        }

        fun makeText(
            view: View,
            @StringRes stringResId: Int,
            duration: Long,
            @ColorRes bgColor: Int,
            @ColorRes tvColor: Int
        ): TopSnackBar {
            return TopSnackBar(
                view, stringResId = stringResId, duration = duration, bgColor = bgColor, tvColor = tvColor
            )
        }

        fun makeText(
            view: View,
            text: CharSequence,
            duration: Long,
            @ColorRes bgColor: Int,
            @ColorRes tvColor: Int
        ): TopSnackBar {
            return TopSnackBar(
                view, text = text, duration = duration, bgColor = bgColor, tvColor = tvColor
            )
        }
    }

    var parent: ViewGroup? = null
    var bindingDelegate: LayoutTopSnackBarBinding? = null

    /**
     * This holds the mode chosen by the last show or dismiss call. The exit coroutine reads it
     * when it fires, not when it is scheduled.
     */
    private var animate: Boolean = false

    init {
        // Throws when no CoordinatorLayout or FrameLayout exists anywhere on the way up from view.
        parent = findSuitableParent(view)
            ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

        // Finding R.id.tv in the parent means an earlier instance already attached a banner there.
        // Binding to that banner instead of inflating again avoids stacking a second one, so
        // repeated makeText calls update the same view.
        val existedLayoutTopSnackBarTv = parent?.findViewById<TextView>(R.id.tv)
        if (existedLayoutTopSnackBarTv != null) {
            bindingDelegate = DataBindingUtil.bind(existedLayoutTopSnackBarTv)
        } else {
            bindingDelegate = LayoutTopSnackBarBinding.inflate(LayoutInflater.from(parent?.context), parent, true)
        }

        // start --- 直接在此处处理位置
        bindingDelegate?.tv?.let { tv ->
            val layoutParams = FrameLayout.LayoutParams(tv.layoutParams)
            // The banner is centred horizontally and pushed down by the status bar height, so it
            // appears just below the system bar.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams.topMargin = tv.context.getStatusBarHeightCompat()
            tv.layoutParams = layoutParams
        }
        // end ---/ 直接在此处处理位置

        if (bgColor != 0) {
            // Resolved colours are handed to the binding's variables. A zero resource id skips the
            // call and keeps the colour the layout already shows.
            bindingDelegate?.setBgColor(bindingDelegate?.root?.context?.resources?.let { ResourcesCompat.getColor(it, bgColor, null) })
        }
        if (tvColor != 0) {
            bindingDelegate?.setTvColor(bindingDelegate?.root?.context?.resources?.let { ResourcesCompat.getColor(it, tvColor, null) })
        }

        // When both text and stringResId are set, the resource wins because it is applied second.
        // When neither is set, a reused banner keeps its existing text.
        if (text.isNotEmpty()) {
            bindingDelegate?.tv?.text = text
        }
        if (stringResId != 0) {
            bindingDelegate?.tv?.text = parent?.context?.getString(stringResId)
        }
    }

    /**
     * Returns the first CoordinatorLayout, or the first FrameLayout whose id is R.id.content.
     * Failing those, it returns the outermost plain FrameLayout met on the way, because fallback
     * is overwritten at each one, or null if there is none.
     */
    private fun findSuitableParent(view: View): ViewGroup? {
        var view: View? = view
        var fallback: ViewGroup? = null
        do {
            if (view is CoordinatorLayout) {
                return view
            } else if (view is FrameLayout) {
                if (view.id == R.id.content) {
                    return view
                } else {
                    // Else, we will keep the view as a fallback
                    fallback = view
                }
            }

            if (view != null) {
                val parent = view.parent
                // The walk stops at the view root, whose parent is not a View.
                view = if (parent is View) parent else null
            }
        } while (view != null)

        return fallback
    }

    private fun Context.getStatusBarHeightCompat(): Int {
        // Looks up the platform's status_bar_height dimension by name. If it is missing or zero,
        // the app's toolbar top margin is used instead.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelOffset(resourceId)
        } else {
            0
        }
        if (statusBarHeight <= 0) {
            statusBarHeight = resources.getDimensionPixelOffset(R.dimen.sprint_home_toolbar_margin_top)
        }
        return statusBarHeight
    }

    private fun showInternal(animate: Boolean = false) {
        this.animate = animate
        Logger.d("snackBar", "called show")
        // This is read before cancelling. If the hide job is still pending, the banner is fading
        // out but still VISIBLE, so the enter animation must be replayed.
        val exiting = jobVisibility?.isActive == true
        jobVisibility?.cancel()
        jobAnimate?.cancel()
        // The exit is scheduled before entering. With LENGTH_SHORT, for example, the exit starts
        // 1500 + 500 = 2000 ms after show, which leaves the full duration visible after the 500 ms
        // enter animation.
        dismissInternal(animate, duration + 500)
        bindingDelegate?.root?.let { root ->
            if (root.visibility != View.VISIBLE || exiting) {
                root.visibility = View.VISIBLE
                root.clearAnimation()
                // Slide mode starts the banner two of its own heights above its place, and
                // fillAfter holds the end position. Fade mode starts from the current alpha, so an
                // interrupted fade-out resumes smoothly.
                root.startAnimation(
                    if (this.animate)
                        TranslateAnimation(
                            Animation.RELATIVE_TO_SELF,
                            0f,
                            Animation.RELATIVE_TO_SELF,
                            0f,
                            Animation.RELATIVE_TO_SELF,
                            -2f,
                            Animation.RELATIVE_TO_SELF,
                            0f
                        ).apply {
                            this.duration = 500
                            fillAfter = true
                        }
                    else
                        AlphaAnimation(
                            root.alpha,
                            1f
                        ).apply {
                            this.duration = 500
                        }
                )
            }
        }
    }

    private fun dismissInternal(animate: Boolean = false, delay: Long = 0) {
        this.animate = animate
        suspendAnimateOut(delay)
        Logger.d("snackBar", "called dismissInternal")
    }

    private fun suspendAnimateOut(delay: Long) {
        // The delay waits off the main thread. The isActive check after switching to Main skips
        // the animation if a later show cancelled the job during the switch.
        jobAnimate = GlobalScope.launch {
            delay(delay)
            withContext(Dispatchers.Main) {
                if (isActive) {
                    bindingDelegate?.root?.let { root ->
                        root.clearAnimation()
                        // The slide-out moves 2.5 heights up, further than the slide-in start. The
                        // fade-out has no fillAfter, so the GONE set 500 ms later is what keeps
                        // the banner hidden.
                        root.startAnimation(
                            if (animate)
                                TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF,
                                    0f,
                                    Animation.RELATIVE_TO_SELF,
                                    0f,
                                    Animation.RELATIVE_TO_SELF,
                                    0f,
                                    Animation.RELATIVE_TO_SELF,
                                    -2.5f
                                ).apply {
                                    this.duration = 500
                                    fillAfter = true
                                }
                            else
                                AlphaAnimation(
                                    root.alpha,
                                    0f
                                ).apply {
                                    this.duration = 500
                                }
                        )
                        // The hide is chained here so it waits for the 500 ms exit animation.
                        // showInternal checks this job to detect that the banner is mid-exit.
                        suspendVisibilityGone()
                    }
                }
            }
        }
    }

    private fun suspendVisibilityGone() {
        jobVisibility = GlobalScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                if (isActive) {
                    bindingDelegate?.root?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Starts the fade-out exit right away instead of waiting for the show timer.
     */
    fun dismiss() {
        dismissInternal()
    }

    fun dismissWithAnimate() {
        dismissInternal(true)
    }

    /**
     * Returns this so the call can be chained directly after makeText.
     */
    fun show(): TopSnackBar {
        showInternal()
        return this
    }

    fun showWithAnimate(): TopSnackBar {
        showInternal(true)
        return this
    }
}
