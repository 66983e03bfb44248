/*
 * Each abstract method leads to a subcomponent that can inject the returned screen type. Only
 * SprintHomeUI's injector also has SprintHomeModule; the other two screens use only the
 * application graph's bindings.
 */
package co.qualano.sprint.dagger;

import co.qualano.sprint.dagger.sprint.SprintHomeModule;
import co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI;
import co.qualano.sprint.ui.main.MainUI;
import co.qualano.sprint.ui.sprint.SprintHomeUI;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The main screen and the device home pages it shows; each method gives one
 * ActivityModule_Provide* subcomponent.
 */
@Module
public abstract class ActivityModule {

    @ContributesAndroidInjector(modules = SprintHomeModule.class)
    public abstract SprintHomeUI provideSprintHomeUI();

    /**
     * The method name sets the name ActivityModule_ProvideXossGHomeUI, so renaming it renames that
     * class too.
     */
    @ContributesAndroidInjector
    public abstract XossDeviceHomeUI provideXossGHomeUI();

    @ContributesAndroidInjector
    public abstract MainUI provideMainUI();
}
