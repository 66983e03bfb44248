/*
 * Estimates cycling power in watts from smoothed speed, grade, altitude and configured rider and
 * drag settings, and stores it as estPower. The speed smoother keeps state across records until
 * release.
 */
package calculator

import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import mathutil.MathHelper
import ble.data.RecordData
import util.RollingAverage
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

class PowerDataCalculator: BaseRecordCalculator() {
    private val smoother: RollingAverage = RollingAverage(5)

    private fun calculatePower(data: RecordData) {
        if (data.duration != 0L && data.distance != 0.0) {
            // Records failing either check keep whatever estPower they already had.
            if (!(data.grade < 0.0f) || data.cadence != 0 || data.hasGpsData()) {
                // Smoothing happens only for records that pass the checks above, so skipped
                // records do not enter the rolling average.
                val speed = this.smoother.smooth(data.speed)
                val altitude = data.gpsData?.altitude ?: 0.0
                val gradeRatio = MathHelper.clamp(data.grade / 100.0f, -0.35f, 0.35f)
                val mass = (RecordEngine.instance.config.riderWeight + 10).toDouble()
                // power = rolling resistance + aerodynamic drag + climbing
                val rollingForce =
                    cos(atan(gradeRatio)) * 9.8 * RecordEngine.instance.config.rollingResistance.toDouble() * mass * speed
                // air density decreasing with altitude up to 11000 m
                val rho = if (altitude >= 0.0f && altitude <= 11000.0f) {
                    // Example: at 1000 m this gives about 1.293 * 0.978 ≈ 1.265; outside 0 to
                    // 11000 m the sea-level value is kept.
                    1.293 * ((288.15 - altitude.toDouble() * 0.0065) / 288.15).pow(4.25588)
                } else {
                    1.293
                }
                val dragForce =
                    (rho * 0.5 * RecordEngine.instance.config.dragArea.toDouble() * RecordEngine.instance.config.airDensity.toDouble() * speed.pow(3.0)
                            + mass * 9.8 * speed * sin(atan(gradeRatio)))
                val accelerationForce = 0.0
                var powerWatt = rollingForce + dragForce + accelerationForce
                // Downhill, the climbing term can outweigh the others; the sum is floored at 0
                // watts.
                if (powerWatt < 0.0) {
                    powerWatt = 0.0
                }

                data.estPower = powerWatt.toFloat()
            }
        }
    }

    public override fun calculate(recordData: RecordData, pipeLine: DataPipeLine) {
        super.calculate(recordData, pipeLine)
        this.calculatePower(recordData)
    }

    public override fun release() {
        smoother.reset()
    }
}
