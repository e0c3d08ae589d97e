/*
 * Supplies a ConnectivityManager to the Dagger graph. get() resolves the Application provider at
 * call time and hands the Application to the module's provider method, which runs anew on every
 * call.
 */
package systemservices;

import android.app.Application;
import android.net.ConnectivityManager;
import app.di2.SystemServiceModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SystemServiceModule.provideConnectivityManager().
 */
public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final SystemServiceModule module;

  private final Provider<Application> applicationProvider;

  public ConnectivityManagerFactory(SystemServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    // Both steps happen per call, so a scoped or unscoped Application provider decides how often
    // the Application is produced.
    return provideConnectivityManager(module, applicationProvider.get());
  }

  public static ConnectivityManagerFactory create(SystemServiceModule module, Provider<Application> applicationProvider) {
    return new ConnectivityManagerFactory(module, applicationProvider);
  }

  public static ConnectivityManager provideConnectivityManager(SystemServiceModule module, Application application) {
    // Rejects a null from the module with an exception.
    return Preconditions.checkNotNullFromProvides(module.provideConnectivityManager(application));
  }
}
