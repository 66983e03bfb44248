/*
 * Immutable once built; Java callers read the flag as isSuccess() and the text as getMsg().
 */
package co.qualano.sprint.viewmodel

/**
 * A tip a view model posts for its screen to show (snack bar or toast): the text, and whether it
 * tells of a success or of a failure.
 */
class TipAction(val msg: String?, result: Boolean) {
    val isSuccess: Boolean = result
}
