/*
 * Passes a locale string straight to the locale setter, returning nothing.
 */
package app.translate

import app.settings.LocaleSetter

class LocaleUseCase(private val repository: LocaleSetter) {
    fun setLocale(locale: String) {
        repository.setLocale(locale)
    }
}
