package co.qualano.sprint.dagger.sprint;

/**
 * Key strings for SprintNavModel. Two bindings with the same string would collide, so each value
 * must be unique.
 */
public interface SprintQualifier {

    /**
     * Sprint 设备导航数据
     */
    String NAV_DEVICE_MODEL = "device";
    /**
     * Sprint 本地导航数据
     */
    String NAV_LOCAL_MODEL = "local";
    /**
     * Sprint 服务器固件
     */
    String FIRMWARE_SERVER_MODEL = "server";
    /**
     * Sprint 本地固件
     */
    String FIRMWARE_ASSETS_MODEL = "assets";
}
