/*
 * Holds three integer codes for measurement progress as defaults.
 */
package co.qualano.sprint.utils

data class OxMeasurementState(
    val MEASURE_OPRATING : Int = 1,
    val MEASURE_FINISHED : Int = 2,
    val MEASURE_FAILED : Int = 3
)
