/*
 * Dagger factory for the logout builder and the counterpart of the login builder factory. Both
 * take an Auth0 from their provider and hand it to the same module type; this one calls
 * logoutBuilder.
 */
package authprovider;

import auth.config.WebAuthBuilders;
import com.auth0.android.Auth0;
import com.auth0.android.provider.WebAuthProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for WebAuthBuilders.logoutBuilder().
 */
public final class WebAuthLogoutBuilderFactory implements Factory<WebAuthProvider.LogoutBuilder> {
  private final WebAuthBuilders module;

  private final Provider<Auth0> auth0ConfigProvider;

  public WebAuthLogoutBuilderFactory(WebAuthBuilders module, Provider<Auth0> auth0ConfigProvider) {
    this.module = module;
    this.auth0ConfigProvider = auth0ConfigProvider;
  }

  @Override
  public WebAuthProvider.LogoutBuilder get() {
    // The Auth0 is fetched from the provider on every call rather than kept in a field, so the
    // factory holds only the module and the provider.
    return provideLogoutBuilder(module, auth0ConfigProvider.get());
  }

  public static WebAuthLogoutBuilderFactory create(WebAuthBuilders module, Provider<Auth0> auth0ConfigProvider) {
    return new WebAuthLogoutBuilderFactory(module, auth0ConfigProvider);
  }

  public static WebAuthProvider.LogoutBuilder provideLogoutBuilder(WebAuthBuilders module, Auth0 auth0Config) {
    return Preconditions.checkNotNullFromProvides(module.logoutBuilder(auth0Config));
  }
}
