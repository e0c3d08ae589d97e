/*
 * Dagger factory for the login builder. get() fetches an Auth0 from its provider and passes it to
 * the module's webAuthBuilder once per call, so each get() gives whatever that module call
 * returns.
 */
package authprovider;

import auth.config.WebAuthBuilders;
import com.auth0.android.Auth0;
import com.auth0.android.provider.WebAuthProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for WebAuthBuilders.webAuthBuilder().
 */
public final class WebAuthLoginBuilderFactory implements Factory<WebAuthProvider.Builder> {
  private final WebAuthBuilders module;

  private final Provider<Auth0> auth0ConfigProvider;

  public WebAuthLoginBuilderFactory(WebAuthBuilders module, Provider<Auth0> auth0ConfigProvider) {
    this.module = module;
    this.auth0ConfigProvider = auth0ConfigProvider;
  }

  @Override
  public WebAuthProvider.Builder get() {
    return provideLoginBuilder(module, auth0ConfigProvider.get());
  }

  public static WebAuthLoginBuilderFactory create(WebAuthBuilders module, Provider<Auth0> auth0ConfigProvider) {
    return new WebAuthLoginBuilderFactory(module, auth0ConfigProvider);
  }

  /**
   * A null builder from the module is not passed on, because checkNotNullFromProvides throws a
   * NullPointerException instead.
   */
  public static WebAuthProvider.Builder provideLoginBuilder(WebAuthBuilders module, Auth0 auth0Config) {
    return Preconditions.checkNotNullFromProvides(module.webAuthBuilder(auth0Config));
  }
}
