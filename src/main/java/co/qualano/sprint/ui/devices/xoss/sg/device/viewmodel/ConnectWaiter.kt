/*
 * Holds the state of one connection wait: its two time outs, whether the bond confirmation was
 * asked for or refused, whether the wait is over, and the callback that asks for the confirmation.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

/**
 * One wait for a connection the user asked for (XossSGDeviceViewModel.waitForConnected). The wait
 * gives up after timeOut, and never later than maxTimeOut; the screen lengthens both while the
 * bond confirmation is pending.
 */
class ConnectWaiter(val waitBuilder: WaitBuilder)

/**
 * needEarlyDisconnect and isCanceled are volatile, so a write on one thread is seen by reads on
 * another; timeOut, maxTimeOut and isDialogShow are plain fields.
 */
class WaitBuilder(var timeOut: Long, var maxTimeOut: Long) {
    /** The system's bond confirmation has been asked for during this wait. */
    var isDialogShow = false

    /** The bond was refused, so the wait ends with a disconnect before its time out. */
    @Volatile
    var needEarlyDisconnect = false

    /** The wait is over: connected and bonded, given up, or replaced by a newer wait. */
    @Volatile
    var isCanceled = false

    /**
     * Asks for the bond confirmation (type: the bond state that asked for it); isForcedDialog asks
     * again even when it was asked for already during this wait.
     */
    var showBondDialog: (type: Int, isForcedDialog: Boolean) -> Unit = { _, _ -> }
}
