/*
 * A text piece of a banner, tagged with its type string.
 */
package com.lorvodex.lib.nav.entity.mapbox

data class Component (
        var text: String?,
        var type: String?
)
