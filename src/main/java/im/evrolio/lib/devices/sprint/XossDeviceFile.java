/*
 * An immutable value holder: name, size and path are stored as given and never checked, so a size
 * of zero or a null path passes through unchanged.
 */
package im.evrolio.lib.devices.sprint;

/**
 * One entry of a file list read from the device: the file name, its size in bytes and where the
 * file lands in the local work directory.
 */
public class XossDeviceFile {
    private final String name;
    private final long size;
    private final String path;

    public XossDeviceFile(String name, long size, String path) {
        this.name = name;
        this.size = size;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }
}
