/*
 * Registers the app's routed screens and its path-replace service with ARouter by hand. ARouter
 * reads the root class at init, which maps each group name to its group class; a group's table is
 * loaded only when a path in that group is first requested. The providers class lets ARouter find
 * the path replacer by its interface name. Each RouteMeta carries the target class, its path and
 * group, and the types of the query parameters copied into the screen's fields.
 */
package com.alibaba.android.arouter.routes

import co.qualano.sprint.scheme.WorkoutLinkPathReplace
import co.qualano.sprint.ui.history.WorkoutDetailActivity
import co.qualano.sprint.ui.routebooks.detail.RouteBookDetailActivity
import co.qualano.sprint.ui.routebooks.thirdpart.gpx.GPXImportActivity
import co.qualano.sprint.ui.web.bridge.ReArActivity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.enums.TypeKind
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * The route tables of the app's @Route screens, in the package and under the names ARouter.init
 * looks for (its compiler is not in this build): the deep links' paths (DeepLinkPathConstants)
 * and the query keys each screen's @Autowired fields take.
 */
class `ARouter$$Root$$app` : IRouteRoot {
    /**
     * Each key is the first segment of the paths its group holds; a path whose group has no key
     * here cannot be found.
     */
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["route"] = `ARouter$$Group$$route`::class.java
        routes["workout"] = `ARouter$$Group$$workout`::class.java
        routes["routebook"] = `ARouter$$Group$$routebook`::class.java
        routes["scheme"] = `ARouter$$Group$$scheme`::class.java
    }
}

/**
 * The app's ARouter services: the path replacer that hands the one-level notice links (/workout)
 * to their screens' paths.
 */
class `ARouter$$Providers$$app` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        // Keyed by the interface's name so that ARouter's lookup of PathReplaceService by type
        // finds WorkoutLinkPathReplace; the last two arguments are priority -1 and extra
        // Int.MIN_VALUE, as in every entry of this file.
        providers[PathReplaceService::class.java.name] = RouteMeta.build(RouteType.PROVIDER,
            WorkoutLinkPathReplace::class.java, "/scheme/pathReplace", "scheme", null, -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Group$$scheme` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/scheme/pathReplace"] = RouteMeta.build(RouteType.PROVIDER, WorkoutLinkPathReplace::class.java,
            "/scheme/pathReplace", "scheme", null, -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Group$$route` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The map gives each query key the TypeKind ordinal of its field, so "uri" arrives as a
        // string.
        atlas["/route/gpx/import"] = RouteMeta.build(RouteType.ACTIVITY, GPXImportActivity::class.java,
            "/route/gpx/import", "route", hashMapOf("uri" to TypeKind.STRING.ordinal), -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Group$$workout` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // wid is parsed as a long here but passed to ReArActivity as a string below.
        atlas[WorkoutLinkPathReplace.WORKOUT_DETAIL] = RouteMeta.build(RouteType.ACTIVITY, WorkoutDetailActivity::class.java,
            WorkoutLinkPathReplace.WORKOUT_DETAIL, "workout", hashMapOf("wid" to TypeKind.LONG.ordinal), -1, Int.MIN_VALUE)
        atlas["/workout/rear"] = RouteMeta.build(RouteType.ACTIVITY, ReArActivity::class.java,
            "/workout/rear", "workout", hashMapOf("wid" to TypeKind.STRING.ordinal), -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Group$$routebook` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas[WorkoutLinkPathReplace.ROUTE_BOOK_DETAIL] = RouteMeta.build(RouteType.ACTIVITY,
            RouteBookDetailActivity::class.java, WorkoutLinkPathReplace.ROUTE_BOOK_DETAIL, "routebook",
            hashMapOf(RouteBookDetailActivity.INTENT_EXTRA_ROUTE_ID to TypeKind.LONG.ordinal), -1, Int.MIN_VALUE)
    }
}
