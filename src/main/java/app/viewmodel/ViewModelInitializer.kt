package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.fnb.localization.LocalizationViewModel
import presentation.PresentationComponent

// The view model is created by the given component through a factory scoped to this fragment.
fun Fragment.viewModelLazyFix(component: Any): Lazy<LocalizationViewModel> = lazy {
    // Runs on first access of the lazy, so the fragment must be attached by then.
    ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        // modelClass is ignored: this factory only ever yields LocalizationViewModel, and a cast
        // failure surfaces at the caller.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (component as PresentationComponent).featuredProductComponent as T
    }).get(LocalizationViewModel::class.java)
}
