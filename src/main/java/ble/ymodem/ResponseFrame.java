package ble.ymodem;

/**
 * A frame parsed from received bytes, so rawBytes is always set.
 */
public class ResponseFrame extends CommandFrame {
    /***
     * cmd is unsigned, we should convert it from byte to a non-negative int
     * @return
     */
    public int getUnsignedCmd() {
        // Masking with 0xff maps negative byte values to the range 128 to 255.
        return cmd & 0xff;
    }

}
