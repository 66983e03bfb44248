/*
 * Base for record calculators, giving them a shared log helper and a default calculate that only
 * logs the calculator's class name.
 */
package calculator

import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import ble.data.RecordData

abstract class BaseRecordCalculator: RecordCalculator {
    fun log(vararg msg: String) {
        // Each message gets a " | " prefix, so log("A", "B") sends " | A | B" to RecordEngine.
        val builder = StringBuilder()
        var v = 0
        while (v <= msg.size - 1) {
            builder.append(" | " + msg[v])
            ++v
        }

        RecordEngine.instance.log(builder.toString())
    }

    public override fun calculate(recordData: RecordData, pipeLine: DataPipeLine) {
        log(this.javaClass.name, "Calculator Called")
    }
}
