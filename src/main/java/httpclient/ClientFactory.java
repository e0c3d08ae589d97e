/*
 * Supplies an OkHttpClient to the Dagger graph by handing a GlideHeaderInterceptor to
 * HttpClientModule.createClient. Unlike the provider-based factories, it holds the module and the
 * interceptor themselves. Every get() therefore passes the same interceptor instance and calls
 * createClient again.
 */
package httpclient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import interceptor.auth.GlideHeaderInterceptor;
import network.client.HttpClientModule;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for HttpClientModule.createClient(GlideHeaderInterceptor).
 */
public final class ClientFactory implements Factory<OkHttpClient> {
  private final HttpClientModule module;

  private final GlideHeaderInterceptor glideHeaderInterceptor;

  public ClientFactory(HttpClientModule module, GlideHeaderInterceptor glideHeaderInterceptor) {
    this.module = module;
    this.glideHeaderInterceptor = glideHeaderInterceptor;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module, glideHeaderInterceptor);
  }

  public static ClientFactory create(HttpClientModule module, GlideHeaderInterceptor glideHeaderInterceptor) {
    return new ClientFactory(module, glideHeaderInterceptor);
  }

  public static OkHttpClient provideHttpClient(HttpClientModule module, GlideHeaderInterceptor glideHeaderInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if createClient returns null, so the
    // graph never receives a null client.
    return Preconditions.checkNotNullFromProvides(module.createClient(glideHeaderInterceptor));
  }
}
