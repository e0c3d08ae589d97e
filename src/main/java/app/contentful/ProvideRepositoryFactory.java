package app.contentful;

import app.content2.VaultService;
import app.locale.LocaleHolder;

import com.contentful.java.cda.CDAClient;
import com.contentful.vault.Vault;

import factory.NullChecks;
import factory.ValueFactory;

import inject.ValueProvider;

/**
 * Supplies a VaultService from module.createTranslationsSpace, fed by a Vault, a LocaleHolder and
 * a CDAClient taken from the three providers.
 */
public final class ProvideRepositoryFactory implements ValueFactory<VaultService> {
    private final VaultFactory module;
    private final ValueProvider<Vault> vaultProvider;
    private final ValueProvider<LocaleHolder> configProvider;
    private final ValueProvider<CDAClient> clientProvider;

    public ProvideRepositoryFactory(
            VaultFactory module,
            ValueProvider<Vault> vaultProvider,
            ValueProvider<LocaleHolder> configProvider,
            ValueProvider<CDAClient> clientProvider) {
        this.module = module;
        this.vaultProvider = vaultProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    public static ProvideRepositoryFactory create(
            VaultFactory module,
            ValueProvider<Vault> vaultProvider,
            ValueProvider<LocaleHolder> configProvider,
            ValueProvider<CDAClient> clientProvider) {
        return new ProvideRepositoryFactory(module, vaultProvider, configProvider, clientProvider);
    }

    public static VaultService provideRepository(
            VaultFactory module,
            Vault vault,
            LocaleHolder configProvider,
            CDAClient clientProvider) {
        // The module's result passes through NullChecks.requireNonNull before it is returned.
        return NullChecks.requireNonNull(module.createTranslationsSpace(vault, configProvider, clientProvider));
    }

    @Override
    public VaultService get() {
        // Every call asks all three providers again and asks the module for a new service; this
        // class caches nothing.
        return provideRepository(
                module,
                vaultProvider.get(),
                configProvider.get(),
                clientProvider.get());
    }
}
