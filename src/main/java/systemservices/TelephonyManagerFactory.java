/*
 * Supplies a TelephonyManager to the Dagger graph. Each get() takes the Application from its
 * provider and passes it to the module's provider method.
 */
package systemservices;

import android.app.Application;
import android.telephony.TelephonyManager;
import app.di2.SystemServiceModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SystemServiceModule.provideTelephonyManager().
 */
public final class TelephonyManagerFactory implements Factory<TelephonyManager> {
  private final SystemServiceModule module;

  private final Provider<Application> applicationProvider;

  public TelephonyManagerFactory(SystemServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TelephonyManager get() {
    // The Application is obtained per call, so nothing is resolved when the factory is created.
    return provideTelephonyManager(module, applicationProvider.get());
  }

  public static TelephonyManagerFactory create(SystemServiceModule module, Provider<Application> applicationProvider) {
    return new TelephonyManagerFactory(module, applicationProvider);
  }

  public static TelephonyManager provideTelephonyManager(SystemServiceModule module, Application application) {
    // A null result from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(module.provideTelephonyManager(application));
  }
}
