/*
 * Lets device filters log several strings as one RecordEngine line, with each string prefixed by "
 * | ".
 */
package device.callback

import com.evrolio.lib_record.RecordEngine

abstract class FilterLogger : DeviceCallback {
    fun log(vararg msg: String) {
        val sb = StringBuilder()
        for (s in msg) {
            sb.append(" | $s")
        }
        RecordEngine.getInstance().log(sb.toString())
    }
}
