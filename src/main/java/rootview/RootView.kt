package rootview

import androidx.fragment.app.Fragment
import app.accessibility3.AccessibilityLayoutText
import app.accessibility3.toBuilder
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.FragmentViewModelInitializer
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout
import extensions.observeNonNull
import viewmodel.getPrimaryViewModel

/**
 * Loads the accessibility texts of a screen's root layout (its back button, and the progress bar
 * of a progress layout) and sets them on it, as the check-in screens do.
 */
fun Fragment.setupRootView(root: CMBackButtonFrameLayout) {
    val viewModel = lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent()))
    getPrimaryViewModel(viewModel).translations.observeNonNull(viewLifecycleOwner) { items ->
        items.filterIsInstance<AccessibilityLayoutText>().firstOrNull()?.let(root::setButtonText)
    }
    getPrimaryViewModel(viewModel).translate(AccessibilityLayoutText().toBuilder())
}
