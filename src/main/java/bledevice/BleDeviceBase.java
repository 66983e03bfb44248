/*
 * Holds a DFU state and a released flag, both volatile, so threads reading getDfuState,
 * isInDfuMode or isReleased see the latest write. Subclasses change the state only through
 * setDfuState, which stores it and announces it in one step. release marks the transport released
 * and resets the state to idle, which is announced like any other change.
 */
package bledevice;

import android.content.Context;
import android.content.Intent;

import app.transport.Transport;
import peer.PeerDevice;

/**
 * Base of a transport over a connected device. It tracks the DFU switch: 0 idle, 1 the DFU command
 * is being written, 2 the device has gone into DFU mode, 4 the switch failed; each change is
 * broadcast.
 */
public abstract class BleDeviceBase implements Transport {
    public static final int DFU_STATE_IDLE = 0;
    public static final int DFU_STATE_REQUESTED = 1;
    public static final int DFU_STATE_ENTERED = 2;
    public static final int DFU_STATE_FAILED = 4;

    protected final Context context;
    protected final PeerDevice device;
    private volatile int dfuState = DFU_STATE_IDLE;
    private volatile boolean released;

    protected BleDeviceBase(Context context, PeerDevice device) {
        this.context = context;
        this.device = device;
    }

    /**
     * Also tells the app: a broadcast "im.evrolio.action_dfu_mode_state_changed" carries the new
     * state in "im.evrolio.ACTION_ENTER_DFU_MODE", which the DFU screens wait for.
     */
    protected void setDfuState(int dfuState) {
        this.dfuState = dfuState;
        // Without a context the state still changes but no broadcast goes out; a null device sends
        // a null address extra.
        if (context != null) {
            Intent intent = new Intent("im.evrolio.action_dfu_mode_state_changed");
            intent.putExtra("im.evrolio.ACTION_ENTER_DFU_MODE", dfuState);
            intent.putExtra("EXTRA_DEVICE_ADDRESS", device != null ? device.getAddress() : null);
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    public int getDfuState() {
        return dfuState;
    }

    public boolean isInDfuMode() {
        return dfuState == DFU_STATE_ENTERED;
    }

    public boolean isDfuRequested() {
        return dfuState == DFU_STATE_REQUESTED;
    }

    /**
     * The device was already in DFU mode when asked to enter it: the switch counts as done.
     */
    protected void onAlreadyInDfuMode() {
        // Goes straight to 2 without passing through 1, so on this path isDfuRequested is never
        // true.
        setDfuState(DFU_STATE_ENTERED);
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    public void release() {
        released = true;
        setDfuState(DFU_STATE_IDLE);
    }
}
