package texts

import androidx.fragment.app.Fragment
import app.async.DataSourceLoader
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.FragmentViewModelInitializer
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import extensions.observeNonNull

/**
 * Loads a screen's own texts with those of its loading carousels and, when the screen has one, of
 * its full-screen error, through the screen's localization view model: the screen's texts go to
 * onText, the others are set on their views.
 */
inline fun <reified T : Any> Fragment.loadTexts(
    builder: DataSourceLoader<T>,
    vararg carousels: CMTextCarousel?,
    fullScreenError: CMFullScreenError? = null,
    crossinline onText: (T) -> Unit,
) {
    val viewModel = FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent())()
    viewModel.results.observeNonNull(viewLifecycleOwner) { items ->
        items.forEach { item ->
            when (item) {
                is T -> onText(item)
                is CMTextCarousel.Text -> carousels.forEach { carousel -> carousel?.setText(item.texts) }
                is CMFullScreenError.CMFullScreenErrorContent -> fullScreenError?.setText(item)
            }
        }
    }
    // The error texts are requested only when there is an error view to fill.
    viewModel.translate(
        *listOfNotNull(
            builder,
            CMTextCarousel.Text().toAsyncBuilder(),
            fullScreenError?.let { CMFullScreenError.CMFullScreenErrorContent().toTextBuilder() },
        ).toTypedArray()
    )
}
