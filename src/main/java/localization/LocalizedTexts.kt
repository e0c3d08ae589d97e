package localization

import androidx.fragment.app.Fragment
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.FragmentViewModelInitializer
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import extensions.observeNonNull

/**
 * Loads the shared texts of a screen's loading carousels and, when the screen has one, of its
 * full-screen error, through the screen's localization view model, and sets them on those views.
 */
fun Fragment.loadLocalizedTexts(errorView: CMFullScreenError?, vararg carousels: CMTextCarousel?) {
    val viewModel by lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent()))
    viewModel.results.observeNonNull(viewLifecycleOwner) { items ->
        items.forEach { item ->
            when (item) {
                is CMTextCarousel.Text -> carousels.forEach { carousel -> carousel?.setText(item.texts) }
                is CMFullScreenError.CMFullScreenErrorContent -> errorView?.setText(item)
            }
        }
    }
    // The error texts are requested only when there is an error view to fill.
    viewModel.translate(
        *listOfNotNull(
            CMTextCarousel.Text().toAsyncBuilder(),
            errorView?.let { CMFullScreenError.CMFullScreenErrorContent().toTextBuilder() },
        ).toTypedArray()
    )
}
