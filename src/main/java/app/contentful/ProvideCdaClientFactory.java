/*
 * Supplies the CDAClient held by a ContentfulClientProvider to injection: get() delegates to the
 * static provideCdaClient, which reads module.getClient() on every call and throws
 * NullPointerException if that returns null.
 */
package app.contentful;

import com.contentful.java.cda.CDAClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProvideCdaClientFactory implements Factory<CDAClient> {
    private final ContentfulClientProvider module;

    public ProvideCdaClientFactory(ContentfulClientProvider module) {
        this.module = module;
    }

    public static ProvideCdaClientFactory create(ContentfulClientProvider module) {
        return new ProvideCdaClientFactory(module);
    }

    public static CDAClient provideCdaClient(ContentfulClientProvider module) {
        return Preconditions.checkNotNullFromProvides(module.getClient());
    }

    @Override
    public CDAClient get() {
        return provideCdaClient(module);
    }
}
