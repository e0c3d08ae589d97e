/*
 * Supplies a RoomControlsMoodsTracker by constructing it directly around a Tracker taken from an
 * injected Provider. Each get() resolves the Tracker and calls wrap, so every call yields a new
 * tracker. wrap applies no null check to the Tracker it receives.
 */
package app.data.provider;

import app.analytics.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryProviderFactory implements Factory<RoomControlsMoodsTracker> {
  private final Provider<Tracker> dataSourceProvider;

  public RepositoryProviderFactory(Provider<Tracker> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static RepositoryProviderFactory create(Provider<Tracker> dataSourceProvider) {
    return new RepositoryProviderFactory(dataSourceProvider);
  }

  public static RoomControlsMoodsTracker wrap(Tracker dataSourceProvider) {
    return new RoomControlsMoodsTracker(dataSourceProvider);
  }

  @Override
  public RoomControlsMoodsTracker get() {
    return wrap(dataSourceProvider.get());
  }
}
