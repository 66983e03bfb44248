/*
 * Exposes a device's commands as asynchronous calls that answer through Kotlin function callbacks,
 * most queries with a retry count; hasListener tells whether a listener is set. Java callers pass
 * a Function1 and return Unit.INSTANCE from it.
 */
package devices;

import devicestate.DeviceListener;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Commands of the heart-rate belt with step recording (implemented by app.device.HeartRateStepDevice).
 */
public interface DeviceEventListener {

    String getAddress();

    DeviceListener getListener();

    void setListener(DeviceListener listener);

    boolean hasListener();

    void checkSwitchEnabled(int retryTime, Function1<? super Boolean, Unit> callback);

    void queryWorkMode(int retryTime, Function1<? super Integer, Unit> callback);

    void queryDeviceMode(int retryTime, Function1<? super Integer, Unit> callback);

    void setRecordEnabled(boolean enabled, int retryTime, Function1<? super Integer, Unit> callback);

    void queryMaxHeartRate(int retryTime, Function1<? super Pair<Boolean, Integer>, Unit> callback);

    void syncTime(Function1<? super Boolean, Unit> callback);

    void queryStatus(int retryTime, Function1<? super Integer, Unit> callback);

    void queryRecordStatus(int retryTime, Function1<? super Integer, Unit> callback);

    void startRecording();

    void stopRecording();

    void setStepCount(String maxHeartRate);

    /**
     * This callback is a raw Function1, so its argument type is not fixed by the signature.
     */
    void getStepProgress(Function1 callback);

    void syncStepCount();

    void queryStepRecord();

    void clearRecord();

    int getBatteryLevel();

    void readBatteryLevel();
}
