package app.di3;

import android.app.Application;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackageManagerProvider implements Factory<PackageManager> {
  public static PackageManager providePackageManager(AndroidSystemModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.providePackageManager(application));
  }
}
