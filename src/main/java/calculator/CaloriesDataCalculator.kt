/*
 * Accumulates calories per record: each step's energy comes from measured power when present,
 * otherwise from estimated power, and is added to the previous record's total.
 */
package calculator

import com.evrolio.lib_record.core.pipeline.DataPipeLine
import ble.data.RecordData

class CaloriesDataCalculator: BaseRecordCalculator() {
    private fun powerToCalories(recordData: RecordData, power: Float): Double {
        // Example: 200 W over durationEach 1 gives 200 / 4.184 / 0.24 / 1000 ≈ 0.199.
        return (power * recordData.durationEach).toDouble() / 4.184 / 0.24 / 1000.0
    }

    public override fun calculate(recordData: RecordData, pipeLine: DataPipeLine) {
        super.calculate(recordData, pipeLine)
        val calories = if (recordData.hasPowerData()) {
            val powerData = recordData.powerData!!
            this.powerToCalories(recordData, powerData.power.toFloat())
        } else {
            // The negated comparison also maps a NaN estPower to 0.
            if (!(recordData.estPower > 0.0f)) {
                0.0
            } else {
                this.powerToCalories(recordData, recordData.estPower)
            }
        }

        // The first record starts the running total with just its own step's value.
        recordData.calories = if (pipeLine.currentRecord == null) calories else calories + pipeLine.currentRecord!!.calories
    }

    public override fun release() {
    }
}
