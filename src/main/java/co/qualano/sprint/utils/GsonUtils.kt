/*
 * Holds one Gson instance, reached through a companion built on SingletonHolder with the GsonUtils
 * constructor, and forwards parsing and serialization to it.
 */
package co.qualano.sprint.utils

import co.qualano.sprint.utils.kt.SingletonHolder

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class GsonUtils {

    val gson: Gson = Gson()

    companion object : SingletonHolder<GsonUtils>(::GsonUtils)

    fun <T> fromJson(jsonString: String, clazz: Class<T>): T {
        return gson.fromJson(jsonString, clazz)
    }

    inline fun <reified T> fromJsonList(jsonString: String): List<T> {
        // With T reified, this anonymous TypeToken captures List of the real element type, so Gson
        // builds T elements instead of generic maps.
        val type = object : TypeToken<List<T>>() {

        }.type
        return gson.fromJson(jsonString, type)
    }

    fun <T> fromJson(jsonString: String, typeOfT: Type): T {
        return gson.fromJson(jsonString, typeOfT)
    }

    fun <T> fromJsonList(jsonString: String, typeOfT: Type): List<T> {
        return gson.fromJson(jsonString, typeOfT)
    }

    fun <T> toJson(src: T): String {
        return gson.toJson(src)
    }
}
