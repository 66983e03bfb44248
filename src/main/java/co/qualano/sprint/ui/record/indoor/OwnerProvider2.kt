/*
 * Calls the producer on each invoke; a null or non-owner result makes the cast throw.
 */
package co.qualano.sprint.ui.record.indoor

import androidx.lifecycle.ViewModelStoreOwner

public class OwnerProvider2(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
