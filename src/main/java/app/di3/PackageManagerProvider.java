/*
 * Supplies a PackageManager by handing the Application from its provider to
 * AndroidSystemModule.providePackageManager; get() forwards to the static method, and instances
 * keep only the module and provider.
 */
package app.di3;

import android.app.Application;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PackageManagerProvider implements Factory<PackageManager> {
  private final AndroidSystemModule module;

  private final Provider<Application> applicationProvider;

  public PackageManagerProvider(AndroidSystemModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(module, applicationProvider.get());
  }

  public static PackageManagerProvider create(AndroidSystemModule module, Provider<Application> applicationProvider) {
    return new PackageManagerProvider(module, applicationProvider);
  }

  /**
   * Also callable without an instance; a null from the module throws a NullPointerException via
   * checkNotNullFromProvides instead of reaching the caller.
   */
  public static PackageManager providePackageManager(AndroidSystemModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.providePackageManager(application));
  }
}
