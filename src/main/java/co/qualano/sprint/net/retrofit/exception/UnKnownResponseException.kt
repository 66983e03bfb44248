/*
 * Wraps a throwable instead of a Response, so the inherited response stays null.
 */
package co.qualano.sprint.net.retrofit.exception

class UnKnownResponseException(val throwable: Throwable) : ResponseException()
