/*
 * Builds RemoteConfigCache from a Gson instance, the first link of the chain that ends in
 * RemoteConfigDataRepository. Each get() reads the Gson provider and constructs a new cache,
 * keeping none of them.
 */
package app.remoteconfig5;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.gson.Gson;

public final class RemoteConfigCacheFactory implements Factory<RemoteConfigCache> {
    private final Provider<Gson> gsonProvider;

    public RemoteConfigCacheFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static RemoteConfigCacheFactory create(Provider<Gson> gsonProvider) {
        return new RemoteConfigCacheFactory(gsonProvider);
    }

    public static RemoteConfigCache newInstance(Gson gson) {
        return new RemoteConfigCache(gson);
    }

    @Override
    public RemoteConfigCache get() {
        return newInstance(gsonProvider.get());
    }
}
