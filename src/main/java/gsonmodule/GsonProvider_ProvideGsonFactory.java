/*
 * Hands Dagger the Gson built by the GsonProvider module. Each get() calls createGson() on the
 * held module, and a null result throws at once rather than being injected.
 */
package gsonmodule;

import app.gson.GsonProvider;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GsonProvider.createGson().
 */
public final class GsonProvider_ProvideGsonFactory implements Factory<Gson> {
  private final GsonProvider module;

  public GsonProvider_ProvideGsonFactory(GsonProvider module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonProvider_ProvideGsonFactory create(GsonProvider module) {
    return new GsonProvider_ProvideGsonFactory(module);
  }

  public static Gson provideGson(GsonProvider module) {
    return Preconditions.checkNotNullFromProvides(module.createGson());
  }
}
