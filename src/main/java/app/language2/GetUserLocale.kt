/*
 * Resolves the user's language tag, keeping the stored locale only if it appears in the app's
 * locale codes. Otherwise it takes the language service's text, matches it against those codes,
 * and falls back to "en" when that match fails. The codes come straight from the repository, or,
 * in an instant app, from fetched locale entries. The result is written back to the repository
 * only when the stored locale could not be read or checked.
 */
package app.language2

import app.instant2.InstantAppChecker
import app.localization.LocalizedStringSource
import app.repository.AppRepository
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.runCatching
import app.tresult.safeRunAsync
import java.util.Locale
import locale.repo.LocaleRepository

class GetUserLocale(
    private val repository: AppRepository,
    private val languageRepository: LocaleRepository,
    private val languageService: LocalizedStringSource,
    private val isInstantApp: InstantAppChecker
) {

    /**
     * Locale.Builder.setLanguageTag throws IllformedLocaleException when the resolved tag is not
     * well-formed BCP 47.
     */
    suspend fun getLocale(): Locale {
        return Locale.Builder().setLanguageTag(invoke()).build()
    }

    /**
     * The user's locale as a language tag, the same as invoke().
     */
    suspend fun resolveLanguageTag(): String = invoke()

    suspend operator fun invoke(): String {
        var resolvedLocale: TResult<String> = repository.getLocale()

        // A locale is stored, check that it is one the app supports
        if (resolvedLocale is TResult.Success) {
            val localeCode = resolvedLocale.value
            val localeSupported = TResult.safeRunAsync {
                // A stored code missing from the list, or a failed code lookup, gives the fallback
                // locale here, and that fallback is not written back.
                getLocaleCodes().getOrNull()?.firstOrNull { localeCode == it } ?: getFallbackLocale()
            }
            resolvedLocale = localeSupported
        }

        // Otherwise fall back to the language service locale and store it.
        val locale = if (resolvedLocale is TResult.Success) {
            resolvedLocale.value
        } else {
            // This branch is reached only when reading or checking the stored locale failed, so
            // the fallback is then persisted.
            getFallbackLocale().also { languageRepository.setLocale(it) }
        }

        return locale
    }

    private suspend fun getFallbackLocale(): String {
        return when (val appLocale = languageService.observeText().mapToAppLocale()) {
            is TResult.Failure -> "en"
            is TResult.Success -> appLocale.value
        }
    }

    private suspend fun getLocaleCodes(): TResult<List<String>> {
        // Outside an instant app the repository's code list is used as is. An instant app maps
        // each fetched entry to its localeCode and passes a fetch failure through.
        return if (!isInstantApp.isInstantApp()) {
            TResult.success(languageRepository.getLocaleCodes())
        } else {
            when (val locales = languageRepository.fetchLocales()) {
                is TResult.Failure -> locales
                is TResult.Success -> TResult.runCatching { locales.value.map { it.localeCode } }
            }
        }
    }

    private suspend fun TResult<String>.mapToAppLocale(): TResult<String> {
        // When the codes cannot be loaded, only "en" is accepted. For example, text "fr" fails
        // first() here, and getFallbackLocale then returns "en".
        val localeCodes = when (val codes = getLocaleCodes()) {
            is TResult.Failure -> listOf("en")
            is TResult.Success -> codes.value
        }

        val result = this
        return when (result) {
            is TResult.Failure -> result
            // Throws when the locale is not among the app's locale codes
            is TResult.Success -> TResult.runCatching { localeCodes.first { result.value == it } }
        }
    }

    companion object
}
