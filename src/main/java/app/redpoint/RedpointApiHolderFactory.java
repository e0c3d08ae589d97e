/*
 * Builds a RedpointApiHolder from an ApiClientFactory and a
 * RedpointAuthenticationHeaderInterceptor. create() wraps the two providers, and each get() reads
 * both providers and constructs a new holder through newInstance.
 */
package app.redpoint;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.network3.ApiClientFactory;

public final class RedpointApiHolderFactory implements Factory<RedpointApiHolder> {
    /**
     * Holds the provider of the ApiClientFactory, which the holder takes as its first argument.
     */
    private final Provider<ApiClientFactory> retrofitFactoryProvider;
    private final Provider<RedpointAuthenticationHeaderInterceptor> authenticationHeaderInterceptorProvider;

    public RedpointApiHolderFactory(Provider<ApiClientFactory> retrofitFactoryProvider, Provider<RedpointAuthenticationHeaderInterceptor> authenticationHeaderInterceptorProvider) {
        this.retrofitFactoryProvider = retrofitFactoryProvider;
        this.authenticationHeaderInterceptorProvider = authenticationHeaderInterceptorProvider;
    }

    public static RedpointApiHolderFactory create(Provider<ApiClientFactory> retrofitFactoryProvider, Provider<RedpointAuthenticationHeaderInterceptor> authenticationHeaderInterceptorProvider) {
        return new RedpointApiHolderFactory(retrofitFactoryProvider, authenticationHeaderInterceptorProvider);
    }

    /**
     * Arguments go to the constructor in the same order, factory first and interceptor second.
     * Code outside the injection graph can call this directly with parts it already has.
     */
    public static RedpointApiHolder newInstance(ApiClientFactory retrofitFactory, RedpointAuthenticationHeaderInterceptor authenticationHeaderInterceptor) {
        return new RedpointApiHolder(retrofitFactory, authenticationHeaderInterceptor);
    }

    @Override
    public RedpointApiHolder get() {
        // Neither value is kept, so two get() calls give two holders unless the providers
        // themselves return the same objects.
        return newInstance(retrofitFactoryProvider.get(), authenticationHeaderInterceptorProvider.get());
    }
}
