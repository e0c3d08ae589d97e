/*
 * Builds the app.remoteconfig3 RemoteConfigRepository, which is the cache side of
 * RemoteConfigDataRepositoryFactory, from a RemoteConfigCache and an ObjectBox BoxStore. Each
 * get() reads both providers and makes a new repository.
 */
package app.remoteconfig3;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.remoteconfig5.RemoteConfigCache;
import io.objectbox.BoxStore;

public final class RemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
    /**
     * Holds the RemoteConfigCache provider under the name mapperProvider. RemoteConfigCacheFactory
     * builds that cache from Gson.
     */
    private final Provider<RemoteConfigCache> mapperProvider;
    private final Provider<BoxStore> boxStoreProvider;

    public RemoteConfigRepositoryFactory(Provider<RemoteConfigCache> mapperProvider, Provider<BoxStore> boxStoreProvider) {
        this.mapperProvider = mapperProvider;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static RemoteConfigRepositoryFactory create(Provider<RemoteConfigCache> mapperProvider, Provider<BoxStore> boxStoreProvider) {
        return new RemoteConfigRepositoryFactory(mapperProvider, boxStoreProvider);
    }

    public static RemoteConfigRepository newInstance(RemoteConfigCache mapper, BoxStore boxStore) {
        return new RemoteConfigRepository(mapper, boxStore);
    }

    @Override
    public RemoteConfigRepository get() {
        // Passes the cache first and the store second, matching the constructor's order.
        return newInstance(mapperProvider.get(), boxStoreProvider.get());
    }
}
