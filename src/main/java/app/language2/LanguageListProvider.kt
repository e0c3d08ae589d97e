/*
 * Fetches locales from the repository as a TResult, passing both success and failure through
 * untouched.
 */
package app.language2

import app.language.Language
import app.tresult.TResult
import locale.repo.LocaleRepository

class LanguageListProvider(private val languageRepository: LocaleRepository) {

  suspend fun getLanguages(): TResult<List<Language>> {
    return languageRepository.fetchLocales()
  }
}
