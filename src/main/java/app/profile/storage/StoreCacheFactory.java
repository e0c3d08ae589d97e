/*
 * Dagger factory that builds a ProfileLocalStore from a ProfileContentMapper and an ObjectBox
 * BoxStore. create only wraps the two providers. Each get call asks both providers for a value and
 * passes them to newInstance, which constructs a new store.
 */
package app.profile.storage;

import dagger.internal.Factory;
import app.profile.cache.ProfileContentMapper;
import javax.inject.Provider;
import io.objectbox.BoxStore;

public final class StoreCacheFactory implements Factory<ProfileLocalStore> {

    private final Provider<ProfileContentMapper> cacheProvider;

    private final Provider<BoxStore> storeProvider;

    public StoreCacheFactory(Provider<ProfileContentMapper> cacheProvider, Provider<io.objectbox.BoxStore> storeProvider) {
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
    }

    public static StoreCacheFactory create(Provider<ProfileContentMapper> cacheProvider, Provider<io.objectbox.BoxStore> storeProvider) {
        return new StoreCacheFactory(cacheProvider, storeProvider);
    }

    /**
     * Can also be called directly when both dependencies are already at hand, bypassing the
     * providers.
     */
    public static ProfileLocalStore newInstance(ProfileContentMapper cache, BoxStore store) {
        return new ProfileLocalStore(cache, store);
    }

    @Override
    public ProfileLocalStore get() {
        return newInstance(this.cacheProvider.get(), this.storeProvider.get());
    }
}
