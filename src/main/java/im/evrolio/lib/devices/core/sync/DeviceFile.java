/*
 * Minimal view of a device file: id, name, path and size.
 */
package im.evrolio.lib.devices.core.sync;

/**
 * 设备同步的文件
 * 
 *
 */
public interface DeviceFile {

    long getId();

    String getName();

    String getPath();

    long getSize();
}
