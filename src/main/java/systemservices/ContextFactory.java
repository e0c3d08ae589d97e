/*
 * Supplies a Context to the Dagger graph from the module's provideContext, which receives the
 * Application fetched from its provider on every get().
 */
package systemservices;

import android.app.Application;
import android.content.Context;
import app.di2.SystemServiceModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SystemServiceModule.provideContext().
 */
public final class ContextFactory implements Factory<Context> {
  private final SystemServiceModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(SystemServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // No Context is kept, so each call may return a new object if the module creates one.
    return provideContext(module, applicationProvider.get());
  }

  public static ContextFactory create(SystemServiceModule module, Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context provideContext(SystemServiceModule module, Application application) {
    // Null is never passed on; it raises an exception here.
    return Preconditions.checkNotNullFromProvides(module.provideContext(application));
  }
}
