/*
 * ARouter consults this service on each navigation. Only forUri changes anything, and only for the
 * workout link path; init and forString leave their input untouched.
 */
package co.qualano.sprint.scheme

import android.content.Context
import android.net.Uri
import co.qualano.sprint.ui.routebooks.detail.RouteBookDetailActivity
import com.alibaba.android.arouter.facade.service.PathReplaceService

/**
 * ARouter's path replacer for the links a notice opens (NotificationActivity):
 * /workout?wid=… is the ride's detail and /workout?rid=… the route book's detail. ARouter finds a
 * route by the group of a path of two levels, which the one-level /workout has not, so each link
 * goes to its screen's path, with the key that screen reads.
 */
class WorkoutLinkPathReplace : PathReplaceService {

    companion object {
        const val WORKOUT_DETAIL = "/workout/detail"
        const val ROUTE_BOOK_DETAIL = "/routebook/detail"
    }

    override fun init(context: Context?) {
    }

    override fun forString(path: String?): String? = path

    override fun forUri(uri: Uri): Uri {
        if (uri.path != DeepLinkPathConstants.DEEP_LINK_PATH_WORKOUT_DETAIL) {
            return uri
        }
        // Without rid the query is kept, so wid=5 reaches the ride detail intact. An empty rid=
        // gives "" here, not null.
        val routeId = uri.getQueryParameter("rid")
            ?: return uri.buildUpon().path(WORKOUT_DETAIL).build()
        // clearQuery drops rid and every other parameter, so rid=9 becomes the route book key set
        // to 9.
        return uri.buildUpon().path(ROUTE_BOOK_DETAIL).clearQuery()
            .appendQueryParameter(RouteBookDetailActivity.INTENT_EXTRA_ROUTE_ID, routeId).build()
    }
}
