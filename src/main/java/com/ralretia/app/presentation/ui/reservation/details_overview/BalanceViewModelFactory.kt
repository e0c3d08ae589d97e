/*
 * Supplies view models by returning the presentation component's checkout flow view model,
 * ignoring the requested class and casting it to T unchecked.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di5.PresentationComponentProvider

class BalanceViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PresentationComponentProvider.getPresentationComponent().checkoutFlowViewModel() as T
    }
}
