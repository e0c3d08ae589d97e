/*
 * Opens a Contentful Vault for a space class after registering the user's language codes for that
 * class. It also wraps a Vault, with its delivery client and locale holder, in a VaultService
 * tagged as the translations or models variant. Callers create the vault first, then pass it to
 * the matching create…Space method.
 */
package app.contentful

import android.content.Context
import app.content2.VaultService
import app.language2.LanguageCodeProvider
import app.locale.LocaleHolder
import com.contentful.java.cda.CDAClient
import com.contentful.vault.SpaceLocales
import com.contentful.vault.SpaceVariant
import com.contentful.vault.Vault
import com.ralretia.app.content.vault.space.ContentSpace
import com.ralretia.app.content.vault.space.TranslationContentSpace

/**
 * Builds the two Vaults (translations and content models) in the user's languages, and a
 * VaultService over each.
 */
class VaultFactory {

    fun createTranslationsVault(context: Context, languageCodeProvider: LanguageCodeProvider): Vault =
        createVault(context, TranslationContentSpace::class.java, languageCodeProvider)

    fun createModelsVault(context: Context, languageCodeProvider: LanguageCodeProvider): Vault =
        createVault(context, ContentSpace::class.java, languageCodeProvider)

    fun createTranslationsSpace(vault: Vault, localeHolder: LocaleHolder, client: CDAClient): VaultService =
        VaultService(vault, client, localeHolder, SpaceVariant.VARIANT_TRANSLATIONS)

    fun createModelsSpace(vault: Vault, localeHolder: LocaleHolder, client: CDAClient): VaultService =
        VaultService(vault, client, localeHolder, SpaceVariant.VARIANT_MODELS)

    private fun createVault(context: Context, space: Class<*>, languageCodeProvider: LanguageCodeProvider): Vault {
        // Locales are set per space class in static state before Vault.with runs, so the vault
        // opened for that class gets the language codes read at this moment.
        SpaceLocales.set(space, languageCodeProvider.getLanguageCodes())
        return Vault.with(context, space)
    }
}
