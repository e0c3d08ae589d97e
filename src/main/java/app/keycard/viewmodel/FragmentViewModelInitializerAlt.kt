/*
 * Performs the same fragment-scoped lookup as FragmentViewModelInitializer, with an identical
 * factory.
 */
package app.keycard.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.di5.PresentationComponent
import app.localization2.LocalizationViewModel

class FragmentViewModelInitializerAlt(private val fragment: Fragment, private val provider: Any) :
    () -> LocalizationViewModel {
    override fun invoke(): LocalizationViewModel {
        // The ViewModel store keeps one instance per fragment, so the factory only runs on the
        // first call.
        return ViewModelProviders.of(fragment, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The requested class is not checked; a provider that is not a
                // PresentationComponent fails with ClassCastException.
                return (provider as PresentationComponent).localizationViewModel() as T
            }
        }).get(LocalizationViewModel::class.java)
    }
}
