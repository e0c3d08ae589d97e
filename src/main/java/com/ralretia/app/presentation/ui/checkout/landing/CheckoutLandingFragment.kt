/*
 * Hosts the checkout landing Compose screen in a fragment and connects two view models: one scoped
 * to this fragment and a flow model shared with the enclosing fragment. Balance and error updates
 * from the shared model are passed into the landing model. The landing model's events either call
 * back into the shared model or navigate onward. All observers are bound to the view lifecycle, so
 * they stop when the view is destroyed.
 */
package com.ralretia.app.presentation.ui.checkout.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import ui.checkout.flow.CheckoutFlowViewModel
import app.checkout.landing.CheckoutLandingViewModel
import app.checkout.landing2.CheckoutLandingScreen
import app.di5.PresentationComponentProvider
import extensions.collectOnLifecycle
import extensions.navigateTo
import extensions.observeNonNull
import app.theme2.AppDivider as AppTheme
import viewutils.prepareRootView

class CheckoutLandingFragment : Fragment() {

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    /**
     * Built lazily on first access and cached per fragment by the provider; the factory ignores
     * modelClass and always returns the component's landing view model.
     */
    private val checkoutViewModel: CheckoutLandingViewModel by lazy {
        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.checkoutLandingViewModel() as T
                }
            }
        )[CheckoutLandingViewModel::class.java]
    }

    private val sharedViewModel: CheckoutFlowViewModel by lazy {
        // Inside a NavHostFragment the grandparent owns the shared model, so screens in the same
        // host share one instance; otherwise the direct parent owns it, and with no parent the !!
        // throws.
        val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment
        ViewModelProvider(
            owner!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentProvider.getPresentationComponent()
                        .checkoutFlowViewModel() as T
                }
            }
        )[CheckoutFlowViewModel::class.java]
    }

    /**
     * Back does not pop the back stack; it only asks the shared model to refresh.
     */
    private fun back() {
        sharedViewModel.triggerRefresh()
    }

    private fun navigateToNextStep() {
        navigateTo(findNavController(), CheckoutLandingRoutes.getDestination())
    }

    private fun observeViewModel() {
        // Each new balance re-initialises the landing model, and a shared error switches it to its
        // error state.
        sharedViewModel.balance.observeNonNull(viewLifecycleOwner, checkoutViewModel::initData)

        sharedViewModel.error.observeNonNull(viewLifecycleOwner, action = {
            checkoutViewModel.initError()
        })

        // Returning to listings calls refreshData, unlike back and continue shopping, which call
        // triggerRefresh.
        collectOnLifecycle(checkoutViewModel.returnToListingsEvent, viewLifecycleOwner) {
            sharedViewModel.refreshData()
        }

        collectOnLifecycle(checkoutViewModel.continueShoppingEvent, viewLifecycleOwner) {
            back()
        }

        collectOnLifecycle(checkoutViewModel.continueEvent, viewLifecycleOwner) {
            navigateToNextStep()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {

        // Dispose of the Composition when the view's LifecycleOwner is destroyed
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // The screen receives both models and uses back as its back handler.
        setContent {
            AppTheme {
                CheckoutLandingScreen(
                    viewModel = checkoutViewModel,
                    flowViewModel = sharedViewModel,
                    onBackClicked = this@CheckoutLandingFragment::back
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because viewLifecycleOwner exists only after the view
        // is created.
        observeViewModel()

        prepareRootView(view)
    }
}
