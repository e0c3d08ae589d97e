/*
 * Dagger factory that supplies the CDAClient. It keeps the module and KeyTable it was created
 * with. Each get() calls module.createClient(dataConfig) again, so this factory caches nothing.
 * Any reuse of a client depends on how the graph scopes it.
 */
package contentful;

import app.contentful2.ContentfulClientFactory;
import com.contentful.java.cda.CDAClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import factory.KeyTable;

/**
 * Dagger factory for ContentfulClientFactory.createClient(KeyTable).
 */
public final class ContentfulClientFactory_ProvideClientFactory implements Factory<CDAClient> {
  private final ContentfulClientFactory module;

  private final KeyTable dataConfig;

  public ContentfulClientFactory_ProvideClientFactory(ContentfulClientFactory module, KeyTable dataConfig) {
    this.module = module;
    this.dataConfig = dataConfig;
  }

  @Override
  public CDAClient get() {
    return provideClient(module, dataConfig);
  }

  public static ContentfulClientFactory_ProvideClientFactory create(ContentfulClientFactory module, KeyTable dataConfig) {
    return new ContentfulClientFactory_ProvideClientFactory(module, dataConfig);
  }

  public static CDAClient provideClient(ContentfulClientFactory module, KeyTable dataConfig) {
    // checkNotNullFromProvides throws if createClient returns null, so a null client never reaches
    // the graph.
    return Preconditions.checkNotNullFromProvides(module.createClient(dataConfig));
  }
}
