package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.databinding.FragmentFgUserProfileSettingsBinding
import im.evrolio.lib.devices.sprint.entity.SprintSettings
import java.io.File

/**
 * 设置加载完成处理器
 *
 * 功能说明：
 * 处理设置数据加载完成的回调，更新UI显示和状态
 *
 * 处理内容：
 * - 关闭加载对话框
 * - 更新设置对象引用
 * - 更新UI显示的设置内容
 * - 处理设置文件引用
 *
 * 使用场景：
 * - 在onCreate中初始化
 * - 处理设置加载完成事件
 *
 * 更新方法：
 * - dismissLoadingDialog(): 关闭加载对话框
 * - settingFirstLevel: 更新设置对象
 * - supportsMap: 更新支持映射
 * - settings: 更新设置内容
 * - settingFile: 更新设置文件引用
 */
class SettingsLoadedHandler(private val fragment: FGUserProfileSettingFragment) : (Pair<File?, SprintSettings?>) -> Unit {
    override fun invoke(fileAndSettings: Pair<File?, SprintSettings?>) {
        // The dialog is dismissed first, so it closes even when both parts of the pair are null.
        fragment.dismissLoadingDialog()
        fileAndSettings.second?.let {
            fragment.settingFirstLevel = it
            // Supports and personal settings come from the same loaded object, so a null second
            // leaves every binding field unchanged.
            fragment.binding?.supportsMap = it.supports
            fragment.binding?.settings = it.personalSettings
        }
        fileAndSettings.first?.let {
            // A null file keeps the previous settingFile reference.
            fragment.settingFile = it
        }
    }
}
