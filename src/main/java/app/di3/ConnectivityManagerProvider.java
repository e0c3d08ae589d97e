package app.di3;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityManagerProvider implements Factory<ConnectivityManager> {
  /**
   * Static only, with no instance get(). The module's result is checked by
   * Preconditions.checkNotNullFromProvides.
   */
  public static ConnectivityManager provideConnectivityManager(AndroidSystemModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectivityManager(application));
  }
}
