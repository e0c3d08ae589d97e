/*
 * Reports whether a given locale is available by passing the question straight to the locale
 * repository.
 */
package app.language2

import locale.repo.LocaleRepository

class CheckLocaleSupport(private val languageRepository: LocaleRepository) {
    suspend fun isLocaleSupported(locale: String): Boolean {
        return languageRepository.isLocaleAvailable(locale)
    }
}
