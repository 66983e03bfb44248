package engine

import com.evrolio.lib_record.utils.RecordConstants.EngineSportType

/**
 * What the screens start the record engine with.
 */
interface EngineApi {
    /** Starts recording the given sport; cycling when none is given. */
    fun start(engineSportType: EngineSportType = EngineSportType.SPORT_TYPE_CYCLING)
}
