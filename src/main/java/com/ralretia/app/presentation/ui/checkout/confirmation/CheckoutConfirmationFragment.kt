/*
 * Hosts the checkout confirmation Compose screen and wires it to two view models: a screen model
 * owned by this fragment and a checkout-flow model owned by an ancestor fragment. Flow data
 * (balance and error) is observed and fed into the screen model. The screen model's back, retry
 * and close events drive the flow model and navigation. Back presses from the system and from an
 * enclosing progress layout both go through one back routine, which steps the flow back before
 * popping the stack.
 */
package com.ralretia.app.presentation.ui.checkout.confirmation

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
import ui.checkout.flow.CheckoutFlowViewModel
import com.ralretia.app.domain.reservation.model.keep.CheckoutStep
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import app.di5.PresentationComponentProvider
import extensions.collectOnLifecycle
import extensions.navigateTo
import extensions.observeNonNull
import extensions.popBackStackTo
import progress.ProgressLayoutHelper
import app.checkout.confirmation2.CheckoutConfirmationScreen
import app.theme2.AppDivider as AppTheme
import app.checkout.confirmation.CheckoutConfirmationViewModel

/**
 * Container fragment that has a reference to [checkoutViewModel] and [balanceViewModel].
 */
class CheckoutConfirmationFragment : Fragment() {

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    /**
     * The factory ignores the requested class and returns the component's instance through an
     * unchecked cast. The result is kept in this fragment's view model store.
     */
    private val checkoutViewModel: CheckoutConfirmationViewModel by lazy {
        ViewModelProviders.of(
            this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.checkoutConfirmationViewModel() as T
                }
            }).get(CheckoutConfirmationViewModel::class.java)
    }

    private val balanceViewModel: CheckoutFlowViewModel by lazy {
        // Picks the owner. If the parent is a NavHostFragment, the owner is the nav host's own
        // parent, or the nav host itself if it has none; otherwise it is the parent. With no
        // parent at all, target!! throws, so this must only be read once the fragment sits inside
        // a host. Screens with the same owner get the same flow instance.
        val target = parentFragment?.let { grandParent ->
            ((grandParent as? NavHostFragment)?.run {
                parentFragment ?: grandParent
            }) ?: parentFragment
    }
        ViewModelProvider(target!!, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().checkoutFlowViewModel() as T
            }
        }).get(CheckoutFlowViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed together with the view tree's lifecycle owner, which
            // follows the fragment's view, not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    CheckoutConfirmationScreen(checkoutViewModel, balanceViewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeState()
        setupBackHandling()
        ProgressLayoutHelper.updateAccessibility(view)
    }

    private fun back() {
        // The flow model leaves the confirmation step before the pop, so its step state is updated
        // before the screen goes away.
        balanceViewModel.goBack(CheckoutStep.CONFIRMATION)
        popBackStackTo(findNavController(), this)
    }

    private fun navigateToBalance() {
        // Does nothing while the flow has no balance. Otherwise it advances past confirmation and
        // opens the CHECKOUT balance details for that reservation, with showProgress left false.
        balanceViewModel.balance.value?.let {
            balanceViewModel.advanceStep(CheckoutStep.CONFIRMATION)
            val reservationId = it.reservationDetails.reservation.identifier
            navigateTo(
                findNavController(),
                CheckoutConfirmationDirections.newAction(BalanceType.CHECKOUT, reservationId),
            )
        }
    }

    private fun setupBackHandling() {
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { back() }

        // The fragment two levels up is treated as the progress container. If its root view is a
        // ProgressBackButtonFrameLayout, its back button runs the same back routine; otherwise
        // nothing is wired.
        val progressLayout = parentFragment?.parentFragment?.view as? ProgressBackButtonFrameLayout
        progressLayout?.onBackPressed = ::back
    }

    private fun observeState() {
        balanceViewModel.error.observeNonNull(viewLifecycleOwner) {
            checkoutViewModel.initError()
        }
        balanceViewModel.balance.observeNonNull(viewLifecycleOwner, checkoutViewModel::init)
        checkoutViewModel.backEvent.collectOnLifecycle(viewLifecycleOwner) {
            back()
        }
        // A retry loads the flow's data again and stays on this screen.
        checkoutViewModel.retryEvent.collectOnLifecycle(viewLifecycleOwner) {
            balanceViewModel.refreshData()
        }
        checkoutViewModel.closeEvent.collectOnLifecycle(viewLifecycleOwner) {
            navigateToBalance()
        }
    }
}
