package app.firmware;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import rx.Subscriber;

public interface FirmwareInfo {

    // 获取固件版本名称
    String getFirmwareVersionName();

    // 获取固件板本描述
    String getFirmwareVersionDesc();

    // 获取当前设备平台名称
    String getFirmwareDevicePlatform();

    // 获得当前的板本的uri
    Uri getFirmwareUri();

    // 获得固件版本详细信息
    List getGeneralFirmwareList();

    void requestFirmwareVersion(Context context);

    /**
     * Both subscribe methods take raw rx Subscribers, so the emitted element type is not checked
     * at compile time.
     */
    void subscribeFirmware(Subscriber subscriber);

    void subscribeClientNeedUpdate(Subscriber subscriber);

}
