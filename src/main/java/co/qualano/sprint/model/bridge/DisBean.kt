/*
 * Immutable value holding a device's sn, model and manufacturer strings.
 */
package co.qualano.sprint.model.bridge

data class DisBean(
    val sn: String,
    val model: String,
    val manufacturer: String)
