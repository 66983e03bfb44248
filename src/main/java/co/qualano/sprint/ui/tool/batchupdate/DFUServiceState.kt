/*
 * Two states; a holder is in exactly one at a time.
 */
package co.qualano.sprint.ui.tool.batchupdate

/**
 * Whether a DFUServiceHolder is free to take the next device or is updating one.
 */
enum class DFUServiceState {
    STATE_FREE,
    STATE_WORKING
}
