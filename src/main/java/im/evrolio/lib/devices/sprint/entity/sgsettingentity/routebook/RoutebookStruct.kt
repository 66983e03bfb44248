/*
 * A routebook file known by name and size, parsed from a space-separated line; its name is also
 * the file to delete.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.IDeletable
import java.io.Serializable

data class RoutebookStruct(
    var name: String = "",
    val size: Long = 0,
    var state: RoutebookStructState? = RoutebookStructState.Synced,
    var checked: Boolean = false
) : IDeletable, Serializable {
    override fun getFileNameForDelete(): String {
        return name
    }

    companion object {
        fun from(s: String): RoutebookStruct {
            try {
                val list: List<String> = s.split(" ")
                if (list != null)
                    // For "a.ro 120", the name is "a.ro" and the size 120; later parts are
                    // ignored.
                    return RoutebookStruct(list[0], list[1].toLong(), RoutebookStructState.Synced, false)
            } catch (e: Exception) {
                // Input with no space or a non-numeric size lands here, giving an empty struct.
                e.printStackTrace()
                return RoutebookStruct()
            }
            return RoutebookStruct()

        }
    }

}
