package co.qualano.sprint.ui.web.bridge

/**
 * The page's onSetTeamFlash payload: whether team flashing is to be switched on.
 */
data class TeamFlashResult(val data: Boolean?)
