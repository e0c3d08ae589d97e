package app.contentful;

import android.content.Context;

import app.language2.LanguageCodeProvider;

import com.contentful.vault.Vault;

import factory.NullChecks;
import factory.ValueFactory;

import inject.ValueProvider;

/**
 * Supplies the Vault from module.createTranslationsVault, built from a Context and a
 * LanguageCodeProvider.
 */
public final class ProvideVaultFactory implements ValueFactory<Vault> {
    private final VaultFactory module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<LanguageCodeProvider> preferencesProvider;

    public ProvideVaultFactory(
            VaultFactory module,
            ValueProvider<Context> contextProvider,
            ValueProvider<LanguageCodeProvider> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ProvideVaultFactory create(
            VaultFactory module,
            ValueProvider<Context> contextProvider,
            ValueProvider<LanguageCodeProvider> preferencesProvider) {
        return new ProvideVaultFactory(module, contextProvider, preferencesProvider);
    }

    public static Vault provideVault(
            VaultFactory module,
            Context contextProvider,
            LanguageCodeProvider preferencesProvider) {
        // The module's result passes through NullChecks.requireNonNull before it is returned.
        return NullChecks.requireNonNull(module.createTranslationsVault(contextProvider, preferencesProvider));
    }

    @Override
    public Vault get() {
        // Both providers are asked again on every call, and nothing is cached here.
        return provideVault(module, contextProvider.get(), preferencesProvider.get());
    }
}
