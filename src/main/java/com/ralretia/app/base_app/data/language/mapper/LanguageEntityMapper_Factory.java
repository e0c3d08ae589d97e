/*
 * Factory returning a new LanguageEntityMapper on each get(), while create() always returns the
 * same factory.
 */
package com.ralretia.app.base_app.data.language.mapper;

import dagger.internal.Factory;

public final class LanguageEntityMapper_Factory implements Factory<LanguageEntityMapper> {
  @Override
  public LanguageEntityMapper get() {
    return newInstance();
  }

  public static LanguageEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageEntityMapper newInstance() {
    return new LanguageEntityMapper();
  }

  /**
   * Lazy holder: INSTANCE is built when this class is first loaded, which happens on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final LanguageEntityMapper_Factory INSTANCE = new LanguageEntityMapper_Factory();
  }
}
