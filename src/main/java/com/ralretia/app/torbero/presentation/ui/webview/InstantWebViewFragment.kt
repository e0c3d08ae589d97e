/*
 * Shows a web page whose URL comes from the navigation arguments. It also fills the loading and
 * error views passed to bindErrorAndLoading with text from a shared view model. That method first
 * observes the view model's liveData and routes each emitted item to a view by its type. Only then
 * does it ask the same view model to translate the requested text kinds.
 */
package com.ralretia.app.torbero.presentation.ui.webview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import extensions.observeNonNull
import app.async.DataSourceLoader
import app.webview2.InstantWebViewFragmentArgs
import presentation.PresentationComponentHolder
import app.snackbar.CMSnackbar
import app.viewmodel.sharedViewModelLazyFix
import app.viewmodel.getSharedViewModel
import webview.BaseFragment

class InstantWebViewFragment : BaseFragment() {

    /**
     * Despite its name, this holds the navigation arguments, which navArgs reads lazily on first
     * access.
     */
    private val viewModel by navArgs<InstantWebViewFragmentArgs>()

    override fun bindErrorAndLoading(error: CMFullScreenError?, loading: CMTextCarousel?) {
        // The array lets one loop update every loading carousel, and the safe call skips a null
        // entry.
        val carousels = arrayOf(loading)
        // This screen has no snackbar to fill
        val snackbar: CMSnackbar? = null
        val component = PresentationComponentHolder.presentationComponent
        val loader = sharedViewModelLazyFix(component)
        getSharedViewModel(loader).liveData.observeNonNull(viewLifecycleOwner) { localizations ->
            for (item in localizations as List<*>) {
                // Items are dispatched by runtime type, and Unit or any other type is ignored.
                when (item) {
                    is Unit -> Unit
                    is CMTextCarousel.Text -> {
                        for (carousel in carousels) {
                            carousel?.setText(item.messages)
                        }
                    }
                    is CMFullScreenError.CMFullScreenErrorContent -> error?.setText(item)
                    is CMSnackbar.TextData -> {
                        snackbar?.setTitle(item.text)
                        snackbar?.setMessage(item.retryButton)
                    }
                }
            }
        }
        // Carousel text is always requested, but error text only when an error view was supplied.
        val builders = ArrayList<DataSourceLoader<*>>()
        builders.add(toAsyncBuilder(CMTextCarousel.Text()))
        if (error != null) {
            builders.add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())
        }
        getSharedViewModel(loader).translate(*builders.toTypedArray())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Base setup runs first, and only after it is the URL loaded.
        super.onViewCreated(view, savedInstanceState)
        loadUrl(viewModel.url)
    }
}
