/*
 * Same four nullable fields as Primary, kept as a separate type.
 */
package com.lorvodex.lib.nav.entity.mapbox

data class Secondary(
    var components : List<Component>?,
    var modifier : String?,
    var text : String?,
    var type : String?
)
