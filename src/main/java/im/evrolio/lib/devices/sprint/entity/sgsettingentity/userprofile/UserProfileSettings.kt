/*
 * Groups a device's identity and version with the user and profile records.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile

data class UserProfileSettings(
    /**
     * 设备型号
     */
    var device_model: String?,
    var sn: String?,
    var updated_at: Long?,
    var user: User?,
    var user_profile: UserProfile?,
    var version: String?
){
    /**
     * True only when user exists and reports setup.
     */
    fun isInit():Boolean{
        return user != null && user!!.isSetUp()
    }
}
