/*
 * Supplies the application's Resources by passing the Application from the injected provider to
 * AndroidSystemModule.provideResources each time get() is called; no result is cached.
 */
package app.di3;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesProvider implements Factory<Resources> {
  private final AndroidSystemModule module;

  private final Provider<Application> applicationProvider;

  public ResourcesProvider(AndroidSystemModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, applicationProvider.get());
  }

  /**
   * Wraps the arguments in a new factory without reading the provider, so the Application is first
   * requested on get().
   */
  public static ResourcesProvider create(AndroidSystemModule module, Provider<Application> applicationProvider) {
    return new ResourcesProvider(module, applicationProvider);
  }

  /**
   * Static only. The module's result is checked by Preconditions.checkNotNullFromProvides.
   */
  public static Resources provideResources(AndroidSystemModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideResources(application));
  }
}
