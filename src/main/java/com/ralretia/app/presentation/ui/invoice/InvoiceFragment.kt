/*
 * Shows an invoice for the reservation from the navigation arguments by handing it to another app,
 * while a loading view stays on screen. onViewCreated requests localized texts through a secondary
 * view model and applies each returned item to its view, then wires back handling, observes the
 * invoice view model and calls init with the reservation id. An Intent from the view model is
 * started as an activity, and a download-state event shows the snackbar; both paths then navigate
 * back. The binding exists only between onCreateView and onDestroyView.
 */
package com.ralretia.app.presentation.ui.invoice

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.async.DataSourceLoader
import app.di5.PresentationComponentProvider
import app.invoice3.InvoiceFragmentArgs
import app.invoice3.InvoiceViewModel
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getSecondaryViewModel
import app.snackbar.CMSnackbar
import app.snackbar.toCmsSnackbarText
import app.ui.binding.LoadingBinding
import extensions.navigateBack
import app.ui.extensions.observeNonNull
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder

class InvoiceFragment : Fragment() {

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    /**
     * Created on first access through a factory that returns the component's invoice view model
     * whatever class is requested; ViewModelProviders keeps it for this fragment across
     * configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.invoiceViewModel() as T
            }
        }).get(InvoiceViewModel::class.java)
    }

    private var snackbar: CMSnackbar? = null

    private val navArgs by navArgs<InvoiceFragmentArgs>()

    private var binding: LoadingBinding? = null

    /**
     * Non-null view of binding; throws if read before onCreateView or after onDestroyView.
     */
    private val _binding get() = binding!!

    private fun onBackClick() {
        findNavController().navigateBack(this)
    }

    /**
     * The system back dispatcher, tied to the view lifecycle so the callback is removed with the
     * view, and the loading root's own back hook both lead to the same navigation back.
     */
    private fun setupBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackClick()
        }
        _binding.root.onBackPressed = {
            onBackClick()
        }
    }

    private fun observeState() {
        viewModel.intentLiveData.observeNonNull(viewLifecycleOwner) {
            showInvoice(it)
        }

        viewModel.downloadStateLiveData.observeNonNull(viewLifecycleOwner) {
            snackbar?.show()
            findNavController().navigateBack(this)
        }
    }

    private fun showInvoice(intent: Intent) {
        try {
            requireActivity().startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            snackbar?.show()
        }
        findNavController().navigateBack(fragment = this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoadingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val asyncInvoiceText = InvoiceText().toAsync()
        val carousels = arrayOf<CMTextCarousel?>(_binding.loadingView.carousel)
        val fullScreenError: CMFullScreenError? = null
        val currentSnackbar = snackbar

        val localizationViewModel = lazy(
            FragmentViewModelInitializerAlt(this, PresentationComponentProvider.getPresentationComponent())
        )

        // Applies each loaded localization to the view it belongs to
        getSecondaryViewModel(localizationViewModel).results.observeNonNull(viewLifecycleOwner) { localizations: List<Any> ->
            localizations.forEach { data ->
                when (data) {
                    is InvoiceText -> {

                    }

                    is CMTextCarousel.Text -> {
                        carousels.forEach { carousel -> carousel?.setText(data.asList()) }
                    }

                    is CMFullScreenError.CMFullScreenErrorContent -> {
                        fullScreenError?.setText(data)
                    }

                    is CMSnackbar.TextData -> {
                        currentSnackbar?.setTitle(data.text)
                        currentSnackbar?.setMessage(data.retryButton)
                    }
                }
            }
        }

        // All loaders go out in one translate call, and their results arrive in the observer above
        // as a list of loaded objects that is matched by type.
        val loaders = ArrayList<DataSourceLoader<*>>()
        loaders.add(asyncInvoiceText)
        loaders.add(CMTextCarousel.Text().toAsyncBuilder())
        // Snackbar texts are requested only when a snackbar exists at this point.
        if (currentSnackbar != null) {
            loaders.add(CMSnackbar.TextData().toCmsSnackbarText())
        }
        getSecondaryViewModel(localizationViewModel).translate(*loaders.toTypedArray())

        setupBackHandler()
        observeState()
        viewModel.init(navArgs.reservationId)
    }

    /**
     * Holds the localization key for the invoice error, which defaults to invoice.error.
     */
    data class InvoiceText(val error: String = "invoice.error")
}
