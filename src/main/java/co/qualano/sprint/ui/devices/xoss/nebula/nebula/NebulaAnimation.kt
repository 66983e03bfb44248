/*
 * Holds one animation entry's category, id, name, description, file and thumbnail.
 */
package co.qualano.sprint.ui.devices.xoss.nebula.nebula

data class NebulaAnimation(
    val category: Int,
    val desc: String,
    val file: String,
    val id: Int,
    val name: String,
    val thumbnail: String
)
