package co.qualano.sprint.ui.routebooks.create

/**
 * Scope key shared with RouteBookBuildPreviewActivity, so both screens get the same
 * RouteBookBuildViewModel instance.
 */
const val SCOPE_BUILD_ROUTE_BOOK = "SCOPE_BUILD_ROUTE_BOOK"

const val PARAM_ROUTE_ID = ""
