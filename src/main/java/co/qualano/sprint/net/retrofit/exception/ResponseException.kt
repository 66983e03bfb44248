package co.qualano.sprint.net.retrofit.exception

import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import ze.i0_2

/**
 * The no-argument constructor leaves response null, for failures that have no response.
 */
open class ResponseException() : RuntimeException() {
    var response: i0_2<*>? = null

    constructor(response: i0_2<*>) : this() {
        this.response = response
    }

    /**
     * Returns null when parsing fails or there is no response, and the stack trace is printed.
     */
    fun <T> getGenericResponse(): GenericResponse<T>? {
        var genericResponse: GenericResponse<T>? = null
        try {
            var rsp: String = response?.d()?.string() ?: ""
            // If the body is empty, this falls back to the string form of a(), so parsing still
            // has input.
            if (rsp.isEmpty()) {
                rsp = response?.a().toString()
            }
            genericResponse =
                GsonUtils.getInstance().fromJson<GenericResponse<T>>(
                    rsp,
                    object : TypeToken<GenericResponse<T>>() {}.type
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return genericResponse;
    }
}
