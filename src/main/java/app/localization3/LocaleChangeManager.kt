/*
 * Applies a newly chosen locale across the app. It stores it as the preferred locale, passes it to
 * the locale repository and the content locale holder, drops the cached translations and reports
 * the language.
 */
package app.localization3

import app.locale.LocaleHolder
import app.settings.LocaleSetter
import app.language3.LanguageReporter
import locale.repo.LocaleRepository
import storage.KeyValueStore

class LocaleChangeManager(
    private val storageRepository: KeyValueStore,
    private val contentLocaleRepository: LocaleHolder,
    private val localizationRepository: LocalizationDataRepository,
    private val languageRepository: LocaleRepository,
    private val languageTracker: LanguageReporter
) : LocaleSetter {
    override fun setLocale(locale: String) {
        storageRepository.putString(PREFERRED_LOCALE_KEY, locale)
        languageRepository.setLocale(locale)
        contentLocaleRepository.locale = locale
        // After clearing, getValue fails until syncSettings loads translations again, so text is
        // never served from the previous language.
        localizationRepository.clear()
        languageTracker.reportLanguage(locale)
    }

    companion object {
        private const val PREFERRED_LOCALE_KEY = "PreferredLocale"
    }
}
