/*
 * Lists the one-byte operation codes of the light control point, covering the commands sent to the
 * lamp and the marker that starts its replies. Values are held as Short so that codes above 0x7F,
 * such as 0x80 and 0xDF, stay positive numbers.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.light

enum class LightControlPointOpCode(val value: Short) {
    /**
     * 获取干预权限
     */
    requestControl(0x00),

    /**
     * 重置
     */
    reset(0x01),

    /**
     * 灯光类型
     */
    setLigthType(0x02),

    /**
     * 大灯工作模式
     */
    setLightMode(0x03),

    /**
     * 近光：0 远光：1
     */
    setLightBeamMode(0x04),

    /**
     * 聚焦模式
     */
    setLightFocus(0x05),

    /**
     * 大灯亮度
     */
    setLightIntensity(0x06),

    setLightIntensityMode(0x07),

    /**
     * 设置跌倒检测模式(枚举)
     */
    setFallDetectionMode(0x08),

    /**
     * 设置灯光颜色(枚举)
     */
    setLightColor(0x09),

    setWorkoutData(0x0A),

    /**
     * 运动导航
     */
    setNavigation(0x0B),

    /**
     * Most codes from 0x10 to 0x1A reuse the numbers that LightFunctionType reads as function tags
     * in status data.
     */
    AutoSleep(0x10),
    VibrateToWakeUp(0x11),
    SleepModeTime(0x12),
    BrakeDetectionEnable(0x13),
    BrakeTriggerBrightness(0x14),
    LightSensingDetection(0x15),
    TeamFlashAnimationEnable(0x16),
    NavigationEnable(0x17),
    SportsDataLinkageEnable(0x18),
    CurrentAnimationID(0x19),
    CurrentTeamFlashAnimationID(0x1A),

    /**
     * 响应包
     */
    responseCode(0x80.toShort()),

    /**
     * DFU升级
     */
    setupDFU(0xDF.toShort()),

    unknown(0xff.toShort()),
    ;

    companion object {

        /**
         * Compares only the low byte of each code, so byte -128 matches responseCode. Any byte
         * without an entry, for example 0x0C to 0x0F, gives unknown rather than null.
         */
        fun fromValue(value: Byte): LightControlPointOpCode {
            return entries.firstOrNull { it.value.toByte() == value } ?: unknown
        }

    }
}
