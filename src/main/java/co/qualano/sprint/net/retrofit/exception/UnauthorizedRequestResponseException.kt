/*
 * ResponseException subtype that stores the failed Retrofit response and adds no behavior of its
 * own.
 */
package co.qualano.sprint.net.retrofit.exception

import retrofit2.Response

class UnauthorizedRequestResponseException(response: Response<*>) : ResponseException(response)
