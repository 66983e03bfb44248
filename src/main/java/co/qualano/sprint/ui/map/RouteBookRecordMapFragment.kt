package co.qualano.sprint.ui.map

/**
 * Distinct indices for the route-book and workout lines; keep them different.
 */
const val LINE_INDEX_ROUTE_BOOK = 9
const val LINE_INDEX_WORKOUT = 10
