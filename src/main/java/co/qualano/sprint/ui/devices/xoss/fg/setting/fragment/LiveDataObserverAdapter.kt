package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData 观察者适配器
 *
 * 功能说明：
 * 将 Lambda 表达式适配为 LiveData 的 Observer 接口实现。
 *
 * 核心特性：
 * - Lambda 适配：将函数适配为 Observer 接口
 * - 函数委托：通过 FunctionAdapter 实现函数委托
 * - 相等性判断：支持观察者的相等性判断
 * - 哈希码支持：支持观察者的哈希码计算
 *
 * 注意事项：
 * - 函数委托用于相等性判断和哈希码计算
 */
class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * 获取函数委托
     *
     * 功能说明：
     * 返回底层的 Lambda 函数，用于相等性判断和哈希码计算。
     *
     * @return Function<*> - 底层函数对象
     */
    override fun getFunctionDelegate() = function

    /**
     * 相等性判断
     *
     * 功能说明：
     * 比较两个观察者是否相等，通过函数委托进行比较。
     *
     * @param other 要比较的对象
     * @return Boolean - 如果相等返回 true，否则返回 false
     */
    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter can compare equal, so an adapter wrapping
        // the same function matches for removal.
        if (other is Observer<*> && other is FunctionAdapter)
            // Two adapters over one lambda count as the same observer.
            return getFunctionDelegate() == other.functionDelegate
        return false
    }

    /**
     * 哈希码计算
     *
     * 功能说明：
     * 计算观察者的哈希码，通过函数委托进行计算。
     *
     * @return Int - 哈希码值
     */
    override fun hashCode(): Int {
        // The hash follows the delegate so it stays consistent with equals.
        return getFunctionDelegate().hashCode()
    }

    /**
     * 数据变化回调
     *
     * 功能说明：
     * 当 LiveData 的值发生变化时，调用底层的 Lambda 函数。
     *
     * @param value LiveData 的新值
     */
    override fun onChanged(value: Any?) {
        // The raw value, which may be null, goes straight to the function.
        function.invoke(value)
    }
}
