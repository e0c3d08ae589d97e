/*
 * Contract for applying a locale given as a plain string.
 */
package app.settings

interface LocaleSetter {
    fun setLocale(locale: String)
}
