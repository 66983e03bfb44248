/*
 * Each callback names the CommandFrame it concerns; progress comes as a float and received files
 * arrive as paths.
 */
package ble.ymodem;

/**
 * Callbacks for a transfer; result is the status code of a command.
 */
public interface TransferListener {
    public void onProgressUpdate(CommandFrame frame, float progress);
    public void onCmdStatus(CommandFrame commandFrame, int result, byte[] respBytes);
    public void onFileReceived(String filePath);
}
