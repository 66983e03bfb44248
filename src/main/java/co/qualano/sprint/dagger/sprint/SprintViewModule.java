/*
 * Lists the thirteen screens and fragments of the sprint section through no-argument abstract
 * methods, one per UI class. Each method has a matching SprintViewModule_ holder class, named
 * after the method, that carries the injector factory wiring for that UI class.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.ui.devices.xoss.fg.XossDeviceSettingsHomeUI;
import co.qualano.sprint.ui.sprint.SearchDeviceUI;
import co.qualano.sprint.ui.sprint.SprintBikeSettingsFragment;
import co.qualano.sprint.ui.sprint.SprintFirmwareUpdateUI;
import co.qualano.sprint.ui.sprint.SprintMapUI;
import co.qualano.sprint.ui.sprint.SprintNavUI;
import co.qualano.sprint.ui.sprint.SprintNavigationSyncUI;
import co.qualano.sprint.ui.sprint.SprintPersonalSettingsFragment;
import co.qualano.sprint.ui.sprint.SprintPersonalSettingsUI;
import co.qualano.sprint.ui.sprint.SprintSettingsFragment;
import co.qualano.sprint.ui.sprint.SprintSettingsHomeUI;
import co.qualano.sprint.ui.sprint.SprintWatchfaceSettingsFragment;
import co.qualano.sprint.ui.sprint.SprintWatchfaceSettingsUI;

public abstract class SprintViewModule {

    public abstract SprintFirmwareUpdateUI provideSprintFirmwareUpdateUI();

    public abstract SprintMapUI provideSprintMapUI();

    public abstract SprintNavUI provideSprintNavUI();

    /**
     * This is the only package-private method here; its holder class is
     * SprintViewModule_ProvideSprintNavigationSyncUI.
     */
    abstract SprintNavigationSyncUI provideSprintNavigationSyncUI();

    public abstract SearchDeviceUI provideSearchSprintUI();

    /**
     * The holder class keeps this spelling, SprintViewModule_ProvideSprintPresonalSettingsUI,
     * while its nested subcomponent is named SprintPersonalSettingsUISubcomponent.
     */
    public abstract SprintPersonalSettingsUI provideSprintPresonalSettingsUI();

    public abstract SprintSettingsHomeUI provideSprintSettingsHomeUI();


    /**
     * Returns XossDeviceSettingsHomeUI from the ui.devices.xoss.fg package, and its holder class
     * nests XossDeviceSettingsHomeUISubcomponent.
     */
    public abstract XossDeviceSettingsHomeUI provideXossGSettingsHomeUI();

    public abstract SprintBikeSettingsFragment providerSprintBikeSettingsFragment();

    public abstract SprintPersonalSettingsFragment providerSprintPersonalSettingsFragment();

    public abstract SprintWatchfaceSettingsFragment providerSprintWatchfaceSettingsFragment();

    /**
     * Returns SprintSettingsFragment; its holder class is named after the method but nests
     * SprintSettingsFragmentSubcomponent.
     */
    public abstract SprintSettingsFragment providerSprintHomeSettingsFragment();

    public abstract SprintWatchfaceSettingsUI provideSprintWatchfaceSettingsUI();
}
