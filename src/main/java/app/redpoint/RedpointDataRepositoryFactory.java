/*
 * Assembles RedpointDataRepository from four Redpoint parts built by the factories beside it: the
 * API holder, the event mapper, the visit request mapper and the visit response mapper. create()
 * stores the providers, and each get() reads all four in constructor order and builds a new
 * repository.
 */
package app.redpoint;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.redpoint2.RedpointEventMapper;
import app.redpoint2.RedpointVisitRequestMapper;
import app.redpoint2.RedpointVisitResponseMapper;

public final class RedpointDataRepositoryFactory implements Factory<RedpointDataRepository> {
    private final Provider<RedpointApiHolder> apiProviderProvider;
    private final Provider<RedpointEventMapper> eventRequestMapperProvider;
    private final Provider<RedpointVisitRequestMapper> visitRequestMapperProvider;
    /**
     * Holds the RedpointVisitResponseMapper provider under the name visitorIdMapperProvider. The
     * constructor parameter has the same name.
     */
    private final Provider<RedpointVisitResponseMapper> visitorIdMapperProvider;

    public RedpointDataRepositoryFactory(Provider<RedpointApiHolder> apiProviderProvider, Provider<RedpointEventMapper> eventRequestMapperProvider, Provider<RedpointVisitRequestMapper> visitRequestMapperProvider, Provider<RedpointVisitResponseMapper> visitorIdMapperProvider) {
        this.apiProviderProvider = apiProviderProvider;
        this.eventRequestMapperProvider = eventRequestMapperProvider;
        this.visitRequestMapperProvider = visitRequestMapperProvider;
        this.visitorIdMapperProvider = visitorIdMapperProvider;
    }

    public static RedpointDataRepositoryFactory create(Provider<RedpointApiHolder> apiProviderProvider, Provider<RedpointEventMapper> eventRequestMapperProvider, Provider<RedpointVisitRequestMapper> visitRequestMapperProvider, Provider<RedpointVisitResponseMapper> visitorIdMapperProvider) {
        return new RedpointDataRepositoryFactory(apiProviderProvider, eventRequestMapperProvider, visitRequestMapperProvider, visitorIdMapperProvider);
    }

    public static RedpointDataRepository newInstance(RedpointApiHolder apiProvider, RedpointEventMapper eventRequestMapper, RedpointVisitRequestMapper visitRequestMapper, RedpointVisitResponseMapper visitorIdMapper) {
        // Builds the repository directly from parts that are already built, with no providers
        // involved.
        return new RedpointDataRepository(apiProvider, eventRequestMapper, visitRequestMapper, visitorIdMapper);
    }

    @Override
    public RedpointDataRepository get() {
        // Each provider is asked once per call, left to right in field order. A provider that
        // throws stops the build before the repository is constructed.
        return newInstance(apiProviderProvider.get(), eventRequestMapperProvider.get(), visitRequestMapperProvider.get(), visitorIdMapperProvider.get());
    }
}
