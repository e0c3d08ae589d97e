/*
 * Shows a full-screen error for the mobile key flow once localized texts arrive. onCreateView
 * inflates a layout holding a loading carousel and an error view, and onViewCreated subscribes to
 * the secondary view model's results before asking it to translate two loaders. Each incoming text
 * is routed by its type: the error text replaces the loading view with the error dialog content,
 * and carousel text fills the loading carousel. Back press ends the whole task rather than popping
 * this fragment.
 */
package com.ralretia.app.presentation.ui.mobilekey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.binding.ErrorLoadingBinding
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.di5.PresentationComponentProvider
import app.dialog.DialogType
import extensions.observeNonNull
import app.mobilekey.error.MobileKeyErrorText
import app.mobilekey.error.toAsyncBuilder
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.snackbar.CMSnackbar
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getSecondaryViewModel

class MobileKeyErrorFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * hierarchy after its view is destroyed.
     */
    private var _binding: ErrorLoadingBinding? = null

    /**
     * Runs when the translated error text arrives: it hides the root button and the loading view,
     * then passes the title and description to the error view as a custom dialog type.
     */
    private fun showError(text: MobileKeyErrorText) {
        binding.root.hideButton()
        binding.loadingView.isVisible = false
        binding.errorView.setError(
            DialogType.CustomDialogType(
                title = text.title,
                description = text.description
            )
        )
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, so only code within the view
     * lifecycle may use it.
     */
    private val binding get() = _binding!!

    private fun setupBackPress() {
        // Finishes the host activity and removes its task instead of returning to a previous
        // screen.
        binding.root.onBackPressed = {
            activity?.finishAndRemoveTask()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ErrorLoadingBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorLoad = MobileKeyErrorText().toAsyncBuilder()
        val loadingViews = arrayOf(binding.loadingView.carousel)
        val component = PresentationComponentProvider.getPresentationComponent()
        // Both getSecondaryViewModel calls below share this lazy, and a Kotlin lazy runs its
        // initializer at most once.
        val viewModelLazy = lazy(FragmentViewModelInitializerAlt(this, component))
        // This screen has neither a full screen error nor a snackbar
        val fullScreenError: CMFullScreenError? = null
        val snackbar: CMSnackbar? = null
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed; the
        // snackbar and full-screen error branches reach only null references and have no effect
        // here.
        getSecondaryViewModel(viewModelLazy).results.observeNonNull(viewLifecycleOwner) { localizations ->
            localizations.forEach { data ->
                when (data) {
                    is MobileKeyErrorText -> showError(data)
                    is CMTextCarousel.Text -> loadingViews.forEach { carousel -> carousel?.setText(data.asList()) }
                    is CMFullScreenError.CMFullScreenErrorContent -> fullScreenError?.setText(data)
                    is CMSnackbar.TextData -> {
                        snackbar?.setTitle(data.text)
                        snackbar?.setMessage(data.retryButton)
                    }
                }
            }
        }
        // listOfNotNull drops errorLoad if it is null, and the carousel loader is always appended,
        // so one or two loaders are sent; for example, [errorLoad, carousel text].
        val loaders = listOfNotNull(errorLoad) + CMTextCarousel.Text().toAsyncBuilder()
        // The loaders are spread as varargs, and their results return through the observer
        // registered above.
        getSecondaryViewModel(viewModelLazy).translate(*loaders.toTypedArray())
        setupBackPress()
    }
}
