/*
 * Lists the lamp modes that status data can report, as raw numbers 0 to 24. They cover off, five
 * brightness bands, flashing patterns, turn signals, alerts and charging states.
 * LightMachineStatus treats every mode except Off as the light being on, including Charging and
 * ChargeDone.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.light

enum class LightMode(val raw: Int) {
    /**
     * 关
     */
    Off(0),

    /**
     * 亮度81-100%
     */
    Intensity81_100(1),

    /**
     * 亮度61-80%
     */
    Intensity61_80(2),

    /**
     * 亮度41-60%
     */
    Intensity41_60(3),

    /**
     * 亮度21-40%
     */
    Intensity21_40(4),

    /**
     * 亮度0-20%
     */
    Intensity20(5),

    /**
     * 慢闪
     */
    SlowFlash(6),

    /**
     * 快闪
     */
    FastFlash(7),

    /**
     * 乱七八糟闪
     */
    RandomFlash(8),

    /**
     * 自动模式
     */
    Auto(9),

    /**
     * 左转向灯开（临时）
     */
    LeftSignalOnTemp(10),

    /**
     * 左转向灯开
     */
    LeftSignalOn(11),

    /**
     * 右转向灯开（临时）
     */
    RightSignalOnTemp(12),

    /**
     * 右转向灯开
     */
    RightSignalOn(13),

    /**
     * 双闪
     */
    DoubleFlash(14),

    /**
     * 常亮
     */
    LightOn(15),

    /**
     * 跌倒检测
     */
    FallDetection(16),

    /**
     * sos快闪
     */
    SOSFlash(17),

    /**
     * 3Hz频率闪烁
     */
    Flash3Hz(18),

    /**
     * 警告闪烁
     */
    WarningFlash(19),

    /**
     * 摔倒警告闪烁
     */
    FallWarningFlash(20),

    /**
     * 动态闪光灯
     */
    DynamicFlash(21),

    /**
     * 动态彩色模式
     */
    DynamicColor(22),

    /**
     * 充电中
     */
    Charging(23),

    /**
     * 充电完成
     */
    ChargeDone(24),
    ;

    companion object {
        /**
         * Searches all 25 entries in order. For example, raw 15 gives LightOn and raw 25 gives
         * null.
         */
        fun fromRaw(raw: Int) = entries.firstOrNull { it.raw == raw }
    }
}
