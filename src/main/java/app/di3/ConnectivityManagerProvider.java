package app.di3;

import android.app.Application;
import android.net.ConnectivityManager;

import inject.BindingFactory;
import inject.NullChecks;

public final class ConnectivityManagerProvider implements BindingFactory<ConnectivityManager> {
  /**
   * Static only, with no instance get(). The module's result is checked by
   * NullChecks.requireFromModule.
   */
  public static ConnectivityManager provideConnectivityManager(AndroidSystemModule module,
      Application application) {
    return NullChecks.requireFromModule(module.provideConnectivityManager(application));
  }
}
