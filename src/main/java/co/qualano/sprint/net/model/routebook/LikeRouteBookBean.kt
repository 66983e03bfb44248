package co.qualano.sprint.net.model.routebook

/**
 * The answer to starring a route book: how many stars it has now.
 */
data class LikeRouteBookBean(
    val star_number: Int
)
