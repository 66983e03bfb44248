/*
 * Declares two file-private integer request codes, for a device request and for enabling
 * Bluetooth.
 */
@file:JvmName("RecordFragmentKt")

package co.qualano.sprint.ui.record

private const val REQUEST_SPRINT_DEVICE = 2
private const val REQUEST_ENABLE_BLUETOOTH = 5
