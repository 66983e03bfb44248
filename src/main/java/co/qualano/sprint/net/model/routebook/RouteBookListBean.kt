/*
 * Holds one page of route books, with a total count, references to neighbouring pages and the
 * page's RouteBook entities.
 */
package co.qualano.sprint.net.model.routebook

import co.qualano.sprint.storage.room.entity.routebook.RouteBook

data class RouteBookListBean(
    val count: Int,
    val next: String,
    val previous: Any,
    val results: List<RouteBook>
)
