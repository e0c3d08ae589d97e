package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.fnb.localization.LocalizationViewModel
import presentation.PresentationComponent

// The view model is created by the given component through a factory scoped to this fragment.
fun Fragment.sharedViewModelLazyFix(component: Any): Lazy<LocalizationViewModel> = lazy {
    // Also scoped to this fragment, so instances are not shared across fragments.
    ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        // component must be a PresentationComponent, otherwise the cast throws on first access.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (component as PresentationComponent).featuredProductComponent as T
    }).get(LocalizationViewModel::class.java)
}
