/*
 * Dagger factory that makes the Auth0 object by passing a KeyTable from its provider to the
 * module's createAuthConfig. Each get() asks the provider anew and calls the module again, and
 * checkNotNullFromProvides turns a null result into a NullPointerException. The Auth0 it yields is
 * the type the three other factories here take from their providers.
 */
package authprovider;

import auth.config.AuthProviderFactory;
import com.auth0.android.Auth0;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import factory.KeyTable;
import javax.inject.Provider;

/**
 * Dagger factory for AuthProviderFactory.createAuthConfig().
 */
public final class Auth0Factory implements Factory<Auth0> {
  private final AuthProviderFactory module;

  private final Provider<KeyTable> dataConfigProvider;

  public Auth0Factory(AuthProviderFactory module, Provider<KeyTable> dataConfigProvider) {
    this.module = module;
    this.dataConfigProvider = dataConfigProvider;
  }

  @Override
  public Auth0 get() {
    return provideAuth0(module, dataConfigProvider.get());
  }

  public static Auth0Factory create(AuthProviderFactory module, Provider<KeyTable> dataConfigProvider) {
    return new Auth0Factory(module, dataConfigProvider);
  }

  public static Auth0 provideAuth0(AuthProviderFactory module, KeyTable dataConfig) {
    return Preconditions.checkNotNullFromProvides(module.createAuthConfig(dataConfig));
  }
}
