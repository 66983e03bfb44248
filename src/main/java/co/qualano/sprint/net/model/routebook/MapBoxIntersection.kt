/*
 * Holds one intersection: bearings, entry flags, location, in/out/admin/geometry indexes and an
 * urban flag; backticks allow the keyword in as a name.
 */
package co.qualano.sprint.net.model.routebook

data class MapBoxIntersection(val bearings: List<Int>,
                              val entry: List<Boolean>,
                              val location: List<Double>,
                              val `admin_index`: Int,
                              val `in`: Int,
                              val out: Int,
                              val `geometry_index`: Int,
                              val `is_urban`: Boolean)
