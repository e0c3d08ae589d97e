/*
 * Passes the locale repository's code list straight through, synchronously and without caching.
 */
package app.language2

import locale.repo.LocaleRepository

class LanguageCodeProvider(private val languageRepository: LocaleRepository) {

  fun getLanguageCodes(): List<String> {
    return languageRepository.getLocaleCodes()
  }
}
