/*
 * Shows the return check-in details screen as Compose content and connects four view models: the
 * check-in flow model and the TalraTo model, both shared through the parent fragment; and the
 * details and payment Drop-in models, scoped to this fragment. Events from the details model turn
 * into navigation, completed steps, toasts and payment requests. Payment works as a loop: a
 * roomRating emission fills the payment model, a sessionFlow emission starts Drop-in through the
 * launcher, and the result goes back through onDropInResult. The payment model's paymentState then
 * reaches the details model. All observers are tied to viewLifecycleOwner, so they are registered
 * in onViewCreated, after the view exists.
 */
package com.ralretia.app.presentation.ui.checkin_flow.return_checkin.checkdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import backpress.addOnBackPressedCallback as handleBackPress
import backpress.setBackPressAction
import app.checkin.step.IxmeRenViewModel
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.SessionDropInCallback
import com.adyen.checkout.dropin.SessionDropInResult
import com.adyen.checkout.dropin.internal.ui.model.SessionDropInResultContractParams
import com.ralretia.app.R
import com.ralretia.app.presentation.ui.checkin_flow.checkdetails.CheckinDetailsActions
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import app.payment.model.PaymentSessionState as RalbelorDropinDisplay
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import com.ralretia.app.presentation.ui.profile.show.ProfileFragmentDirections
import app.di5.PresentationComponentProvider
import extensions.collectOnLifecycle
import extensions.navigate
import extensions.navigateWithOptions
import extensions.observeNonNull
import talrato.TalraToCheckViewModel
import app.payment.dropin.PaymentDropinViewModel
import app.checkdetails.ui.ReturnCheckinDetailsScreen
import app.theme2.AppDivider

class ReturnCheckinDetailsFragment : Fragment() {

    // Scoped to the fragment hosting the nav host, so the whole check-in flow shares it.
    private val checkinViewModel by lazy {
        // If the parent is a NavHostFragment, its own parent is the owner; otherwise the direct
        // parent is used. The !! throws when the fragment has no parent, so this fragment must
        // always be nested.
        val parentViewModelKey =
            (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment
        ViewModelProvider(
            parentViewModelKey!!,
            CheckinViewModelFactory(),
        ).get(IxmeRenViewModel::class.java)
    }

    private val talraToViewModel by lazy {
        // Uses the same owner lookup as checkinViewModel, so both shared models live in the same
        // scope and have the same nesting precondition.
        val parentViewModelKey =
            (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment
        ViewModelProvider(
            parentViewModelKey!!,
            TalraToViewModelFactory(),
        ).get(TalraToCheckViewModel::class.java)
    }

    // The component is taken when the fragment is created; the view model on first use.
    private val checkDetailsViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Owned by this fragment rather than by the flow's parent, so the details model is not
            // shared with other check-in steps.
            ViewModelProviders.of(
                this,
                object : ViewModelProvider.Factory {
                    // modelClass is ignored, so this factory is only valid for the
                    // ReturnCheckinDetailsViewModel request made just below.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return component.returnCheckinDetailsViewModel() as T
                    }
                },
            ).get(ReturnCheckinDetailsViewModel::class.java)
        }
    }

    /**
     * Uses the same fragment-scoped pattern as checkDetailsViewModel, so the Drop-in state stays
     * with this screen.
     */
    private val paymentViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return component.paymentDropinViewModel() as T
                    }
                },
            ).get(PaymentDropinViewModel::class.java)
        }
    }

    /**
     * Registered in a field initializer, so it runs while the fragment is being constructed; the
     * Activity Result API requires registration before the fragment is created.
     */
    private val dropInLauncher: ActivityResultLauncher<SessionDropInResultContractParams> =
        DropIn.registerForDropInResult(this, SessionDropInCallback { result -> onDropInResult(this, result) })

    /**
     * These helpers read the lazy properties, so the first access through any of them creates the
     * view model.
     */
    private fun checkinViewModelOf(fragment: ReturnCheckinDetailsFragment): IxmeRenViewModel =
        fragment.checkinViewModel
    private fun paymentViewModelOf(fragment: ReturnCheckinDetailsFragment): PaymentDropinViewModel =
        fragment.paymentViewModel
    private fun checkDetailsViewModelOf(fragment: ReturnCheckinDetailsFragment): ReturnCheckinDetailsViewModel =
        fragment.checkDetailsViewModel
    private fun launchPayment(fragment: ReturnCheckinDetailsFragment, it: RalbelorDropinDisplay) {
        fragment.startPayment(it)
    }
    /**
     * The payment model receives the raw Drop-in result; its outcome later comes back through
     * paymentState, which is collected in observeViewModels.
     */
    private fun onDropInResult(
        fragment: ReturnCheckinDetailsFragment,
        result: SessionDropInResult,
    ) {
        fragment.paymentViewModel.onDropInResult(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the view's lifecycle, not the fragment's, so a recreated view
        // builds a new composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppDivider {
                // The screen receives only the details and check-in models; the payment and
                // TalraTo models are used only through the observers below.
                ReturnCheckinDetailsScreen(
                    checkDetailsViewModelOf(this@ReturnCheckinDetailsFragment),
                    checkinViewModelOf(this@ReturnCheckinDetailsFragment)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press goes to the step before CHECK_DETAILS, using the shared flow model instead of
        // popping this fragment directly.
        handleBackPress(this) {
            checkinViewModelOf(this@ReturnCheckinDetailsFragment).navigateToStepBefore(
                this@ReturnCheckinDetailsFragment,
                IxmeRenStep.CHECK_DETAILS
            )
        }

        observeViewModels()
        // Runs after the observers are registered, and clears the shared loading flag once this
        // screen is ready.
        checkinViewModel.setLoading(false)
    }

    /**
     * The launcher and callback used here are dropInLauncher and onDropInResult, so the result
     * reaches this fragment's payment model.
     */
    private fun startPayment(display: RalbelorDropinDisplay) {
        DropIn.startPayment(
            requireContext(),
            dropInLauncher,
            display.checkoutSession,
            display.dropInConfiguration,
        )
    }

    private fun observeViewModels() {
        // The emitted pair goes to the edit-guest action; its first value is passed unchanged and
        // its second is converted to Float.
        checkinViewModel.editGuestLive.observeNonNull(viewLifecycleOwner) {
            setBackPressAction(this, false) { }
            navigate(
                findNavController(),
                CheckinCheckDetailsActions.toEditGuest(it.first, it.second.toFloat()),
            )
        }
        // Copies every non-null TalraTo check state into the details model.
        talraToViewModel.checked.observeNonNull(
            viewLifecycleOwner,
            checkDetailsViewModel::setTalraToState,
        )
        checkDetailsViewModel.alerts.collectOnLifecycle(
            viewLifecycleOwner,
        ) { navigate(findNavController(), it) }
        // Converts the emitted collection into varargs, so all steps in one emission are completed
        // in a single call.
        checkDetailsViewModel.steps.collectOnLifecycle(
            viewLifecycleOwner,
        ) { checkinViewModelOf(this).completeSteps(*it.toTypedArray()) }
        checkDetailsViewModel.navigateEvents.collectOnLifecycle(
            viewLifecycleOwner,
        ) {
            // Navigates twice in order: first to the profile, then from there to the edit-profile
            // screen for the invoice address.
            setBackPressAction(this, false) { }
            navigate(
                findNavController(),
                CheckinDetailsActions.actionToProfile(),
            )
            // popUpTo is not inclusive, so ixmeRenFragment stays on the back stack beneath the
            // edit-profile screen.
            navigateWithOptions(
                findNavController(),
                ProfileFragmentDirections.actionToEditProfile(
                    showProgressHeader = false,
                    addressType = AddressFormType.RALBELOR_INVOICE,
                    hotel = it.propertyCode,
                    ralbelorInvoiceAddress = it.invoiceAddress,
                    editType = EditProfileType.ADDRESS,
                ),
                navOptions { popUpTo(R.id.ixme_ren_fragment) },
            )
        }
        // Each emission gives its pair to the payment model as the reservation and then calls
        // openPayments; sessions for Drop-in arrive later through sessionFlow.
        checkDetailsViewModel.roomRating.collectOnLifecycle(
            viewLifecycleOwner,
        ) {
            paymentViewModelOf(this)
                .setReservation(it.first, it.second)
            paymentViewModelOf(this)
                .openPayments()
        }
        // Error messages from the details model are shown as toasts through the shared check-in
        // model.
        checkDetailsViewModel.errorMessages.collectOnLifecycle(
            viewLifecycleOwner,
        ) { checkinViewModelOf(this).showToast(it) }
        checkinViewModel.stepLive.observeNonNull(
            viewLifecycleOwner,
        ) {
            // Only these three steps send the flow on from this screen. Every other step is
            // ignored here.
            when (it) {
                IxmeRenStep.CHECK_DETAILS,
                IxmeRenStep.HOUSE_RULES,
                IxmeRenStep.OPEN_BALANCE_PAYMENT,
                -> checkinViewModelOf(this).navigateToPendingStep(this, it)

                else -> Unit
            }
        }
        // The method reference is bound to the check-in model instance that exists when this line
        // runs.
        checkDetailsViewModel.editGuestEvents.collectOnLifecycle(
            viewLifecycleOwner,
            checkinViewModelOf(this)::navigateToEditGuests,
        )
        // Passes the payment model's state to the details model, which closes the loop from
        // onDropInResult.
        paymentViewModel.paymentState.collectOnLifecycle(
            viewLifecycleOwner,
            checkDetailsViewModelOf(this)::onPaymentResult,
        )
        // Mirrors the payment model's loading state on the details screen.
        paymentViewModel.loading.collectOnLifecycle(
            viewLifecycleOwner,
            checkDetailsViewModelOf(this)::setLoading,
        )
        // Each session emission starts one Drop-in launch with that emission's checkout session
        // and configuration.
        paymentViewModel.sessionFlow.collectOnLifecycle(
            viewLifecycleOwner,
        ) { launchPayment(this, it) }
    }

    /**
     * modelClass is ignored. The cast is valid only for IxmeRenViewModel requests.
     */
    private class CheckinViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
        }
    }

    /**
     * Like CheckinViewModelFactory, this ignores modelClass and is only valid for
     * TalraToCheckViewModel requests; it fetches the component on every create call.
     */
    private class TalraToViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PresentationComponentProvider.getPresentationComponent().talraToCheckViewModel() as T
        }
    }
}
