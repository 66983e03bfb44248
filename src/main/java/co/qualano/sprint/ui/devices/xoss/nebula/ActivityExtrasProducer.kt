/*
 * Gives the ViewModel creation extras for an activity: the extras producer's result if it returns
 * non-null, otherwise the activity's default extras.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
