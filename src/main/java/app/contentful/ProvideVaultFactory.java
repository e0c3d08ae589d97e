/*
 * Produces a Vault by passing an Android Context and a LanguageCodeProvider to
 * VaultFactory.createTranslationsVault. create() and the constructor only store the module and the
 * two Providers. get() resolves both Providers each time and delegates to the static provideVault,
 * so this class holds no Vault.
 */
package app.contentful;

import android.content.Context;

import app.language2.LanguageCodeProvider;

import com.contentful.vault.Vault;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideVaultFactory implements Factory<Vault> {
    private final VaultFactory module;
    private final Provider<Context> contextProvider;
    private final Provider<LanguageCodeProvider> preferencesProvider;

    public ProvideVaultFactory(
            VaultFactory module,
            Provider<Context> contextProvider,
            Provider<LanguageCodeProvider> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ProvideVaultFactory create(
            VaultFactory module,
            Provider<Context> contextProvider,
            Provider<LanguageCodeProvider> preferencesProvider) {
        return new ProvideVaultFactory(module, contextProvider, preferencesProvider);
    }

    /**
     * Takes already resolved values despite the Provider-style parameter names. A null returned by
     * createTranslationsVault is rejected with NullPointerException.
     */
    public static Vault provideVault(
            VaultFactory module,
            Context contextProvider,
            LanguageCodeProvider preferencesProvider) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.createTranslationsVault(contextProvider, preferencesProvider));
    }

    @Override
    public Vault get() {
        // The Context is resolved before the LanguageCodeProvider, matching the parameter order of
        // provideVault.
        return provideVault(module, contextProvider.get(), preferencesProvider.get());
    }
}
