/*
 * Builds RedpointVisitResponseMapper around a RedpointMetaDataMapper, the same dependency that
 * RedpointEventMapperFactory takes. It reads its provider again on each get().
 */
package app.redpoint2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RedpointVisitResponseMapperFactory implements Factory<RedpointVisitResponseMapper> {
    /**
     * Only get() reads this provider and the constructor never does, so creating the factory
     * builds no metadata mapper.
     */
    private final Provider<RedpointMetaDataMapper> metaDataMapperProvider;

    public RedpointVisitResponseMapperFactory(Provider<RedpointMetaDataMapper> metaDataMapperProvider) {
        this.metaDataMapperProvider = metaDataMapperProvider;
    }

    public static RedpointVisitResponseMapperFactory create(Provider<RedpointMetaDataMapper> metaDataMapperProvider) {
        return new RedpointVisitResponseMapperFactory(metaDataMapperProvider);
    }

    public static RedpointVisitResponseMapper newInstance(RedpointMetaDataMapper metaDataMapper) {
        return new RedpointVisitResponseMapper(metaDataMapper);
    }

    @Override
    public RedpointVisitResponseMapper get() {
        return newInstance(metaDataMapperProvider.get());
    }
}
