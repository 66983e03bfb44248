/*
 * Holds a user's platform, numeric uid and name, all nullable.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout

data class User(var platform: String?, var uid:Int?, var user_name:String?)
