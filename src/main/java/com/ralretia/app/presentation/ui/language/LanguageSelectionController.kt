/*
 * Builds one language toggle row for each display item in the list it is given. Every row passes
 * its clicks to the single callback supplied at construction.
 */
package com.ralretia.app.presentation.ui.language

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.TypedEpoxyController
import app.languageselection.LanguageSelectionRadioButtonDisplay
import languagetoggle.languageToggle

class LanguageSelectionController(
    private val onLanguageClick: (String) -> Unit
) : TypedEpoxyController<List<LanguageSelectionRadioButtonDisplay>>() {

    override fun buildModels(display: List<LanguageSelectionRadioButtonDisplay>) {
        display.forEach { language(it) }
    }

    private fun EpoxyController.language(display: LanguageSelectionRadioButtonDisplay) {
        languageToggle {
            // The locale code is each row's stable model id for diffing, so each code should
            // appear only once per list.
            id(display.localeCode)
            display(display)
            onClick(this@LanguageSelectionController.onLanguageClick)
        }
    }
}
