/*
 * Gives the graph its Context by returning the App singleton.
 */
package co.qualano.sprint.dagger;

import android.content.Context;

import co.qualano.sprint.App;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings: the application context the models and the AWS clients are built
 * with.
 */
@Module
public class AppModule {

    /**
     * App.get() must not return null, because the factory rejects a null result.
     */
    @Provides
    public Context provideApplicationContext() {
        return App.get();
    }
}
