/*
 * Builds the RedpointAuthenticationHeaderInterceptor that RedpointApiHolderFactory takes, from a
 * KeyTable provider. Each get() constructs a new interceptor.
 */
package app.redpoint;

import dagger.internal.Factory;
import javax.inject.Provider;
import factory.KeyTable;

public final class RedpointAuthenticationHeaderInterceptorFactory implements Factory<RedpointAuthenticationHeaderInterceptor> {
    /**
     * Holds the KeyTable provider under the name dataConfigProvider, and only get() reads it.
     */
    private final Provider<KeyTable> dataConfigProvider;

    public RedpointAuthenticationHeaderInterceptorFactory(Provider<KeyTable> dataConfigProvider) {
        this.dataConfigProvider = dataConfigProvider;
    }

    public static RedpointAuthenticationHeaderInterceptorFactory create(Provider<KeyTable> dataConfigProvider) {
        return new RedpointAuthenticationHeaderInterceptorFactory(dataConfigProvider);
    }

    public static RedpointAuthenticationHeaderInterceptor newInstance(KeyTable dataConfig) {
        return new RedpointAuthenticationHeaderInterceptor(dataConfig);
    }

    @Override
    public RedpointAuthenticationHeaderInterceptor get() {
        // The KeyTable is fetched when get() runs, not when the factory is constructed, so the
        // factory can exist before a table is supplied.
        return newInstance(dataConfigProvider.get());
    }
}
