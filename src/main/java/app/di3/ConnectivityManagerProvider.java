/*
 * Supplies a ConnectivityManager to the graph by passing the Application from the injected
 * provider into AndroidSystemModule.provideConnectivityManager; get() only forwards to the static
 * method, which also serves callers that already hold the module and Application.
 */
package app.di3;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityManagerProvider implements Factory<ConnectivityManager> {
  private final AndroidSystemModule module;

  private final Provider<Application> applicationProvider;

  public ConnectivityManagerProvider(AndroidSystemModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    // Nothing is stored between calls, so each get() reads the Application provider and asks the
    // module again.
    return provideConnectivityManager(module, applicationProvider.get());
  }

  public static ConnectivityManagerProvider create(AndroidSystemModule module, Provider<Application> applicationProvider) {
    return new ConnectivityManagerProvider(module, applicationProvider);
  }

  /**
   * The module's result is checked by
   * Preconditions.checkNotNullFromProvides.
   */
  public static ConnectivityManager provideConnectivityManager(AndroidSystemModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectivityManager(application));
  }
}
