/*
 * Transfer states of a routebook file, each tied to an integer code.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook

enum class RoutebookStructState(val data: Int) {
    Synced(3),//文件传输完成并校验正确
    Broken(4);//文件不完整，传输出错

    companion object {
        fun from(l: Long): RoutebookStructState? {
            for (s in values()) {
                if (l == s.data.toLong()) {
                    return s
                }
            }
            // Codes other than 3 and 4 give null.
            return null
        }
    }
}
