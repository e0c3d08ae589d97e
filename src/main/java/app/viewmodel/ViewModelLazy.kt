/*
 * Both functions read the lazy's value, which creates the view model on first access and reuses it
 * afterwards.
 */
package app.viewmodel

import app.fnb.localization.LocalizationViewModel

fun getViewModel(lazyViewModel: Lazy<LocalizationViewModel>): LocalizationViewModel =
    lazyViewModel.value

fun getSharedViewModel(lazyViewModel: Lazy<LocalizationViewModel>): LocalizationViewModel =
    lazyViewModel.value
