/*
 * Supplies a VaultService built by VaultFactory.createModelsSpace from a Vault, a LocaleHolder and
 * a CDAClient. The four fields are set once at construction and never change. get() resolves the
 * three Providers on every call, in argument order, and forwards the values with the module to
 * provideService, so each call reaches the module again.
 */
package app.contentful;

import app.content2.VaultService;
import app.locale.LocaleHolder;

import com.contentful.java.cda.CDAClient;
import com.contentful.vault.Vault;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideServiceFactory implements Factory<VaultService> {
    private final VaultFactory module;
    private final Provider<Vault> vaultProvider;
    private final Provider<LocaleHolder> configProvider;
    private final Provider<CDAClient> clientProvider;

    public ProvideServiceFactory(
            VaultFactory module,
            Provider<Vault> vaultProvider,
            Provider<LocaleHolder> configProvider,
            Provider<CDAClient> clientProvider) {
        this.module = module;
        this.vaultProvider = vaultProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    public static ProvideServiceFactory create(
            VaultFactory module,
            Provider<Vault> vaultProvider,
            Provider<LocaleHolder> configProvider,
            Provider<CDAClient> clientProvider) {
        return new ProvideServiceFactory(module, vaultProvider, configProvider, clientProvider);
    }

    /**
     * This method can be used directly with resolved values. The argument names keep the Provider
     * suffix but receive plain objects, and a null from createModelsSpace becomes a
     * NullPointerException instead of being returned.
     */
    public static VaultService provideService(
            VaultFactory module,
            Vault vault,
            LocaleHolder configProvider,
            CDAClient clientProvider) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.createModelsSpace(vault, configProvider, clientProvider));
    }

    @Override
    public VaultService get() {
        return provideService(
                module,
                vaultProvider.get(),
                configProvider.get(),
                clientProvider.get());
    }
}
