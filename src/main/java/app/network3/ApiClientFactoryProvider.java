/*
 * Dagger factory for ApiClientFactory. create() returns one shared provider, built lazily in
 * InstanceHolder when first needed, while each get() builds a new ApiClientFactory.
 */
package app.network3;

import dagger.internal.Factory;

public final class ApiClientFactoryProvider implements Factory<ApiClientFactory> {
    public static ApiClientFactory newInstance() {
        return new ApiClientFactory();
    }

    @Override
    public ApiClientFactory get() {
        return newInstance();
    }

    public static ApiClientFactoryProvider create() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final ApiClientFactoryProvider INSTANCE = new ApiClientFactoryProvider();
    }
}
