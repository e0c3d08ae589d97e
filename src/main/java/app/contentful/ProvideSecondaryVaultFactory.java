package app.contentful;

import android.content.Context;

import app.language2.LanguageCodeProvider;

import com.contentful.vault.Vault;

import factory.NullChecks;
import factory.ValueFactory;

import inject.ValueProvider;

/**
 * Supplies the Vault from module.createModelsVault. Its inputs have the same types as
 * ProvideVaultFactory's, and only the module method differs.
 */
public final class ProvideSecondaryVaultFactory implements ValueFactory<Vault> {
    private final VaultFactory module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<LanguageCodeProvider> preferencesProvider;

    public ProvideSecondaryVaultFactory(
            VaultFactory module,
            ValueProvider<Context> contextProvider,
            ValueProvider<LanguageCodeProvider> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ProvideSecondaryVaultFactory create(
            VaultFactory module,
            ValueProvider<Context> contextProvider,
            ValueProvider<LanguageCodeProvider> preferencesProvider) {
        return new ProvideSecondaryVaultFactory(module, contextProvider, preferencesProvider);
    }

    public static Vault provideSecondaryVault(
            VaultFactory module,
            Context contextProvider,
            LanguageCodeProvider preferencesProvider) {
        // The module's result passes through NullChecks.requireNonNull before it is returned.
        return NullChecks.requireNonNull(module.createModelsVault(contextProvider, preferencesProvider));
    }

    @Override
    public Vault get() {
        // Both providers are asked again on every call, and nothing is cached here.
        return provideSecondaryVault(module, contextProvider.get(), preferencesProvider.get());
    }
}
