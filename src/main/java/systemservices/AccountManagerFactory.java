/*
 * Supplies the AccountManager binding by passing the Application from its provider to the module
 * method each time get() runs.
 */
package systemservices;

import android.accounts.AccountManager;
import android.app.Application;
import app.di2.SystemServiceModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SystemServiceModule.provideAccountManager().
 */
public final class AccountManagerFactory implements Factory<AccountManager> {
  private final SystemServiceModule module;

  private final Provider<Application> applicationProvider;

  public AccountManagerFactory(SystemServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module, applicationProvider.get());
  }

  /**
   * Static entry point that only wraps the two arguments. No provider is called until get().
   */
  public static AccountManagerFactory create(SystemServiceModule module, Provider<Application> applicationProvider) {
    return new AccountManagerFactory(module, applicationProvider);
  }

  public static AccountManager provideAccountManager(SystemServiceModule module, Application application) {
    // Usable without an instance. A null result from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideAccountManager(application));
  }
}
