/*
 * Answers the support check with the locale repository's isSyncing result and takes no language
 * argument.
 */
package app.language2

import locale.repo.LocaleRepository

class LanguageSupportChecker(private val languageRepository: LocaleRepository) {

  suspend fun isLanguageSupported(): Boolean {
    return languageRepository.isSyncing()
  }
}
