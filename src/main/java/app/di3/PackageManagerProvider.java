package app.di3;

import android.app.Application;
import android.content.pm.PackageManager;

import inject.BindingFactory;
import inject.NullChecks;

public final class PackageManagerProvider implements BindingFactory<PackageManager> {
  public static PackageManager providePackageManager(AndroidSystemModule module,
      Application application) {
    return NullChecks.requireFromModule(module.providePackageManager(application));
  }
}
