/*
 * Both public getters just read the Lazy's value, creating the view model on the first read.
 */
package app.keycard.viewmodel

import app.localization2.LocalizationViewModel

/**
 * Identical in effect to getSecondaryViewModel; both return the same instance for the same Lazy.
 */
fun getPrimaryViewModel(m: Lazy<LocalizationViewModel>): LocalizationViewModel {
    return unwrapPrimaryViewModel(m)
}

fun getSecondaryViewModel(m: Lazy<LocalizationViewModel>): LocalizationViewModel {
    return unwrapSecondaryViewModel(m)
}

private fun unwrapPrimaryViewModel(m: Lazy<LocalizationViewModel>): LocalizationViewModel = m.value
private fun unwrapSecondaryViewModel(m: Lazy<LocalizationViewModel>): LocalizationViewModel = m.value
