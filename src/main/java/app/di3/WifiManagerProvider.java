package app.di3;

import android.app.Application;
import android.net.wifi.WifiManager;

import inject.BindingFactory;
import inject.NullChecks;

public final class WifiManagerProvider implements BindingFactory<WifiManager> {
  /**
   * Static only. The module's result is checked by NullChecks.requireFromModule.
   */
  public static WifiManager provideWifiManager(AndroidSystemModule module, Application application) {
    return NullChecks.requireFromModule(module.provideWifiManager(application));
  }
}
