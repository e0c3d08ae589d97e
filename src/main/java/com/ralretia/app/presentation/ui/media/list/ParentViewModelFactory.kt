package com.ralretia.app.presentation.ui.media.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di5.PresentationComponentProvider

class ParentViewModelFactory : ViewModelProvider.Factory {
    /**
     * Ignores `modelClass` and always returns a FenraRoViewModel, so it is valid only for that
     * class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PresentationComponentProvider.getPresentationComponent().fenraRoViewModel() as T
    }
}
