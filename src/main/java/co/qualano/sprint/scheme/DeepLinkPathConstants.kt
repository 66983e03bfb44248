/*
 * Holds the schemes, hosts, paths and GPX markers used to build and recognise the app's deep
 * links. It also builds such links with Uri.Builder, always with the app scheme and main host.
 */
package co.qualano.sprint.scheme

import android.net.Uri

class DeepLinkPathConstants {
    companion object {
        const val SCHEME_APP_XOSS = "xoss"
        const val SCHEME_CONTENT = "content"
        const val SCHEME_HTTP = "http"
        const val SCHEME_HTTPS = "https"
        const val SCHEME_FILE = "file"
        const val HOST_XOSS = "app.deeplink.example"
        const val HOST_XOSS_RESPONSE = "response.deeplink.example"
        const val DEEP_LINK_PATH_WORKOUT_DETAIL = "/workout"
        const val DEEP_LINK_PATH_GPX_IMPORT = "/route/gpx/import"
        const val DEEP_LINK_PATH_ROUTEBOOK_DETAIL = "/routebook"
        const val DEEP_LINK_PATH_RE_AR = "/workout/rear"
        const val FILE_SUFFIX_GPX= ".gpx"
        const val MIME_GPX = "application/gpx+xml"
        const val FILE_TYPE_GPX = "gpx"
        const val DEFAULT_GROUP = "xossGroup"

        /**
         * @param path:  e.g /workout , /route/gpx/import
         *
         */
        fun getDeepLinkURI(path: String): Uri {
            // The result has no query part. For example, path /workout yields the app scheme and
            // main host followed by /workout.
            return Uri.Builder().scheme(SCHEME_APP_XOSS)
                .authority(HOST_XOSS)
                .path(path)
                .build()
        }

        /**
         * @param path    : e.g /workout , /route/gpx/import
         * @param query   : key/value pairs in order, e.g -> {"uri","content://..."}
         *
         */
        fun getDeepLinkURI(path: String, vararg query: String): Uri {
            val builder = Uri.Builder().scheme(SCHEME_APP_XOSS)
                .authority(HOST_XOSS)
                .path(path)
            val size = query.size
            // The varargs are read as key, value pairs. With fewer than two arguments, no query is
            // appended.
            if (size > 1) {
                for (i in 0 .. (query.size-1) step(2)){
                    builder.appendQueryParameter(query[i], query[i+1])
                }
            }
            return builder.build()
        }
    }
}
