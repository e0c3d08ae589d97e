/*
 * Returns the presentation component's ixmeRenViewModel cast to T whatever class is requested;
 * ViewModelLocator uses it to request IxmeRenViewModel.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.keycarderror

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di5.PresentationComponentProvider

internal class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
    }
}
