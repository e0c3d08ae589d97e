/*
 * Builds RedpointEventMapper around a RedpointMetaDataMapper, the same dependency that
 * RedpointVisitResponseMapperFactory takes. Each get() reads the provider and constructs a new
 * mapper.
 */
package app.redpoint2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RedpointEventMapperFactory implements Factory<RedpointEventMapper> {
    private final Provider<RedpointMetaDataMapper> metaDataMapperProvider;

    public RedpointEventMapperFactory(Provider<RedpointMetaDataMapper> metaDataMapperProvider) {
        this.metaDataMapperProvider = metaDataMapperProvider;
    }

    public static RedpointEventMapperFactory create(Provider<RedpointMetaDataMapper> metaDataMapperProvider) {
        return new RedpointEventMapperFactory(metaDataMapperProvider);
    }

    public static RedpointEventMapper newInstance(RedpointMetaDataMapper metaDataMapper) {
        return new RedpointEventMapper(metaDataMapper);
    }

    @Override
    public RedpointEventMapper get() {
        // When the provider passed in is MetaDataMapperProvider, each call also gets a new
        // metadata mapper, because that provider's get() constructs one every time.
        return newInstance(metaDataMapperProvider.get());
    }
}
