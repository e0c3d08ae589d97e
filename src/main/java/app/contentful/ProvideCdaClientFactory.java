package app.contentful;

import com.contentful.java.cda.CDAClient;

import factory.NullChecks;
import factory.ValueFactory;

/**
 * Supplies the CDAClient from ContentfulClientProvider.getClient. Each get() asks the module
 * again, so reuse depends on getClient.
 */
public final class ProvideCdaClientFactory implements ValueFactory<CDAClient> {
    private final ContentfulClientProvider module;

    public ProvideCdaClientFactory(ContentfulClientProvider module) {
        this.module = module;
    }

    public static ProvideCdaClientFactory create(ContentfulClientProvider module) {
        return new ProvideCdaClientFactory(module);
    }

    public static CDAClient provideCdaClient(ContentfulClientProvider module) {
        return NullChecks.requireNonNull(module.getClient());
    }

    @Override
    public CDAClient get() {
        return provideCdaClient(module);
    }
}
