/*
 * Builds RemoteConfigDataRepository from two repositories. The one in app.remoteconfig3 is kept as
 * the cache, and the imported repository.RemoteConfigRepository is kept as the base. Each get()
 * reads both providers and constructs a new instance.
 */
package app.remoteconfig.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.RemoteConfigRepository;

public final class RemoteConfigDataRepositoryFactory implements Factory<RemoteConfigDataRepository> {
    /**
     * Uses the full package name because the simple name RemoteConfigRepository in this file
     * refers to the imported repository type. The two providers must stay in their separate fields
     * and not be swapped.
     */
    private final Provider<app.remoteconfig3.RemoteConfigRepository> cacheProvider;
    private final Provider<RemoteConfigRepository> baseRepositoryProvider;

    public RemoteConfigDataRepositoryFactory(Provider<app.remoteconfig3.RemoteConfigRepository> cacheProvider, Provider<RemoteConfigRepository> baseRepositoryProvider) {
        this.cacheProvider = cacheProvider;
        this.baseRepositoryProvider = baseRepositoryProvider;
    }

    public static RemoteConfigDataRepositoryFactory create(Provider<app.remoteconfig3.RemoteConfigRepository> cacheProvider, Provider<RemoteConfigRepository> baseRepositoryProvider) {
        return new RemoteConfigDataRepositoryFactory(cacheProvider, baseRepositoryProvider);
    }

    public static RemoteConfigDataRepository newInstance(app.remoteconfig3.RemoteConfigRepository cache, RemoteConfigRepository baseRepository) {
        return new RemoteConfigDataRepository(cache, baseRepository);
    }

    @Override
    public RemoteConfigDataRepository get() {
        return newInstance(cacheProvider.get(), baseRepositoryProvider.get());
    }
}
