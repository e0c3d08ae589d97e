/*
 * Shows a reservation's outstanding balance and runs its payment for three flows, chosen by the
 * navigation argument type: checkout, check-in and the reservation details overview. The balance
 * view model loads the balance or is initialized with it. Its loaded event either opens a payment
 * session in the drop-in view model or, when nothing is due, moves the surrounding flow on. A
 * session emitted by the drop-in view model starts the Adyen drop-in, and its result goes back
 * through that view model to the balance view model, which emits a success destination. Loading
 * and back presses are forwarded to the checkout flow or check-in view model, both shared with the
 * hosting flow.
 */
package com.ralretia.app.presentation.ui.reservation.balance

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
import app.balance.args.BalanceDetailsFragmentArgs
import app.balance.args.ReservationBalanceViewModel
import app.balance.ui.CheckoutDetailsScreen
import app.checkin.flow2.CheckinStep
import app.checkin.error.ErrorToast
import app.checkin.step.IxmeRenViewModel
import app.checkout.display.BalanceBoxState
import app.di5.PresentationComponentProvider
import app.errors.ErrorCodes
import androidx.navigation.NavArgsLazy as LazyNavArgs
import androidx.navigation.navOptions
import app.payment.dropin.PaymentDropinViewModel
import app.snackbar.CMActionSnackbar
import app.snackbar.Priority
import app.theme2.AppDivider
import extensions.collectOnLifecycle
import extensions.navigateBack
import extensions.navigateTo
import extensions.navigateWithOptions as navigateToWithOptions
import extensions.observeNonNull
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.SessionDropInCallback
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.CheckoutStep
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout
import app.payment.model.PaymentSessionState as RalbelorDropinDisplay
import com.ralretia.app.presentation.ui.payment.ralbelor.model.PaymentSuccessDestination
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import com.ralretia.app.presentation.ui.profile.show.ProfileFragmentDirections
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType.CHECKOUT
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType.CHECK_IN
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType.RESERVATION_DETAILS_OVERVIEW
import tracking.Origin
import viewutils.hideKeyboard
import viewutils.setupScreen
import ui.checkout.flow.CheckoutFlowViewModel

class BalanceDetailsFragment : Fragment() {
    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    /**
     * Scoped to this fragment and created on first access. The factory ignores modelClass and
     * returns the component's balance view model, so it only fits ReservationBalanceViewModel.
     */
    private val paymentViewModel: ReservationBalanceViewModel by lazy {
        ViewModelProviders
            .of(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return presentationComponent.reservationBalanceViewModel() as T
                    }
                },
            ).get(ReservationBalanceViewModel::class.java)
    }

    // Scoped to the fragment that hosts the NavHostFragment, so the whole flow shares it
    private val balanceViewModel: CheckoutFlowViewModel by lazy {
        val navHost = parentFragment as? NavHostFragment
        // If the parent is a NavHostFragment, the view model lives on the fragment above it;
        // otherwise it lives on the direct parent. The !! throws when this fragment has no parent
        // fragment.
        val owner = navHost?.parentFragment ?: parentFragment!!
        ViewModelProvider(
            owner,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().checkoutFlowViewModel() as T
            },
        ).get(CheckoutFlowViewModel::class.java)
    }

    /**
     * Uses the same owner lookup as balanceViewModel, so both flow view models are shared with the
     * other screens of the hosting flow.
     */
    private val checkinViewModel: IxmeRenViewModel by lazy {
        val navHost = parentFragment as? NavHostFragment
        val owner = navHost?.parentFragment ?: parentFragment!!
        ViewModelProvider(
            owner,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            },
        ).get(IxmeRenViewModel::class.java)
    }

    private val invoiceComponent = PresentationComponentProvider.getPresentationComponent()
    /**
     * Scoped to this fragment like paymentViewModel. It holds the payment session and reports the
     * drop-in outcome as paymentState.
     */
    private val invoiceViewModel by lazy { ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            invoiceComponent.paymentDropinViewModel() as T
    }).get(PaymentDropinViewModel::class.java)
    }
    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, before it is started, as activity result registration needs. Each drop-in
     * result is handed to invoiceViewModel.
     */
    private val dropInLauncher = DropIn.registerForDropInResult(this, SessionDropInCallback { result ->
        invoiceViewModel.onDropInResult(result)
    })
    /**
     * Reads BalanceDetailsFragmentArgs from the fragment arguments on first access and throws if
     * the fragment was created without arguments.
     */
    private val balanceArgs by LazyNavArgs(BalanceDetailsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }


    /**
     * Tells the checkout flow view model the balance step is being left, then pops this
     * destination. It runs for every balance type, and also for refresh events and for success
     * destinations with no case of their own.
     */
    private fun back() {
        balanceViewModel.goBack(CheckoutStep.BALANCE)
        navigateBack(findNavController(), this)
    }

    private fun navigateNext(isGuaranteed: Boolean) {
        // The amount comes from the current balance state, not from the event. Any state other
        // than Loaded, or a Loaded state with a null amount, means nothing is paid here.
        val paymentAmount = (paymentViewModel.balanceStateFlow.value as? BalanceBoxState.Loaded)?.paymentAmount

        // When an amount is due, the drop-in view model gets the reservation and amount and opens
        // a payment session, which later arrives on sessionFlow and starts the drop-in.
        paymentAmount?.let {
            invoiceViewModel.setReservation(reservationDetails = it.reservationDetails, amount = it.amount)
            invoiceViewModel.openPayments()
        }

        when (balanceArgs.type) {
            // For checkout with an amount, the flow advances past the balance step while the
            // payment opens; without an amount, the run branch triggers the checkout payment
            // directly.
            CHECKOUT -> paymentAmount?.let { balanceViewModel.advanceStep(CheckoutStep.BALANCE) } ?: run { balanceViewModel.triggerPayment() }
            // Check-in and overview act only when nothing is due, by completing the balance step;
            // with an amount they wait for the payment success event instead.
            CHECK_IN, RESERVATION_DETAILS_OVERVIEW -> if (paymentAmount == null) checkinViewModel.completeSteps(IxmeRenStep.OPEN_BALANCE_PAYMENT)
        }
    }

    private fun navigateSuccess(destination: PaymentSuccessDestination) {
        when (destination) {
            PaymentSuccessDestination.CHECKOUT_SUCCESS -> balanceViewModel.triggerPayment()
            PaymentSuccessDestination.CHECKIN_FLOW_WITH_STEPS -> checkinViewModel.completeSteps(IxmeRenStep.OPEN_BALANCE_PAYMENT)
            // Without pending steps, the check-in data is refreshed and the flow is asked to go
            // back rather than advance.
            PaymentSuccessDestination.CHECKIN_FLOW -> {
                checkinViewModel.refresh()
                checkinViewModel.requestBack()
            }

            else -> back()
        }
    }

    /**
     * A null address opens the work address form; otherwise the invoice address form opens,
     * prefilled with that address.
     */
    private fun navigateToEditInvoiceAddress(address: RalbelorInvoiceAddress?) {
        // Does nothing until the checkout flow holds balance data, because the hotel code is read
        // from its reservation.
        balanceViewModel.balance.value?.let { confirmationData ->
            view?.let { hideKeyboard(it) }
            // The two navigations run in order: first to the balance destination, then to profile
            // editing with popUpTo the balance destination, which trims the back stack down to
            // that destination beneath the form.
            navigateTo(findNavController(), BalanceNavigation.createDestination())
            navigateToWithOptions(
                findNavController(),
                ProfileFragmentDirections.actionToEditProfile(
                    addressType = if (address == null) AddressFormType.WORK else AddressFormType.RALBELOR_INVOICE,
                    hotel = confirmationData.reservationDetails.reservation.hotel.code,
                    ralbelorInvoiceAddress = address,
                    editType = EditProfileType.ADDRESS,
                ),
                navOptions { popUpTo(ErrorCodes.balanceDestination) }
            )
        }
    }

    private fun onCheckinStepCompleted(step: IxmeRenStep) {
        // Other steps are ignored; only finishing the balance payment step moves the check-in flow
        // on.
        if (step == IxmeRenStep.OPEN_BALANCE_PAYMENT) {
            checkinViewModel.navigateToPendingStep(this, step)
        }
    }

    /**
     * The dispatcher callback is tied to viewLifecycleOwner, so it is removed when the view is
     * destroyed.
     */
    private fun registerBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            back()
        }

        // The progress layout of the hosting flow has its own back button
        val parent = parentFragment?.parentFragment?.view as? ProgressBackButtonFrameLayout
        // The cast yields null when the grandparent view is not that layout, and then only the
        // system back press is handled.
        parent?.onBackPressed = ::back
    }

    private fun observeViewModels() {
        // Errors from the shared checkout flow are reported through the balance view model
        // together with the balance type.
        balanceViewModel.error.observeNonNull(viewLifecycleOwner) { throwable ->
            paymentViewModel.reportError(throwable, Origin.Flow.Checkout.Balance.DEFAULT, balanceArgs.type)
        }
        // Every subscription here uses viewLifecycleOwner, so it stops with the view and is made
        // again if the view is recreated. A refresh event leaves the screen through back().
        paymentViewModel.refreshEventsFlow.collectOnLifecycle(viewLifecycleOwner) { back() }
        paymentViewModel.balanceLoadedFlow.collectOnLifecycle(viewLifecycleOwner, ::navigateNext)
        checkinViewModel.stepLive.observeNonNull(viewLifecycleOwner, ::onCheckinStepCompleted)
        // Loading from both the balance and drop-in view models goes to showLoading, which shows
        // it on the hosting flow.
        paymentViewModel.isLoading.observeNonNull(viewLifecycleOwner, ::showLoading)
        paymentViewModel.paymentSuccessEventsFlow.collectOnLifecycle(viewLifecycleOwner, ::navigateSuccess)
        // Load and refresh errors are shown on this screen.
        paymentViewModel.navigationEventsFlow.collectOnLifecycle(viewLifecycleOwner, ::showError)
        paymentViewModel.errorMessageLiveData.observeNonNull(viewLifecycleOwner, ::showError)
        // Drop-in outcomes are passed to the balance view model, which decides whether to emit a
        // success destination.
        invoiceViewModel.paymentState.collectOnLifecycle(viewLifecycleOwner, paymentViewModel::onPaymentResult)
        invoiceViewModel.loading.collectOnLifecycle(viewLifecycleOwner, ::showLoading)
        // Each emitted session launches the drop-in UI.
        invoiceViewModel.sessionFlow.collectOnLifecycle(viewLifecycleOwner, ::startPayment)
    }

    /**
     * The loading indicator belongs to the hosting flow, so the state is forwarded to the flow
     * view model that matches the balance type.
     */
    private fun showLoading(isLoading: Boolean) {
        when (balanceArgs.type) {
            CHECKOUT -> balanceViewModel.setLoading(isLoading)
            CHECK_IN, RESERVATION_DETAILS_OVERVIEW -> checkinViewModel.setLoading(isLoading)
        }
    }

    /**
     * Shown as a high-priority snackbar attached to the activity's content root.
     */
    private fun showError(error: ErrorToast) {
        CMActionSnackbar.create(
            parent = requireActivity().findViewById(android.R.id.content),
            text = error.message,
            emoji = error.emoji,
            urgency = Priority.High
        ).show()
    }

    /**
     * Uses the launcher registered at construction, so the result comes back to its callback.
     */
    private fun startPayment(display: RalbelorDropinDisplay) =
        DropIn.startPayment(requireContext(), dropInLauncher, display.checkoutSession, display.dropInConfiguration)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppDivider {
                    // The screen reads both the balance and checkout flow view models and sends
                    // invoice address edits back to this fragment.
                    CheckoutDetailsScreen(
                        viewModel = paymentViewModel,
                        flowViewModel = balanceViewModel,
                        onEditInvoiceAddressClicked = ::navigateToEditInvoiceAddress,
                    )
                }
            }
        }

    /**
     * Repeats back handling and screen setup on each resume, for example after the drop-in or the
     * address form, so the host's back button calls this fragment's back() again.
     */
    override fun onResume() {
        super.onResume()
        registerBackHandler()
        view?.setupScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the balance is requested below.
        observeViewModels()
        registerBackHandler()
        view.setupScreen()

        when (balanceArgs.type) {
            // Checkout and overview load the balance by reservation id and differ only in the
            // tracking origin.
            CHECKOUT -> paymentViewModel.loadBalance(
                balanceType = balanceArgs.type,
                screenStep = Origin.Flow.Checkout.Balance.DEFAULT,
                reservationID = balanceArgs.reservationId
            )

            // Check-in already has the reservation data. Each emission of check-in states
            // initializes the balance again and tracks the OpenBalance event again.
            CHECK_IN -> checkinViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) { checkinStates ->
                paymentViewModel.initialize(
                    balanceType = balanceArgs.type,
                    screenStep = Origin.Flow.Checkin.Balance.DEFAULT,
                    reservationData = checkinStates
                )
                checkinViewModel.trackCheckinEvent(
                    checkinStates,
                    CheckinStep.OpenBalance
                )
            }

            RESERVATION_DETAILS_OVERVIEW -> paymentViewModel.loadBalance(
                balanceType = balanceArgs.type,
                screenStep = Origin.Flow.Checkin.Balance.DEFAULT,
                reservationID = balanceArgs.reservationId
            )
        }
    }
}
