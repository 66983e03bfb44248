/*
 * Calls AppModule.provideApplicationContext each time get() runs, with no caching. The result is
 * checked for null, and the check throws instead of handing null to whatever is being injected.
 */
package co.qualano.sprint.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating {@link Context} instances from {@link AppModule}.
 */
@SuppressWarnings("nullness")
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  /**
   * Keeps the module instance, because provideApplicationContext is not static.
   */
  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /**
   * Static, so a value can be had without building a factory.
   */
  public static Context provideApplicationContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
