/*
 * One radio-button entry: language text, locale code and whether it's selected.
 */
package app.languageselection

data class LanguageSelectionRadioButtonDisplay(
    val language: String,
    val localeCode: String,
    val selected: Boolean,
)
