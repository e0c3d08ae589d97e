/*
 * Shows the checkout success screen in Compose for the reservation id passed in the navigation
 * arguments, and links four view models with different scopes. When the view is created it
 * registers collectors on the success view model, then calls init. Collected events decide the
 * next step: retry events rerun init, payment state is passed to the invoice view model to ask for
 * feedback, errors close the screen, and success events open the invoice. Back presses and the
 * close button share one close path. That path refreshes the checkout flow and then pops the stack
 * past the main destination.
 */
package com.ralretia.app.presentation.ui.checkout.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.checkout.flow.CheckoutFlowViewModel
import app.checkout.success.CheckoutSuccessFragmentArgs
import app.checkout.success.CheckoutSuccessViewModel
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout
import app.di5.PresentationComponentProvider
import extensions.collectOnLifecycle
import extensions.safeNavigate
import app.feedback.model.FeedbackAction
import elterex.ElteRexViewModel
import navigation.R
import review.ReviewViewModel
import successscreen.CheckoutSuccessScreen
import app.theme2.AppDivider

class CheckoutSuccessFragment : Fragment() {

    /**
     * Scoped to the activity, so fragments in the same activity share this instance; it is created
     * from the presentation component only if none exists yet.
     */
    private val sharedViewModel: ReviewViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().reviewViewModel() as T
            }
        }).get(ReviewViewModel::class.java)
    }

    private val checkoutFlowViewModel: CheckoutFlowViewModel by lazy {
        // When this fragment sits in a NavHostFragment, the model is scoped to the fragment that
        // hosts that NavHostFragment; otherwise it is scoped to the direct parent. With no parent
        // fragment the !! throws on first access, which happens in close().
        val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment
        ViewModelProvider(owner!!, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().checkoutFlowViewModel() as T
        }).get(CheckoutFlowViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so it is recreated when a new instance of this fragment is created.
     */
    private val successViewModel: CheckoutSuccessViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().checkoutSuccessViewModel() as T
            }
        }).get(CheckoutSuccessViewModel::class.java)
    }

    private val invoiceViewModel: ElteRexViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().elteRexViewModel() as T
            }
        }).get(ElteRexViewModel::class.java)
    }

    private val navArgs: CheckoutSuccessFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppDivider {
                    // The rating callback sends the value with SUBMIT when value.didSubmit is
                    // true, and with CLOSE otherwise.
                    CheckoutSuccessScreen(
                        successViewModel,
                        invoiceViewModel,
                        onCloseClick = this@CheckoutSuccessFragment::close,
                        onRatingValue = { value ->
                            invoiceViewModel.sendFeedback(
                                value,
                                if (value.didSubmit) FeedbackAction.SUBMIT
                                else FeedbackAction.CLOSE
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModels()
        setupBackHandling()

        // Collectors are registered first, then loading starts for the reservation id from the
        // navigation arguments.
        successViewModel.init(navArgs.reservationId)
    }

    private fun navigateToInvoice() {
        findNavController().safeNavigate(
            CheckoutSuccessFragmentDirections.toInvoice(reservationId = navArgs.reservationId)
        )
    }

    /**
     * The dispatcher callback is bound to the view lifecycle, so it is removed with the view. The
     * grandparent's ProgressBackButtonFrameLayout, if present, is also set to close instead of its
     * own back action.
     */
    private fun setupBackHandling() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            close()
        }

        (parentFragment?.parentFragment?.view as? ProgressBackButtonFrameLayout)
            ?.onBackPressed = ::close
    }

    private fun observeViewModels() {
        // retry -> init
        successViewModel.retryEvents.collectOnLifecycle(viewLifecycleOwner) {
            // A retry reloads with the same reservation id.
            successViewModel.init(navArgs.reservationId)
        }

        successViewModel.paymentState.collectOnLifecycle(viewLifecycleOwner) { page ->
            page?.let { invoiceViewModel.requestCheckOutFeedBack(it) }
        }

        successViewModel.errors.collectOnLifecycle(viewLifecycleOwner) {
            // Any error leaves the screen through the same path as the close button.
            close()
        }
        successViewModel.successEvents.collectOnLifecycle(viewLifecycleOwner) {
            navigateToInvoice()
        }

        // invoice completion
        invoiceViewModel.completion.collectOnLifecycle(viewLifecycleOwner) {
            // Prepares a review on the activity-shared model once the invoice reports completion.
            sharedViewModel.prepareReview()
        }
    }

    private fun close() {
        // The refresh is triggered before navigation, because popping the stack can remove the
        // flow that owns this model.
        checkoutFlowViewModel.triggerRefresh()
        // Inclusive pop: mainFragment itself is removed, together with everything above it.
        findNavController().popBackStack(R.id.mainFragment, true)
    }
}
