/*
 * Names the optional lamp functions with raw numbers 0 to 9, the last kept as Reserved. Its
 * companion object declares nothing, so unlike the other light enums it has no lookup from a raw
 * number.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.light

enum class LightFunction(val raw: Int) {
    /**
     * 自动休眠
     */
    FunctionAutoSleep(0),

    /**
     * 震动唤醒
     */
    FunctionVibrateToWakeUp(1),

    /**
     * 休眠时间设置
     */
    FunctionSleepTimeSetting(2),

    /**
     * 刹车检测
     */
    FunctionBrakeDetection(3),

    /**
     * 刹车触发亮度
     */
    FunctionBrakeTriggerBrightness(4),

    /**
     * 环境亮光检测
     */
    FunctionLightSensingDetection(5),

    /**
     * 导航
     */
    FunctionNavigation(6),

    /**
     * 队伍闪同步动画
     */
    FunctionSynchronousAnimation(7),

    /**
     * 运动数据联动
     */
    FunctionSportsDataLinkage(8),

    /**
     * 保留备用
     */
    Reserved(9),
    ;

    companion object
}
