/*
 * Carries one FIT transfer between the sync manager and FitManager: the device file id, file path,
 * a byte[] payload chunk, and flags for completion, CRC skipping and error tolerance. Instances
 * come from obtain().
 */
package im.evrolio.lib.devices.sync;

import androidx.core.util.Pools;

public class FitTransfer {

    /**
     * Holds up to 10 instances; obtain() reuses one when the pool has any.
     */
    private static final Pools.SynchronizedPool pool = new Pools.SynchronizedPool<FitTransfer>(10);

    long transferId;
    String path;
    Object payload;
    boolean completed;
    boolean skipCrc;
    boolean tolerateErrors;

    public static FitTransfer obtain() {
        FitTransfer t = (FitTransfer) pool.acquire();
        return t != null ? t : new FitTransfer();
    }

    public long getTransferId() {
        return transferId;
    }

    public String getPath() {
        return path;
    }

    public void setTransferId(long transferId) {
        this.transferId = transferId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Private, so instances are created only through obtain().
     */
    private FitTransfer() {
    }

    @Override
    public String toString() {
        return "FitTrans{" +
                "id=" + transferId +
                ", playload=" + payload +
                ", path='" + path + '\'' +
                ", completed=" + completed +
                '}';
    }
}
