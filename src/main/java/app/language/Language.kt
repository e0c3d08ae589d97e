/*
 * Immutable value pairing a language name with its locale code.
 */
package app.language

data class Language(val language: String, val localeCode: String)
