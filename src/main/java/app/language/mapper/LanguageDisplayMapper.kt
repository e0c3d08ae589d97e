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
            subTitle = translate.translate("language_selection.subtitle"),
            buttonTitle = translate.translate("language_selection.button_title"),
            items = language.map {
                // An item is selected when its code equals localeCode, so a null or unmatched code
                // selects none and duplicate codes select several. Item order follows the input
                // list.
                LanguageSelectionRadioButtonDisplay(
                    title = it.shortDisplayName,
                    code = it.localeCode,
                    selected = it.localeCode == localeCode
                )
            }
        )
    }

    companion object
}
