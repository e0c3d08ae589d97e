package com.ralretia.app.data.error.mapper;

import com.google.gson.Gson;

import factories.InstanceFactory;
import providers.ValueProvider;

public final class RalbelorHttpErrorMapper_Factory implements InstanceFactory<RalbelorHttpErrorMapper> {
  private final ValueProvider<Gson> gsonProvider;

  public RalbelorHttpErrorMapper_Factory(ValueProvider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RalbelorHttpErrorMapper get() {
    // Reads Gson from the provider on every call and always returns a new mapper.
    return newInstance(gsonProvider.get());
  }

  public static RalbelorHttpErrorMapper_Factory create(ValueProvider<Gson> gsonProvider) {
    return new RalbelorHttpErrorMapper_Factory(gsonProvider);
  }

  public static RalbelorHttpErrorMapper newInstance(Gson gson) {
    return new RalbelorHttpErrorMapper(gson);
  }
}
