/*
 * Wraps one address; equality and hashing compare only that string.
 */
package co.qualano.sprint.model.devices

data class RemoveFailedDevices(
    val address: String
)
