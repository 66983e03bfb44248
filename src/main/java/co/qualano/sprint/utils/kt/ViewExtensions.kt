/*
 * Extension helpers for Android views: click debouncing through a per-view tag timestamp, one-shot
 * or repeating view-tree-observer callbacks, lazy view lookup that swallows exceptions, visibility
 * toggles, and ready-made view animations. The debounce path goes from onDebounceClickListener
 * into isFastClick, which reads and writes the triggerTime tag, so the state lives on each view.
 * Lookups go through ignore, so a failure becomes null plus a printed stack trace. Each animation
 * helper clears any running view animation before it starts its own.
 */
package co.qualano.sprint.utils.kt

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.annotation.IdRes
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import co.qualano.sprint.R

/**
 * Default debounce window in milliseconds, compared against differences of elapsedRealtime.
 */
val FAST_CLICK_THRSHOLD = 300

/***
 * 防止view 被快速点击
 * 0.3 秒
 */
fun View.onDebounceClickListener(threshold:Int = FAST_CLICK_THRSHOLD,block:()->Unit){
    // The label lets the lambda return early, so a fast click is dropped without calling block.
    setOnClickListener variableName@{ view ->
        if(view.isFastClick(threshold)){
            return@variableName
        }
        block()
    }
}

/**
 * Kept in a view tag under a resource id, so each view has its own last accepted click time; with
 * no tag it reads as 0.
 */
private var View.triggerTime: Long
    set(time) = setTag(R.id.tag_click_trigger, time)
    get() = (getTag(R.id.tag_click_trigger) as? Long) ?: 0

/**
 * Only accepted clicks move the stamp. With threshold 300 and the last accepted click at 1000 ms,
 * a click at 1200 gives 200 < 300 and returns true; a click at 1300 gives 300 >= 300, returns
 * false and moves the stamp to 1300.
 */
fun View.isFastClick(threshold:Int):Boolean{
    // elapsedRealtime is monotonic, so changes to the wall clock cannot shrink or stretch the
    // window.
    val time = SystemClock.elapsedRealtime()
    if (time - triggerTime >= threshold) {
        triggerTime = time
        return false
    }
    return true
}

/**
 * 执行布局
 */
inline fun <T : View> T.afterMeasured(crossinline f: (T) -> Unit) {
    // Stays registered across layout passes until both dimensions are positive; a view that keeps
    // measuring zero never calls f.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f(this@afterMeasured)
            }
        }
    })
}


/***
 * activity 搜索view
 */
inline fun <reified T : View> Activity.bind(@IdRes id: Int) = lazy { ignore { findViewById<T>(id) } }
/**
 * Each bind waits until the property is first read to do the lookup, then caches the result,
 * including a null from a missing id or a caught exception.
 */
inline fun <reified T : View> View.bind(@IdRes id: Int) = lazy { ignore { findViewById<T>(id) } }
/**
 * Gives null when the fragment has no view yet, and lazy keeps that null, so the first read must
 * come after the view exists.
 */
inline fun <reified T : View> Fragment.bind(@IdRes id: Int) = lazy {
    ignore { view?.run { ignore { findViewById<T>(id) } } }
}

/**
 * T is not reified, so the cast is unchecked here and a wrong type fails where the caller uses the
 * value, outside ignore.
 */
inline fun <T : View> Activity.findView(@IdRes id: Int) = ignore { findViewById(id) as T? }
inline fun <T : View> View.findView(@IdRes id: Int) = ignore { findViewById(id) as T? }
inline fun <T : View> Fragment.findView(@IdRes id: Int) = ignore { view?.run{ ignore { findViewById<T>(id) } } }
inline fun <T : View> T.duringPreDraw(crossinline f: (T) -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removed before f runs, so f fires once, on the next frame; returning true lets that
            // frame draw.
            viewTreeObserver.removeOnPreDrawListener(this)
            f(this@duringPreDraw)
            return true
        }
    })
}

inline fun View.duringLayout(crossinline f: () -> Unit) {
    // Never removed, so f runs on every global layout of the tree for as long as the observer
    // lives.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            f()
        }
    })
}

@UiThread
inline fun View.gone() {
    visibility = View.GONE
}

@UiThread
inline fun View.visible() {
    visibility = View.VISIBLE
}

@UiThread
fun View.fadeIn(duration : Long) {
    clearAnimation()
    // The fade starts from fully transparent; the view's own alpha still scales the result.
    val animation = AlphaAnimation(0F, 1F)
    animation.duration = duration
    // Without fillAfter the view returns to its normal look when the animation ends; its
    // visibility is not changed.
    startAnimation(animation)
}
@UiThread
fun View.fadeIn() {
    clearAnimation()
    val animation = AlphaAnimation(0F, 1F)
    animation.duration = 500L
    startAnimation(animation)
}
@UiThread
fun View.fadeOut(duration : Long) {
    clearAnimation()
    // Starts from the current alpha; with no fillAfter the view shows again at the end unless the
    // caller hides it.
    val animation = AlphaAnimation(alpha, 0F)
    animation.duration = duration
    startAnimation(animation)
}
@UiThread
fun View.fadeOut() {
    clearAnimation()
    val animation = AlphaAnimation(alpha, 0F)
    animation.duration = 500L
    startAnimation(animation)
}

@UiThread
fun View.translateIn(duration : Long) {
    clearAnimation()
    // The Y offset is measured in parent heights: going from 1 to 0 slides the view up into place
    // from one parent height below.
    val animation = TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,
        0F, Animation.RELATIVE_TO_PARENT,
        0F, Animation.RELATIVE_TO_PARENT,
        1F, Animation.RELATIVE_TO_PARENT,
        0F)
    animation.duration = duration
    startAnimation(animation)
}
@UiThread
fun View.translateIn() {
    clearAnimation()
    val animation = TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,
        0F, Animation.RELATIVE_TO_PARENT,
        0F, Animation.RELATIVE_TO_PARENT,
        1F, Animation.RELATIVE_TO_PARENT,
        0F)
    animation.duration = 500L
    startAnimation(animation)
}
@UiThread
fun View.translateOut(duration : Long) {
    clearAnimation()
    // Going from 0 to 1 slides the view down by one full parent height.
    val animation = TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,
        0F, Animation.RELATIVE_TO_PARENT,
        0F, Animation.RELATIVE_TO_PARENT,
        0F, Animation.RELATIVE_TO_PARENT,
        1F)
    animation.duration = duration
    startAnimation(animation)
}
@UiThread
fun View.translateOut() {
    clearAnimation()
    val animation = TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,
        0F, Animation.RELATIVE_TO_PARENT,
        0F, Animation.RELATIVE_TO_PARENT,
        0F, Animation.RELATIVE_TO_PARENT,
        1F)
    animation.duration = 500L
    startAnimation(animation)
}
@UiThread
fun View.translateTopIn(duration : Long) {
    clearAnimation()
    // The Y offset is measured in the view's own heights: it starts two heights above and ends in
    // place, and fillAfter keeps that end state.
    val animation =  TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0F,Animation.RELATIVE_TO_SELF,
        0F, Animation.RELATIVE_TO_SELF,
        -2F,Animation.RELATIVE_TO_SELF,
        0F)
    animation.duration = duration
    animation.setFillAfter(true)
    startAnimation(animation)
}
@UiThread
fun View.translateTopOut(duration : Long) {
    clearAnimation()
    // Ends 2.5 of its own heights above; fillAfter keeps it drawn there while its layout bounds
    // and touch area stay where they were.
    val animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0F,Animation.RELATIVE_TO_SELF,
        0F, Animation.RELATIVE_TO_SELF,
        0F,Animation.RELATIVE_TO_SELF,
        -2.5F)
    animation.duration = duration
    animation.setFillAfter(true)
    startAnimation(animation)
}
/***
 * anim 摇晃 ；
 * duration 周期
 * repeatCount 重复次数
 */
@UiThread
fun View.swing(duration: Long, repeatCount: Int = 0) {
    clearAnimation()
    // Moves down by half its own height. REVERSE plays every second pass backward, so an odd
    // repeatCount ends at the start, and 0 gives one downward pass, after which the view snaps
    // back.
    val animation: Animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0f, Animation.RELATIVE_TO_SELF,
        0f, Animation.RELATIVE_TO_SELF,
        0f, Animation.RELATIVE_TO_SELF,
        0.5f)
    animation.duration = duration
    animation.duration = duration
    animation.repeatCount = repeatCount
    animation.repeatMode = Animation.REVERSE
    startAnimation(animation)
}

@UiThread
fun View.swing() {
    clearAnimation()
    val animation: Animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0f, Animation.RELATIVE_TO_SELF,
        0f, Animation.RELATIVE_TO_SELF,
        0f, Animation.RELATIVE_TO_SELF,
        0.5f)
    animation.duration = 100L
    animation.duration = 100L
    // Three repeats make four 100 ms passes, down, up, down, up, about 400 ms in all.
    animation.repeatCount = 3
    animation.repeatMode = Animation.REVERSE
    startAnimation(animation)
}

/***
 * 透明 背景
 */
fun backgroundAlpha(alpha:Float,window: Window){
    // Sets the alpha of the whole window, content included; assigning the attributes back is what
    // applies it.
    val lp: WindowManager.LayoutParams = window.attributes
    lp.alpha = alpha
    window.attributes = lp
}

@UiThread
fun View.rotate(duration : Long,fromDegrees:Float, toDegrees: Float) {
    clearAnimation()
    // Pivots on the view's own center; fillAfter holds the final angle once the animation ends.
    val animation = RotateAnimation(
        fromDegrees,toDegrees,
        Animation.RELATIVE_TO_SELF,
        0.5f, Animation.RELATIVE_TO_SELF,
        0.5f)
    animation.duration = duration
    animation.fillAfter = true
    startAnimation(animation)
}
@UiThread
fun View.scaleIn(duration : Long) {
    clearAnimation()
    // Both axes grow from 0 to 1 about the center.
    val animation = ScaleAnimation(0f, 1f, 0f, 1f,
        Animation.RELATIVE_TO_SELF,0.5f,
        Animation.RELATIVE_TO_SELF,0.5f)
    animation.duration = duration
    startAnimation(animation);
}
@UiThread
fun View.scaleOut(duration : Long) {
    clearAnimation()
    // Only x goes from 1 to 0 while y stays at 1, so the view narrows toward its vertical center
    // line.
    val animation = ScaleAnimation(1f, 0f, 1f, 1f,
        Animation.RELATIVE_TO_SELF,0.5f,
        Animation.RELATIVE_TO_SELF,0.5f)
    animation.duration = duration
    startAnimation(animation);
}
/***
 * view#ViewTreeObserver ， 监听布局 addOnGlobalLayoutListener ;
 *  回调一次后移除监听
 */
fun View.waitForLayout(f : ()-> Unit){
    // The listener is added to the current observer, and removal goes through the view's live
    // observer, which holds the listener even after the view is attached.
    val observer = viewTreeObserver
    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed on the first layout pass whatever the size, unlike afterMeasured, so f runs
            // once.
            viewTreeObserver.removeOnGlobalLayoutListener (this)
            f()
        }
    })
}
inline fun <T> ignore(what: () -> T): T? {
    return try {
        what()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Shows the view when the condition holds, else hides it (GONE).
 */
fun View.setVisibleIf(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Puts the drawable at the start of the text, at its own size.
 */
fun android.widget.TextView.setDrawableLeft(@androidx.annotation.DrawableRes drawableRes: Int, activity: Activity) {
    val drawable = androidx.core.content.ContextCompat.getDrawable(activity, drawableRes)
    // setCompoundDrawables uses the drawable's bounds, so they are set to its intrinsic size
    // first; a null lookup clears the left slot.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    // The array order is left, top, right, bottom, so indexes 1 to 3 keep the existing top, right
    // and bottom drawables.
    setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
}
