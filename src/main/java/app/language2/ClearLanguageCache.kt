/*
 * Clearing here means asking the locale repository to refresh its data.
 */
package app.language2

import locale.repo.LocaleRepository

class ClearLanguageCache(
    private val languageRepository: LocaleRepository
) {

    suspend fun clear() {
        languageRepository.refresh()
    }
}
