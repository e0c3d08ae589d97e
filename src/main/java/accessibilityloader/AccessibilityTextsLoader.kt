package accessibilityloader

import androidx.fragment.app.Fragment
import app.async.DataSourceLoader
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.FragmentViewModelInitializer
import extensions.observeNonNull
import viewmodel.getPrimaryViewModel

/**
 * Translates the given texts through the fragment's localization view model and hands each list
 * that it publishes to onLoaded, for as long as the fragment's view lives.
 */
fun Fragment.loadAccessibilityTexts(vararg texts: DataSourceLoader<*>, onLoaded: (List<Any>) -> Unit) {
    val viewModel = getPrimaryViewModel(lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent())))
    viewModel.translations.observeNonNull(viewLifecycleOwner, onLoaded)
    viewModel.translate(*texts)
}
