package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.R

/**
 * 更新结果处理器
 *
 * 功能说明：
 * 处理设置更新结果的回调，更新UI显示和状态
 *
 * 处理内容：
 * - 关闭加载对话框
 * - 显示更新成功或失败提示
 * - 发送结束编辑消息
 *
 * 使用场景：
 * - 在onCreate中初始化
 * - 处理设置更新结果
 *
 * 更新成功处理：
 * - 显示成功提示
 * - 发送结束编辑消息
 *
 * 更新失败处理：
 * - 显示失败提示
 */
class UpdateResultHandler(private val fragment: FGUserProfileSettingFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The dialog closes on both outcomes before any snack is shown.
        fragment.dismissLoadingDialog()
        if (success) {
            fragment.snack(R.string.device_sprint_settings_update_successful)
            // The end-edit message is sent only after a successful update; a failure keeps editing
            // open.
            fragment.sendDismissEditMsg()
        } else
            fragment.snack(R.string.update_failed)
    }
}
