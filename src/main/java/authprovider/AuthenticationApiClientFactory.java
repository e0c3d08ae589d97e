/*
 * Dagger factory that builds the AuthenticationAPIClient from an Auth0 object. On each get() it
 * fetches the Auth0 from its provider and hands it to the module's createProvider.
 */
package authprovider;

import auth.config.AuthProviderFactory;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AuthProviderFactory.createProvider().
 */
public final class AuthenticationApiClientFactory implements Factory<AuthenticationAPIClient> {
  private final AuthProviderFactory module;

  private final Provider<Auth0> auth0ConfigProvider;

  public AuthenticationApiClientFactory(AuthProviderFactory module, Provider<Auth0> auth0ConfigProvider) {
    this.module = module;
    this.auth0ConfigProvider = auth0ConfigProvider;
  }

  @Override
  public AuthenticationAPIClient get() {
    return provideAuthenticationApiClient(module, auth0ConfigProvider.get());
  }

  public static AuthenticationApiClientFactory create(AuthProviderFactory module, Provider<Auth0> auth0ConfigProvider) {
    return new AuthenticationApiClientFactory(module, auth0ConfigProvider);
  }

  /**
   * The static form takes an Auth0 already obtained and skips the provider. A null result from the
   * module throws a NullPointerException instead of being returned.
   */
  public static AuthenticationAPIClient provideAuthenticationApiClient(AuthProviderFactory module, Auth0 auth0Config) {
    return Preconditions.checkNotNullFromProvides(module.createProvider(auth0Config));
  }
}
