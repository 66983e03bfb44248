/*
 * Base exception that holds an optional Retrofit response and parses its error payload into a
 * GenericResponse. The no-argument constructor leaves response null, and the secondary constructor
 * stores the response. getGenericResponse reads the error body, falls back to body().toString(),
 * and parses the result with the shared Gson instance. The subclasses add only their type.
 */
package co.qualano.sprint.net.retrofit.exception

import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import retrofit2.Response

open class ResponseException() : RuntimeException() {
    var response: Response<*>? = null

    constructor(response: Response<*>) : this() {
        this.response = response
    }

    fun <T> getGenericResponse(): GenericResponse<T>? {
        var genericResponse: GenericResponse<T>? = null
        try {
            // OkHttp's string() consumes the body stream, so a second call on the same exception
            // does not return the error text again.
            var rsp: String = response?.errorBody()?.string() ?: ""
            // If the body is empty, this falls back to the string form of body(), so parsing still
            // has input.
            if (rsp.isEmpty()) {
                // When response itself is null, body() is null as well, and rsp becomes the text
                // "null".
                rsp = response?.body().toString()
            }
            // T is not reified, so the token carries only a type variable, and the JSON itself
            // decides the runtime shape of data.
            genericResponse =
                GsonUtils.getInstance().fromJson<GenericResponse<T>>(
                    rsp,
                    object : TypeToken<GenericResponse<T>>() {}.type
                )
        } catch (e: Exception) {
            // Read and parse failures are only printed, so the caller receives null.
            e.printStackTrace()
        }
        return genericResponse;
    }
}
