/*
 * Shows the PrivaVan extra-info screen, fills its texts from a localization request, and sends the
 * user either onward through the default action or to the passport scanner. The view binding
 * exists only between onCreateView and onDestroyView, and every helper reaches it through
 * requireBinding, so they must run inside that window. Tapping the button only asks the shared
 * input view model to update its display. The move to the scanner happens later, when the display
 * observer receives NavigateToScannerData and turns it into string arguments.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.extrainfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.async.DataSourceLoader
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError.CMFullScreenErrorContent
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel.Text as LoadingMessages
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.ui.binding.ProgressBackButtonBinding2 as ProgressBackButtonBinding
import app.di5.PresentationComponentProvider
import extensions.navigateTo
import extensions.navigateUpFrom
import extensions.observeNonNull
import extensions.setInsetsListener
import extrainfotext.PassportScanningExtraInfoText
import extrainfotext.toAsyncLoader
import viewutils.applyRootInsets
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel
import app.ui.extensions2.setPaddingBottom
import app.ui.extensions2.setPaddingTop
import scanner.NavigateToScannerData
import app.snackbar.CMSnackbar
import app.snackbar.CMSnackbar.TextData as CMSnackbarTextData
import app.privavan.input.PrivaVanInputViewModel

class PrivaVanExtraInfoFragment : Fragment() {

    private var binding: ProgressBackButtonBinding? = null

    /**
     * The model is scoped to the fragment above the NavHostFragment when there is one, otherwise
     * to the direct parent, so sibling screens in the same nested graph get the same
     * PrivaVanInputViewModel. parentFragment!! throws if this fragment is not nested. The factory
     * ignores modelClass and casts whatever the component returns.
     */
    private val viewModel by lazy {
            ViewModelProvider(
                (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment!!,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return PresentationComponentProvider.getPresentationComponent().privaVanInputViewModel() as T
                    }
                }
            ).get(PrivaVanInputViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ProgressBackButtonBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets()

        val textLocalizations: DataSourceLoader<PassportScanningExtraInfoText>? =
            PassportScanningExtraInfoText().toAsyncLoader()
        val errorContent: CMFullScreenError? = requireBinding().errorView
        // This screen has no loading carousel and no snackbar to localize.
        val loadingCarousels = arrayOf<CMTextCarousel?>(null)
        val snackbar: CMSnackbar? = null
        // Both getPrimaryViewModel calls receive this same Lazy, so its initializer runs at most
        // once.
        val localizationViewModel = lazy(
            FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent())
        )

        // Results arrive as a list of mixed text types, and each one is routed by its type. With
        // the null carousel and the null snackbar, only the screen texts and the error view
        // content change anything.
        getPrimaryViewModel(localizationViewModel).results.observeNonNull(viewLifecycleOwner) { data ->
            data.forEach {
                when (it) {
                    is PassportScanningExtraInfoText -> applyLocalization(it)
                    is LoadingMessages -> loadingCarousels.forEach { carousel ->
                        carousel?.setText(it.asList())
                    }
                    is CMFullScreenErrorContent -> errorContent?.setText(it)
                    is CMSnackbarTextData -> snackbar?.run {
                        setTitle(it.text)
                        setMessage(it.retryButton)
                    }
                }
            }
        }
        // The text loader and the error-content builder are requested only when they exist, while
        // loading messages are always requested.
        getPrimaryViewModel(localizationViewModel).translate(
            *arrayListOf<DataSourceLoader<*>>().apply {
                textLocalizations?.let(::add)
                add(LoadingMessages().toAsyncBuilder())
                errorContent?.let { add(CMFullScreenErrorContent().toTextBuilder()) }
            }.toTypedArray()
        )
        observeTexts()
        setupListeners()
        applyRootInsets(requireBinding().root)
    }

    private fun setupListeners() {
        requireBinding().run {
            root.onBackPressed = {
                handleBackPressed()
            }

            // The callback is tied to viewLifecycleOwner, so it is dropped along with the view.
            // System back and the header back button both navigate up from this fragment.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

                handleBackPressed()
            }

            // The message text, not the button, leads to the default action.
            messageText.setOnClickListener {
                onContinueClicked()
            }

            button.setOnClickListener {
                onCancelClicked()
            }
        }
    }

    private fun onContinueClicked() {
        findNavController().navigateTo(PrivaVanExtraInfoDirections.getDefaultAction())
    }

    private fun onCancelClicked() {
        // No navigation happens here; it waits for the display observer set up in observeTexts.
        viewModel.updateDisplay()
    }

    private fun observeTexts() {
        viewModel.display.observeNonNull(viewLifecycleOwner){
            onNavigateToScanner(it)
        }
    }

    private fun applyLocalization(textLocalizations: PassportScanningExtraInfoText) {
        requireBinding().run {
            footerText.setText(textLocalizations.footerText)
            titleText.setText(textLocalizations.titleText)
            button.setText(textLocalizations.buttonText)
            messageText.setText(textLocalizations.messageText)
        }
    }

    private fun handleBackPressed(){
        findNavController().navigateUpFrom(this)
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    /**
     * Renames the fields for the scanner action: expirationDate becomes expiryDate and birthDate
     * becomes dateOfBirth.
     */
    private fun onNavigateToScanner(data: NavigateToScannerData){
        findNavController().navigateTo(
            PrivaVanExtraInfoDirections.createScannerAction(
                documentNumber = data.documentNumber,
                expiryDate = data.expirationDate,
                dateOfBirth = data.birthDate)
        )
    }
    /**
     * The bottom system inset pads the root and the top inset pads the inner container, so the
     * content clears both system bars.
     */
    private fun applyInsets() {
        requireBinding().run {
            root.setInsetsListener { v , i, _, _ ->
                v.setPaddingBottom(i.systemWindowInsetBottom)
            }
            container.setInsetsListener { v , i, _, _ ->
                v.setPaddingTop(i.systemWindowInsetTop)
            }
        }
    }
}
