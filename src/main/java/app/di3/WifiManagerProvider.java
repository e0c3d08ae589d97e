/*
 * Supplies a WifiManager by passing the Application from its provider to
 * AndroidSystemModule.provideWifiManager on every get(); instances hold only the module and
 * provider, and the static method can be used on its own.
 */
package app.di3;

import android.app.Application;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WifiManagerProvider implements Factory<WifiManager> {
  private final AndroidSystemModule module;

  private final Provider<Application> applicationProvider;

  public WifiManagerProvider(AndroidSystemModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WifiManager get() {
    // The Application provider is read on each call, and the module is asked again each time.
    return provideWifiManager(module, applicationProvider.get());
  }

  public static WifiManagerProvider create(AndroidSystemModule module, Provider<Application> applicationProvider) {
    return new WifiManagerProvider(module, applicationProvider);
  }

  /**
   * Static only. The module's result is checked by Preconditions.checkNotNullFromProvides.
   */
  public static WifiManager provideWifiManager(AndroidSystemModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideWifiManager(application));
  }
}
