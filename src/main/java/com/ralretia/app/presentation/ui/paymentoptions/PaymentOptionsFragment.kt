/*
 * Shows a list of payment cards and lets the user pick one, driven by a PaymentOptionsViewModel
 * that reloads the cards every time the screen resumes. onCreateView inflates the binding;
 * onViewCreated then requests localized texts through a separate localization view model and wires
 * up listeners, view model observers and window insets. Loading, card and error state flow from
 * the view model's observables into setLoading, setCards and the error view, and a selected card
 * flows back through setSelectedId. Back presses from both the activity dispatcher and the root
 * view navigate up from this fragment.
 */
package com.ralretia.app.presentation.ui.paymentoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.async.DataSourceLoader
import com.adyen.checkout.core.Environment
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import paymentcard.CardsDisplay as PaymentCardsOverviewDisplay
import app.ui.binding.PaymentCardBinding
import app.di5.PresentationComponentProvider
import extensions.applyInsetsListener
import extensions.navigateUpFrom
import extensions.observeNonNull
import extensions.setMargins
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import localizedtext.HeaderText
import localizedtext.toDataSourceLoader
import androidx.transition.AutoTransition as AutoChangeAnimation
import androidx.transition.TransitionManager as ChangeAnimations
import app.snackbar.CMSnackbar
import paymentoptions.PaymentOptionsViewModel
import viewutils.setIgnoreInsets

class PaymentOptionsFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; outside that window the
     * binding getter fails on !!, so touch views only while the view exists.
     */
    private var _binding: PaymentCardBinding? = null
    private val binding: PaymentCardBinding
        get() = _binding!!

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()
    /**
     * Created lazily on first use; the factory ignores modelClass and always returns the
     * component's instance, hence the unchecked cast. ViewModelProviders keeps the instance for
     * this fragment, so the factory runs only when none is stored yet.
     */
    private val viewModel: PaymentOptionsViewModel by lazy {
        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return presentationComponent.paymentOptionsViewModel() as T
                }
            }
        ).get(PaymentOptionsViewModel::class.java)
    }

    /**
     * Fetched once on first use and passed to setSelectableCards in setCards.
     */
    private val environment: Environment by lazy {
        PresentationComponentProvider.getPresentationComponent().environment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = PaymentCardBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here to avoid holding
        // destroyed views.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so the list refreshes after returning from
        // another screen.
        viewModel.loadCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            popBackStackOf()
        }

        // Localized texts for the header, the loading carousel and the error view
        val header = toDataSourceLoader(HeaderText())
        val carousels = arrayOf(binding.loadingView.carousel)
        val error = binding.errorView
        val snackBar: CMSnackbar? = null
        val component = PresentationComponentProvider.getPresentationComponent()
        val localizationViewModel by lazy(FragmentViewModelInitializerAlt(this, component))

        // Routes each localization result by its type to the matching view; results of any other
        // type are ignored, and safe calls skip targets that are null.
        localizationViewModel.results.observeNonNull(viewLifecycleOwner) {
            for (localization in it) {
                when (localization) {
                    is HeaderText -> applyHeaderText(localization)
                    is CMTextCarousel.Text -> carousels.forEach { it?.setText(localization.texts) }
                    is CMFullScreenError.CMFullScreenErrorContent -> error?.setText(localization)
                    is CMSnackbar.TextData -> {
                        snackBar?.setMessage(localization.retryButton)
                        snackBar?.setTitle(localization.text)
                    }
                }
            }
        }

        // Only the header and error requests are conditional: the header is requested only when
        // toDataSourceLoader returns non-null, and the error content only when an error view
        // exists. The list is spread into the vararg translate call.
        val loaders = ArrayList<DataSourceLoader<*>>()
        if (header != null) {
            loaders.add(header)
        }
        loaders.add(toAsyncBuilder(CMTextCarousel.Text()))
        if (error != null) {
            loaders.add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())
        }
        localizationViewModel.translate(*loaders.toTypedArray())

        setupListeners()
        observeViewModel()
        setupInsets()

        binding.root.setIgnoreInsets()
    }

    private fun applyHeaderText(headerListener: HeaderText) {
        binding.titleText.setText(headerListener.title)
        binding.messageText.setText(headerListener.message)
    }

    private fun setupInsets() {
        // The top padding keeps the scrolled content below the top system bar, and the bottom
        // margin keeps the content above the bottom system bar.
        binding.scrollView.applyInsetsListener { v, insets, _, _ ->
            v.updatePadding(top = insets.systemWindowInsetTop)
        }
        binding.contentLayout.applyInsetsListener { v, insets, _, _ ->
            v.setMargins(bottom = insets.systemWindowInsetBottom)
        }
    }

    private fun setupListeners() {
        binding.root.observeScroll(binding.scrollView)
        binding.root.onBackPressed = {
            popBackStackOf()
        }
        binding.paymentCardContainer.onCardSelected = { card ->
            viewModel.setSelectedId(card.id)
        }
    }

    /**
     * Animates the footer's layout change when the loading view toggles, while excluding the card
     * container so the cards do not animate.
     */
    private fun setLoading(isLoading: Boolean) {
        val layout = binding.footerLayout

        val transition = AutoChangeAnimation()
        transition.excludeTarget(binding.paymentCardContainer, true)
        ChangeAnimations.beginDelayedTransition(layout, transition)

        binding.loadingView.isVisible = isLoading
    }

    /**
     * For example, zero cards shows messageText and hides the container, but setSelectableCards is
     * still called with the empty list. Every card delivery hides the error view.
     */
    private fun setCards(cards: PaymentCardsOverviewDisplay) = with(binding) {
        messageText.isVisible = cards.cards.isEmpty()

        paymentCardContainer.apply {
            isVisible = cards.cards.isNotEmpty()
            setSelectableCards(cards, environment, true, false)
        }

        errorView.isVisible = false
    }

    private fun observeViewModel() {
        viewModel.loadingState.observeNonNull(viewLifecycleOwner, ::setLoading)
        viewModel.cards.observeNonNull(viewLifecycleOwner, ::setCards)
        // Error state goes straight to the error view's setError, with no handling in this
        // fragment.
        viewModel.state.observeNonNull(viewLifecycleOwner, binding.errorView::setError)
    }

    private fun popBackStackOf() {
        val controller = findNavController()
        controller.navigateUpFrom(this)
    }
}
