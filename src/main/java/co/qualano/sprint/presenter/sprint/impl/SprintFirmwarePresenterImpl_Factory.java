/*
 * Dagger factory that builds `SprintFirmwarePresenterImpl` from three providers. `get` pulls a
 * fresh value from each provider on every call, so each call yields a new presenter that
 * subscribes to its model in its constructor. The static `newInstance` builds one directly from
 * plain values.
 */
package co.qualano.sprint.presenter.sprint.impl;

import co.qualano.sprint.view.sprint.SprintFirmwareUpdateView;

import app.firmware.FirmwareInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintFirmwarePresenterImpl_Factory implements Factory<SprintFirmwarePresenterImpl> {
    private final Provider<SprintFirmwareUpdateView> vProvider;
    /**
     * Its `Integer` is unboxed to `int` in `get`, so a provider returning null throws
     * `NullPointerException` there.
     */
    private final Provider<Integer> deviceTypeProvider;
    private final Provider<FirmwareInfo> sprintFirmwareModelProvider;

    public SprintFirmwarePresenterImpl_Factory(Provider<SprintFirmwareUpdateView> vProvider,
                                               Provider<Integer> deviceTypeProvider,
                                               Provider<FirmwareInfo> sprintFirmwareModelProvider) {
        this.vProvider = vProvider;
        this.deviceTypeProvider = deviceTypeProvider;
        this.sprintFirmwareModelProvider = sprintFirmwareModelProvider;
    }

    public static SprintFirmwarePresenterImpl_Factory create(Provider<SprintFirmwareUpdateView> vProvider,
                                                             Provider<Integer> deviceTypeProvider,
                                                             Provider<FirmwareInfo> sprintFirmwareModelProvider) {
        return new SprintFirmwarePresenterImpl_Factory(vProvider, deviceTypeProvider, sprintFirmwareModelProvider);
    }

    /**
     * Separate from the providers, so callers holding the values can build a presenter without
     * wrapping them.
     */
    public static SprintFirmwarePresenterImpl newInstance(SprintFirmwareUpdateView view, int deviceType, FirmwareInfo firmwareInfo) {
        return new SprintFirmwarePresenterImpl(view, deviceType, firmwareInfo);
    }

    @Override
    public SprintFirmwarePresenterImpl get() {
        // Each call queries all three providers and constructs a new presenter, so no instance is
        // cached here.
        return newInstance(this.vProvider.get(), deviceTypeProvider.get(), sprintFirmwareModelProvider.get());
    }
}
