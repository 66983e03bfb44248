package co.qualano.sprint.ui.map

/**
 * Extra key name; the writer and reader must both use this constant so the strings match.
 */
const val EXTRA_ROUTE_BOOK_IS_STATIC = "EXTRA_ROUTE_BOOK_IS_STATIC"
