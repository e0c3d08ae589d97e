/*
 * Contract for reporting the app language and a user's language selection.
 */
package app.language3

interface LanguageReporter {
    fun reportLanguage(locale: String)
    fun reportLanguageSelected(locale: String)
}
