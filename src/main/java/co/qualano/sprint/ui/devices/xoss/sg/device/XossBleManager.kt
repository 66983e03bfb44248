/*
 * Keeps one shared value for the whole process, which any thread may read or set.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device

/**
 * The app model (XossInfo.APP_MODEL_*) the connected device last reported; null until one is
 * reported, which leaves the device home's resume check with nothing to do.
 */
object XossBleManager {
    /**
     * Volatile, so a model set on one thread is seen at once by reads on another.
     */
    @Volatile
    var appModel: Int? = null
}
