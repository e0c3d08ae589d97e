/*
 * Builds a VaultService with VaultFactory.createTranslationsSpace, taking its three inputs from
 * injected Providers. The constructor and create() only store the module and the Providers. The
 * Providers are read in get(), which resolves the Vault, the LocaleHolder and the CDAClient in
 * that argument order and passes them to the static provideRepository. Nothing is cached, so every
 * get() makes a fresh call to the module.
 */
package app.contentful;

import app.content2.VaultService;
import app.locale.LocaleHolder;

import com.contentful.java.cda.CDAClient;
import com.contentful.vault.Vault;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<VaultService> {
    private final VaultFactory module;
    private final Provider<Vault> vaultProvider;
    private final Provider<LocaleHolder> configProvider;
    private final Provider<CDAClient> clientProvider;

    public ProvideRepositoryFactory(
            VaultFactory module,
            Provider<Vault> vaultProvider,
            Provider<LocaleHolder> configProvider,
            Provider<CDAClient> clientProvider) {
        this.module = module;
        this.vaultProvider = vaultProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    public static ProvideRepositoryFactory create(
            VaultFactory module,
            Provider<Vault> vaultProvider,
            Provider<LocaleHolder> configProvider,
            Provider<CDAClient> clientProvider) {
        return new ProvideRepositoryFactory(module, vaultProvider, configProvider, clientProvider);
    }

    /**
     * This static entry point lets callers build the service from values they have already
     * resolved, without Provider wrappers. The parameters keep their Provider-style names but
     * receive plain objects, and a null from the module surfaces as NullPointerException.
     */
    public static VaultService provideRepository(
            VaultFactory module,
            Vault vault,
            LocaleHolder configProvider,
            CDAClient clientProvider) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.createTranslationsSpace(vault, configProvider, clientProvider));
    }

    @Override
    public VaultService get() {
        return provideRepository(
                module,
                vaultProvider.get(),
                configProvider.get(),
                clientProvider.get());
    }
}
