/*
 * Supplies a DeviceCurrency to the Dagger graph. Each get() first takes a TelephonyManager from
 * the provider given at construction, then passes it to the module method.
 */
package systemservices;

import android.telephony.TelephonyManager;
import app.di2.SystemServiceModule;
import currency.DeviceCurrency;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SystemServiceModule.provideDeviceCurrency().
 */
public final class DeviceCurrencyFactory implements Factory<DeviceCurrency> {
  private final SystemServiceModule module;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  public DeviceCurrencyFactory(SystemServiceModule module, Provider<TelephonyManager> telephonyManagerProvider) {
    this.module = module;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public DeviceCurrency get() {
    // The TelephonyManager dependency is resolved only here, at the time of the call, not when the
    // factory is made.
    return provideDeviceCurrency(module, telephonyManagerProvider.get());
  }

  public static DeviceCurrencyFactory create(SystemServiceModule module, Provider<TelephonyManager> telephonyManagerProvider) {
    return new DeviceCurrencyFactory(module, telephonyManagerProvider);
  }

  public static DeviceCurrency provideDeviceCurrency(SystemServiceModule module, TelephonyManager telephonyManager) {
    // A null DeviceCurrency from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceCurrency(telephonyManager));
  }
}
