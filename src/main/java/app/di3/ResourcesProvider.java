package app.di3;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesProvider implements Factory<Resources> {
  /**
   * Static only. The module's result is checked by Preconditions.checkNotNullFromProvides.
   */
  public static Resources provideResources(AndroidSystemModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideResources(application));
  }
}
