package app.di3;

import android.app.Application;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiManagerProvider implements Factory<WifiManager> {
  /**
   * Static only. The module's result is checked by Preconditions.checkNotNullFromProvides.
   */
  public static WifiManager provideWifiManager(AndroidSystemModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideWifiManager(application));
  }
}
