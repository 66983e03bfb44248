/*
 * Converts the three settings types to and from JSON with Gson. Each reader takes a line-by-line
 * pass over its source, joins the lines into one string and hands it to Gson. Each method builds
 * its own Gson, and the class keeps no state between calls. Read failures and bad JSON are printed
 * and returned as null, so callers only need a null check.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.manager

import com.google.gson.Gson
import com.google.gson.JsonParseException
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.GearProfileSettings
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.CommonSettings
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.UserProfileSettings
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringReader

class SGSettingsHelper {

    /**
     * Gson skips null properties by default, so unset fields are left out of the JSON rather than
     * written as null; the other overloads behave the same.
     */
    fun toString(settings: GearProfileSettings): String? {
        val gson = Gson()
        return gson.toJson(settings)
    }

    fun toString(settings: CommonSettings): String? {
        val gson = Gson()
        return gson.toJson(settings)
    }

    fun toString(settings: UserProfileSettings): String? {
        val gson = Gson()
        return gson.toJson(settings)
    }

    /**
     * Returns null when the file cannot be opened or read, or its text is not valid JSON for
     * CommonSettings.
     */
    fun createCommonSettingsFromFile(path: String): CommonSettings? {
        try {
            val gson = Gson()
            val br = BufferedReader(InputStreamReader(FileInputStream(path)))
            var json: String? = null
            val sb = StringBuilder()
            // use closes the reader even when reading throws, before the catch below turns the
            // error into null.
            br.use {
                // Kotlin assignments are not expressions, so the lambda stores the line and
                // returns it for the null test; readLine drops line breaks, so lines '{',
                // '"uid":1', '}' join to '{"uid":1}', which still parses.
                while ({ json = br.readLine(); json }() != null) {
                    sb.append(json)
                }
            }
            val jsonStr = sb.toString()
            // An empty file gives an empty string, for which Gson returns null instead of
            // throwing.
            return gson.fromJson(jsonStr, CommonSettings::class.java)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        } catch (ex: JsonParseException) {
            ex.printStackTrace()
            return null
        }
    }

    // The argument is read as JSON text, with the same steps as createCommonSettingsFromFile.
    fun createCommonSettingsFromString(json: String): CommonSettings? {
        try {
            val gson = Gson()
            // The parameter reaches StringReader here, before the local json below shadows it.
            val br = BufferedReader(StringReader(json))
            var json: String? = null
            val sb = StringBuilder()
            while ({ json = br.readLine(); json }() != null) {
                sb.append(json)
            }
            val jsonStr = sb.toString()
            return gson.fromJson(jsonStr, CommonSettings::class.java)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        } catch (ex: JsonParseException) {
            ex.printStackTrace()
            return null
        }

    }

    /**
     * A value whose type clashes with a field, such as text for weight, raises JsonParseException
     * and yields null.
     */
    fun createGearProfileSettingsFromFile(path: String): GearProfileSettings? {
        try {
            val gson = Gson()
            val br = BufferedReader(InputStreamReader(FileInputStream(path)))
            var json: String? = null
            val sb = StringBuilder()
            br.use {
                while ({ json = br.readLine(); json }() != null) {
                    sb.append(json)
                }
            }
            val jsonStr = sb.toString()
            return gson.fromJson(jsonStr, GearProfileSettings::class.java)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        } catch (ex: JsonParseException) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * These readers repeat one another, so changes to reading or error handling must be made in
     * each.
     */
    fun createUserProfileSettingsFromFile(path: String): UserProfileSettings? {
        try {
            val gson = Gson()
            val br = BufferedReader(InputStreamReader(FileInputStream(path)))
            var json: String? = null
            val sb = StringBuilder()
            br.use {
                while ({ json = br.readLine(); json }() != null) {
                    sb.append(json)
                }
            }
            val jsonStr = sb.toString()
            return gson.fromJson(jsonStr, UserProfileSettings::class.java)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        } catch (ex: JsonParseException) {
            ex.printStackTrace()
            return null
        }

    }
}
