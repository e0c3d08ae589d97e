package app.profile.storage;

import app.binding.BindingFactory;
import app.profile.cache.ProfileContentMapper;
import app.supply.InstanceProvider;
import io.objectbox.BoxStore;

/**
 * Builds a new ProfileLocalStore on every get call; whether its mapper and BoxStore are shared
 * depends on the providers.
 */
public final class StoreCacheFactory implements BindingFactory<ProfileLocalStore> {

    private final InstanceProvider<ProfileContentMapper> cacheProvider;

    private final InstanceProvider<BoxStore> storeProvider;

    public StoreCacheFactory(InstanceProvider<ProfileContentMapper> cacheProvider, InstanceProvider<io.objectbox.BoxStore> storeProvider) {
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
    }

    public static StoreCacheFactory create(InstanceProvider<ProfileContentMapper> cacheProvider, InstanceProvider<io.objectbox.BoxStore> storeProvider) {
        return new StoreCacheFactory(cacheProvider, storeProvider);
    }

    public static ProfileLocalStore newInstance(ProfileContentMapper cache, BoxStore store) {
        return new ProfileLocalStore(cache, store);
    }

    @Override
    public ProfileLocalStore get() {
        // Both providers are resolved here, at each get, never at construction.
        return newInstance(this.cacheProvider.get(), this.storeProvider.get());
    }
}
