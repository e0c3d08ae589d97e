/*
 * Answers every view model request with the presentation component's ixmeRenViewModel, cast
 * unchecked to the requested type, so the requested class is never consulted.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di5.PresentationComponentProvider

class DetailsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val presentationComponent = PresentationComponentProvider.getPresentationComponent()
        return presentationComponent.ixmeRenViewModel() as T
    }


}
