package app.health

/** A strap that can take a pulse oximetry (SpO2) reading on request. */
interface PLXDeviceController {
    /**
     * Measures for up to timeoutSecond seconds. The result is ((measured, SpO2 percent), code):
     * code 0 when the device answered, 1 when the request failed, 2 when the answer was not
     * readable.
     */
    suspend fun readPulseOximeter(timeoutSecond: Int): Pair<Pair<Boolean, Int>, Int>

    /** Sets up the strap's Pulse Oximeter Service (0x1822) so its measurements are reported. */
    suspend fun initPLXService()
}
