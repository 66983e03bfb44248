package judge

import app.control.Releasable

/**
 * Base of the engine's judges; each clears its state in [release] when a recording ends.
 */
abstract class DataJudge : RecordJudge, Releasable
