package tracker

import app.judge.RecordStateJudge

/**
 * The record engine's recording-state tracker: pauses with the rider, and auto-pauses when the rider stops
 * moving (see [RecordStateJudge]).
 */
class AutoPauseTracker : RecordStateJudge()
