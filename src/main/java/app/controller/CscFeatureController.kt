package app.controller

import app.stream.DataStream

/** A speed/cadence sensor whose CSC feature characteristic (0x2A5C) is read. */
interface CscFeatureController {
    /** Becomes true once the features have been read. */
    fun getCscFeatures(): DataStream<Boolean>?

    /** The feature bits: 0 wheel revolution data, 1 crank revolution data, 2 multiple locations. */
    fun getCscFeatureFlags(): Int
}
