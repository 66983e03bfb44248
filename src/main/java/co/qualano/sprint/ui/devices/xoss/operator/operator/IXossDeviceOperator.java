/*
 * Contract for an operator tied to one device and its view model.
 */
package co.qualano.sprint.ui.devices.xoss.operator.operator;

import co.qualano.sprint.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 定义XOSS设备的操作接口
 * onAutoSync:同步活动记录 onDetach:解除绑定 onAttach:绑定
 * @param <T> viewModel子类
 */
public interface IXossDeviceOperator<T extends BaseViewModel> {

    T getViewModel();

    boolean isDeviceFree();

    /**
     * Tells whether a given device address belongs to this operator.
     */
    boolean isTarget(String address);

    void onAttach();

    void onDetach();

    void onAutoSync();

    void onSyncList();

    /**
     * The status is delivered as an Integer through the callback, not returned.
     */
    void getDeviceStatus(Function1<? super Integer, Unit> callback);
}
