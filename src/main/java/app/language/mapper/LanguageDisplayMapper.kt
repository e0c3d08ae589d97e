/*
 * Builds the language-selection display from translated title, subtitle and button texts plus one
 * radio button per language, in list order. A language is marked selected when its locale code
 * equals the given one.
 */
package app.language.mapper

import app.language.Language
import app.languageselection.LanguageSelectionDisplay
import app.languageselection.LanguageSelectionRadioButtonDisplay
import app.translate.Translate

class LanguageDisplayMapper(
    private val translate: Translate
) {

    suspend fun map(language: List<Language>, localeCode: String?): LanguageSelectionDisplay {
        return LanguageSelectionDisplay(
            title = translate.translate("language_selection.title"),
            subtitle = translate.translate("language_selection.subtitle"),
            ctaText = translate.translate("language_selection.button_title"),
            radioButtons = language.map {
                LanguageSelectionRadioButtonDisplay(
                    language = it.language,
                    localeCode = it.localeCode,
                    selected = it.localeCode == localeCode
                )
            }
        )
    }

    companion object
}
