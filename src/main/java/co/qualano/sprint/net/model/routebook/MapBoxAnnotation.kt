/*
 * Plain value holder grouping three lists: distances, durations and speeds.
 */
package co.qualano.sprint.net.model.routebook

data class MapBoxAnnotation(val distance:List<Double>,
                            val duration:List<Double>,
                            val speed:List<Double>)
