package app.di3;

import android.app.Application;
import android.content.res.Resources;

import inject.BindingFactory;
import inject.NullChecks;

public final class ResourcesProvider implements BindingFactory<Resources> {
  /**
   * Static only. The module's result is checked by NullChecks.requireFromModule.
   */
  public static Resources provideResources(AndroidSystemModule module, Application application) {
    return NullChecks.requireFromModule(module.provideResources(application));
  }
}
