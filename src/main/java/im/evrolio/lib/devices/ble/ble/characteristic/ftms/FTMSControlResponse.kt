/*
 * Holds one decoded reply from the FTMS control point, which fromBytes splits into a request code,
 * a result code and trailing parameters.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.ftms

/**健身机器控制回应*/
data class FTMSControlResponse(
    /**响应操作码*/
    private val responseOpCode: FTMSControlPointRequestCode = FTMSControlPointRequestCode.ResponseCode,
    /**请求代码*/
    private val requestOpCode: FTMSControlPointRequestCode,
    /**响应结果代码*/
    private val resultOpCode: FTMSControlPointResultCode,
    /**响应参数*/
    private val responseParameter: ByteArray){


    companion object{
        /**
         * Byte 0 is not read, and responseOpCode keeps its default; the array needs at least 3
         * bytes. For 80 04 01 this gives SetTargetResistanceLevel, Success and empty parameters.
         */
        fun fromBytes(byteArray: ByteArray): FTMSControlResponse{
            return FTMSControlResponse(
                requestOpCode = FTMSControlPointRequestCode.fromValue(byteArray[1]),
                resultOpCode = FTMSControlPointResultCode.fromValue(byteArray[2]),
                responseParameter = if (byteArray.size > 3) byteArray.copyOfRange(3, byteArray.size) else ByteArray(0)
            )
        }
    }

    fun getRequestOpCode() = requestOpCode

    fun getResponseOpCode() = responseOpCode

    fun getResultOpCode() = resultOpCode
}
