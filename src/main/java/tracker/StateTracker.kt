package tracker

import app.judge.GpsStateJudge

/**
 * The record engine's GPS-state tracker: searching, signal acquired, normal or lost (see [GpsStateJudge]).
 */
class StateTracker : GpsStateJudge()
