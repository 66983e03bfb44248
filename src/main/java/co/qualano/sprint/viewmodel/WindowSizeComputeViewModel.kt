/*
 * Sorts the current window's width and height into COMPACT, MEDIUM or EXPANDED classes and
 * publishes each through its own LiveData. monitorWindowSize adds a plain child view to the given
 * container. Each configuration change that view receives triggers a fresh computation with the
 * activity and resources it was given.
 */
package co.qualano.sprint.viewmodel

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.window.layout.WindowMetricsCalculator

class WindowSizeComputeViewModel(application: Application) : BaseViewModel(application) {

    // num：定义了窗口大小的类别，COMPACT表示紧凑型，MEDIUM表示中等大小，EXPANDED表示扩展型。
    // 通过WindowSizeClass对象可以获取当前窗口的大小类别，
    // 以便相应地调整界面布局或行为。
    enum class WindowSizeClass { COMPACT, MEDIUM, EXPANDED }

    val widthWindowSizeClassLiveData = MutableLiveData(WindowSizeClass.COMPACT)
    val heightWindowSizeClassLiveData = MutableLiveData(WindowSizeClass.COMPACT)

    private fun computeWindowSizeClasses(activity: Activity, resources: Resources) { //获取了当前活动的 公制信息currentWindowMetrics
        val metrics =
            WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)
        // Window bounds are in pixels, so dividing by the display density gives dp; for example
        // 1080 px at density 2.625 is about 411 dp, which is COMPACT.
        val widthDp = metrics.bounds.width() / resources.displayMetrics.density
        val widthWindowSizeClass = when {
            widthDp < 600f -> WindowSizeClass.COMPACT
            widthDp < 840f -> WindowSizeClass.MEDIUM
            else -> WindowSizeClass.EXPANDED
        }
        // postValue allows calls from any thread; observers get the newest value later on the main
        // thread.
        widthWindowSizeClassLiveData.postValue(widthWindowSizeClass)

        val heightDp = metrics.bounds.height() / resources.displayMetrics.density
        val heightWindowSizeClass = when {
            // The height cut-offs differ from the width ones: under 480 dp is COMPACT and under
            // 900 dp is MEDIUM; for example 2340 px at density 2.625 is about 891 dp, so MEDIUM.
            heightDp < 480f -> WindowSizeClass.COMPACT
            heightDp < 900f -> WindowSizeClass.MEDIUM
            else -> WindowSizeClass.EXPANDED
        }
        heightWindowSizeClassLiveData.postValue(heightWindowSizeClass)
    }

    /**
     * 针对横竖屏的锁定都会导致 Activity 重绘，如果非得想使用自己的 [Activity] 来监听 [ Configuration ] 的变化，可以往根布局 [ViewGroup] 中添加一个 [View] 去处理，这样不会影响到用户
     *
     * @param activity Activity
     * @param safeContainer ViewGroup
     * @param resources Resources
     */
    fun monitorWindowSize(activity: Activity, safeContainer: ViewGroup, resources: Resources) {
        safeContainer.addView(object : View(activity) {

            override fun onConfigurationChanged(newConfig: Configuration?) {
                super.onConfigurationChanged(newConfig)
                // 配置改变时会触发这个方法,这里重算窗口大小类别
                computeWindowSizeClasses(activity, resources)
            }

        })
    }

}
