/*
 * Lists every module whose bindings the application can inject. Bindings scoped @Singleton give
 * one shared instance for the life of this component. AndroidInjectionModule and ActivityModule
 * together let the screens be injected by class. The two builder methods create child graphs that
 * can use every binding listed here.
 */
package co.qualano.sprint.dagger;

import co.qualano.sprint.App;
import co.qualano.sprint.dagger.account.AccountComponent;
import co.qualano.sprint.dagger.account.AccountCoreModule;
import co.qualano.sprint.dagger.account.AccountViewModule;
import co.qualano.sprint.dagger.aws.AwsModule;
import co.qualano.sprint.dagger.device.DeviceModule;
import co.qualano.sprint.dagger.device.XOSSDeviceModule;
import co.qualano.sprint.dagger.history.HistoryModule;
import co.qualano.sprint.dagger.routebook.RouteBookModule;
import co.qualano.sprint.dagger.sprint.SprintComponent;
import co.qualano.sprint.dagger.sprint.SprintViewModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

/**
 * The application graph (implemented by DaggerXOSSApplicationComponent): App is injected with the
 * device manager, the device provider and the injector of the screens; the account and sprint
 * subcomponents inject the objects Dagger does not create.
 */
@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        DeviceModule.class,
        XOSSDeviceModule.class,
        AccountCoreModule.class,
        AwsModule.class,
        ModelModule.class,
        ActivityModule.class,
        AccountViewModule.class,
        SprintViewModule.class,
        HistoryModule.class,
        RouteBookModule.class
})
public interface XOSSApplicationComponent {

    // Fills App's injected members. App must call this before it reads any of them.
    void inject(App app);

    // Returns a builder, so the account subcomponent is only created when the caller builds it.
    AccountComponent.Builder getAccountComponent();

    // Like getAccountComponent, returns a builder; each build gives a new child graph over the
    // same singletons.
    SprintComponent.Builder getSprintComponent();
}
