/*
 * Produces a Vault by calling VaultFactory.createModelsVault with an Android Context and a
 * LanguageCodeProvider. The factory keeps Providers rather than values, so get() resolves both
 * dependencies at call time and hands them to the static provideSecondaryVault. No result is kept
 * between calls.
 */
package app.contentful;

import android.content.Context;

import app.language2.LanguageCodeProvider;

import com.contentful.vault.Vault;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideSecondaryVaultFactory implements Factory<Vault> {
    private final VaultFactory module;
    private final Provider<Context> contextProvider;
    private final Provider<LanguageCodeProvider> preferencesProvider;

    public ProvideSecondaryVaultFactory(
            VaultFactory module,
            Provider<Context> contextProvider,
            Provider<LanguageCodeProvider> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ProvideSecondaryVaultFactory create(
            VaultFactory module,
            Provider<Context> contextProvider,
            Provider<LanguageCodeProvider> preferencesProvider) {
        return new ProvideSecondaryVaultFactory(module, contextProvider, preferencesProvider);
    }

    /**
     * The parameters named contextProvider and preferencesProvider hold the resolved Context and
     * LanguageCodeProvider, not Providers. A null Vault from the module raises
     * NullPointerException.
     */
    public static Vault provideSecondaryVault(
            VaultFactory module,
            Context contextProvider,
            LanguageCodeProvider preferencesProvider) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.createModelsVault(contextProvider, preferencesProvider));
    }

    @Override
    public Vault get() {
        return provideSecondaryVault(module, contextProvider.get(), preferencesProvider.get());
    }
}
