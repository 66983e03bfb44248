/*
 * On the main thread, clears selectedByUser and replaces the adapter's images with one (id,
 * thumbnail) android.util.Pair per animation, keeping list order.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import android.util.Pair
import co.qualano.sprint.ui.devices.xoss.nebula.nebula.NebulaAnimation
import co.qualano.sprint.utils.kt.runOnMainThread

internal class ShowNebulaAnimations(
    private val activity: LightNebulaDeviceActivity
) : (List<NebulaAnimation>) -> Unit {

    override fun invoke(animations: List<NebulaAnimation>) {
        runOnMainThread {
            activity.selectedByUser = false
            activity.adapter.setImgs(animations.map { nebulaAnimation ->
                Pair(nebulaAnimation.id, nebulaAnimation.thumbnail)
            })
        }
    }
}
