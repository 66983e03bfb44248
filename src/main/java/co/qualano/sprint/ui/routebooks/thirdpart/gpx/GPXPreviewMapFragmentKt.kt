/*
 * Declares a string key constant for the GPX map.
 */
@file:JvmName("GPXPreviewMapFragmentKt")

package co.qualano.sprint.ui.routebooks.thirdpart.gpx

const val EXTRA_GPX_MAP_IS_STATIC = "EXTRA_GPX_MAP_IS_STATIC"
