package app.data.provider;

import app.analytics.Tracker;

import factory.ValueFactory;

import inject.ValueProvider;

/**
 * Supplies a RoomControlsMoodsTracker wrapping the Tracker from its provider.
 */
public final class RepositoryProviderFactory implements ValueFactory<RoomControlsMoodsTracker> {
  private final ValueProvider<Tracker> dataSourceProvider;

  public RepositoryProviderFactory(ValueProvider<Tracker> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static RepositoryProviderFactory create(ValueProvider<Tracker> dataSourceProvider) {
    return new RepositoryProviderFactory(dataSourceProvider);
  }

  public static RoomControlsMoodsTracker wrap(Tracker dataSourceProvider) {
    return new RoomControlsMoodsTracker(dataSourceProvider);
  }

  @Override
  public RoomControlsMoodsTracker get() {
    // Each call builds a new wrapper, and no null check is applied to the Tracker.
    return wrap(dataSourceProvider.get());
  }
}
