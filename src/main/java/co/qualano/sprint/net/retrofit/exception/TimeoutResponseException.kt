package co.qualano.sprint.net.retrofit.exception

import ze.i0_2

/**
 * Keeps the failed response so callers can read its body.
 */
class TimeoutResponseException(response: i0_2<*>) : ResponseException(response)
