/*
 * Keeps a mutable list of RemoveFailedDevices entries, added and removed by address.
 */
package co.qualano.sprint.model.devices

data class FailedRemoveBondDevices(
    var devices: MutableList<RemoveFailedDevices> = mutableListOf()
) {
    /**
     * No duplicate check, so one address can appear twice.
     */
    fun addOne(address: String) {
        devices.add(RemoveFailedDevices(address))
    }

    /**
     * Drops only the first match; unknown addresses change nothing.
     */
    fun removeOne(address: String) {
        devices.find {
            it.address == address
        }?.let {
            devices.remove(it)
        }
    }
}
