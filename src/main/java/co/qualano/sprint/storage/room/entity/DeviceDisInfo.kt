/*
 * Room entity holding a device's identifying and version strings, one row per address.
 */
package co.qualano.sprint.storage.room.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index makes a second insert with an existing address conflict.
 */
@Entity(
    indices = [
        Index(value = ["address"], unique = true)
    ]
)
data class DeviceDisInfo(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var address: String,
    var manufacturer: String = "",
    var model: String = "",
    var serial: String = "",
    var hardwareVersion: String = "",
    var firmwareVersion: String = "",
    var softwareVersion: String = "",
)
