/*
 * Builds RedpointVisitRequestMapper around a RedpointVisitorAttributesMapper, whose
 * toVisitorAttributes turns a map of attributes into name/value entities. Each get() makes a new
 * mapper.
 */
package app.redpoint2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RedpointVisitRequestMapperFactory implements Factory<RedpointVisitRequestMapper> {
    private final Provider<RedpointVisitorAttributesMapper> visitorAttributesMapperProvider;

    public RedpointVisitRequestMapperFactory(Provider<RedpointVisitorAttributesMapper> visitorAttributesMapperProvider) {
        this.visitorAttributesMapperProvider = visitorAttributesMapperProvider;
    }

    public static RedpointVisitRequestMapperFactory create(Provider<RedpointVisitorAttributesMapper> visitorAttributesMapperProvider) {
        return new RedpointVisitRequestMapperFactory(visitorAttributesMapperProvider);
    }

    /**
     * Static entry that skips the provider. For example, pass
     * VisitorAttributesMapperProvider.newInstance() and get the request mapper back.
     */
    public static RedpointVisitRequestMapper newInstance(RedpointVisitorAttributesMapper visitorAttributesMapper) {
        return new RedpointVisitRequestMapper(visitorAttributesMapper);
    }

    @Override
    public RedpointVisitRequestMapper get() {
        return newInstance(visitorAttributesMapperProvider.get());
    }
}
