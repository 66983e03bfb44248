/*
 * Pairs a nullable component list with nullable modifier, text and type.
 */
package com.lorvodex.lib.nav.entity.mapbox

data class Primary(
    var components : List<Component>?,
    var modifier : String?,
    var text : String?,
    var type : String?
)
