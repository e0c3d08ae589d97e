/*
 * Lets the dependency graph build TranslationRepository objects. create wraps a VaultService
 * provider, and get reads that provider and passes the service to newInstance, which can also be
 * called directly with a service the caller already holds.
 */
package translation;

import app.content2.VaultService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TranslationRepository on every get(), over the translations VaultService.
 */
public final class TranslationRepositoryFactory implements Factory<TranslationRepository> {
    private final Provider<VaultService> vaultServiceProvider;

    public TranslationRepositoryFactory(Provider<VaultService> vaultServiceProvider) {
        this.vaultServiceProvider = vaultServiceProvider;
    }

    public static TranslationRepositoryFactory create(Provider<VaultService> vaultServiceProvider) {
        return new TranslationRepositoryFactory(vaultServiceProvider);
    }

    public static TranslationRepository newInstance(VaultService vaultService) {
        return new TranslationRepository(vaultService);
    }

    @Override
    public TranslationRepository get() {
        // The provider is read on every call, so whether instances share one VaultService depends
        // on how that provider is scoped.
        return newInstance(vaultServiceProvider.get());
    }
}
