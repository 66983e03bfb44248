/*
 * Receives values from a number-unit picker and, depending on which heart-rate field the listener
 * was built for, passes a matching change applier to the fragment. Each branch first compares the
 * truncated pick with the current setting and stops on a match, so an unchanged pick triggers no
 * update; closing the dialog does nothing.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.HeartRateChooseType
import co.qualano.sprint.widget.NumberUnitPickerDialog

/**
 * 心率数字选择监听器
 *
 * 功能说明：
 * 处理心率数字选择的回调，值有变化时应用心率变更
 *
 * 处理不同类型的心率数字选择：
 * - LTHR（乳酸阈值心率）
 * - HR（alaHr）
 * - MAX（最大心率）
 *
 * 使用场景：
 * - 在showHRDialog中使用
 * - 当用户选择心率值时触发
 *
 * 特殊实现：
 * - onDialogDismiss()不执行任何操作
 */
class HeartRateNumberPickListener(private val type: HeartRateChooseType, private val fragment: FGUserProfileSettingFragment) : NumberUnitPickerDialog.NumberPickListener {

    /**
     * 数字选择回调
     *
     * 功能说明：
     * 处理心率数字选择的回调，根据选择的类型更新相应的设置值；
     * 值与当前设置相同时不做处理
     *
     * @param number 选择的数字
     */
    override fun onNumberPick(number: Float, number1: Float) {

        // Only the first argument is read; number1 is ignored, and types other than LTHR, HR and
        // MAX return without change.
        when (type) {

            HeartRateChooseType.LTHR -> {
                // With lthr at 165, a pick of 165.4 truncates to 165 and returns; 170.0 builds an
                // LthrChangeApplier. A null binding or settings makes the test false, so
                // applyChange still runs.
                if (fragment.binding?.settings?.lthr == number.toInt())
                    return
                fragment.applyChange(LthrChangeApplier(fragment, number))
            }
            HeartRateChooseType.HR -> {
                if (fragment.binding?.settings?.alaHr == number.toInt())
                    return
                fragment.applyChange(AlaHrChangeApplier(fragment, number))
            }
            HeartRateChooseType.MAX -> {
                if (fragment.binding?.settings?.mhr == number.toInt())
                    return
                fragment.applyChange(MhrChangeApplier(fragment, number))
            }
            else -> return

        }
    }

    /**
     * 对话框关闭回调
     *
     * 实现说明：
     * - 不执行任何操作
     */
    override fun onDialogDismiss() {
    }
}
