package localization

import androidx.fragment.app.Fragment
import app.async.DataSourceLoader
import app.viewmodel.getSharedViewModel
import app.viewmodel.sharedViewModelLazyFix
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import extensions.observeNonNull
import presentation.PresentationComponentHolder

/**
 * Loads the texts that [loaders] add through the ordering flow's localization view model, and
 * sets the loading messages among them on [carousel].
 */
fun Fragment.observeLocalizations(carousel: CMTextCarousel?, loaders: MutableList<DataSourceLoader<*>>.() -> Unit) {
    val viewModel = sharedViewModelLazyFix(PresentationComponentHolder.presentationComponent)
    getSharedViewModel(viewModel).liveData.observeNonNull(viewLifecycleOwner) { items ->
        (items as List<*>).forEach { item ->
            if (item is CMTextCarousel.Text) carousel?.setText(item.asList())
        }
    }
    getSharedViewModel(viewModel).translate(*mutableListOf<DataSourceLoader<*>>().apply(loaders).toTypedArray())
}
