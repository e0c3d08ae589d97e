/*
 * Factory that builds a RalbelorHttpErrorMapper from a Gson provider; get() asks the provider for
 * a Gson each time and constructs a new mapper, and newInstance takes a Gson directly.
 */
package com.ralretia.app.data.error.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RalbelorHttpErrorMapper_Factory implements Factory<RalbelorHttpErrorMapper> {
  private final Provider<Gson> gsonProvider;

  public RalbelorHttpErrorMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RalbelorHttpErrorMapper get() {
    // Whether mappers share one Gson depends on the provider, not on this factory.
    return newInstance(gsonProvider.get());
  }

  public static RalbelorHttpErrorMapper_Factory create(Provider<Gson> gsonProvider) {
    return new RalbelorHttpErrorMapper_Factory(gsonProvider);
  }

  public static RalbelorHttpErrorMapper newInstance(Gson gson) {
    return new RalbelorHttpErrorMapper(gson);
  }
}
