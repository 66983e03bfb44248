package app.firmware;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Pair;

import java.util.List;
import java.util.Map;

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
     * The firmware details, keyed by field name.
     */
    void subscribeFirmware(Subscriber<Map<String, String>> subscriber);

    /**
     * Whether the app itself needs an update for this firmware, with the version it needs.
     */
    void subscribeClientNeedUpdate(Subscriber<Pair<Boolean, String>> subscriber);

}
