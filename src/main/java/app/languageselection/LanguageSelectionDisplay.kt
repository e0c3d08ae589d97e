/*
 * Immutable value pairing three display strings with a radio-button list.
 */
package app.languageselection

data class LanguageSelectionDisplay(
    val title: String,
    val subtitle: String,
    val ctaText: String,
    val radioButtons: List<LanguageSelectionRadioButtonDisplay>
)
