/*
 * Hosts a Compose subscription screen and connects it to five view models and to Adyen Drop-In
 * payments. Three view models are scoped to the fragment and two to the activity, and each is
 * built by a factory that takes its instance from the presentation component. Once the view
 * exists, observers are attached for closing, country selection, payment session events, polling
 * events and toasts, and then loading starts. Both payment event streams launch Drop-In through
 * one shared launcher, so pendingAction records which stream started the payment and routes the
 * result back to it.
 */
package com.ralretia.app.presentation.ui.subscription.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import subscription.payment.SubscriptionPaymentViewModel as SubscriptionCheckoutViewModel
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.SessionDropInCallback
import com.adyen.checkout.dropin.SessionDropInResult
import com.adyen.checkout.dropin.SessionDropInService
import com.adyen.checkout.dropin.internal.ui.model.SessionDropInResultContractParams
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import com.ralretia.app.presentation.ui.profile.show.ProfileFragmentDirections
import dashboard.navigation.DashboardUiViewModel
import app.subscription.details.SubscriptionPaymentConfigDisplay
import app.di5.PresentationComponentProvider
import extensions.collectOnLifecycle
import extensions.navigateTo
import extensions.navigateWithOptions
import extensions.observeNonNull
import extensions.navigateBackFrom as popBackFrom
import app.subscription.flow.MyCmSubscriptionFlowViewModel as SubscriptionViewModel
import app.lanlator.subscription.MyCmSubscriptionViewModel as SubscriptionPaymentViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import resources.R
import yk0.MyCmSubscriptionFlowScreen as SubscriptionFlowScreen
import ui.valbenex.ValbeNexActivityViewModel
import app.snackbar.CMSnackbar as AppSnackbar
import subscription.flow.FlowType
import app.theme2.AppTheme
import app.theme2.AppDivider as AppTheme2

/**
 * Screen hosting the subscription flow.
 */
class MyCmSubscriptionFlowFragment : Fragment() {

    // The component is fetched when the fragment is created; the view model itself is resolved lazily.
    private val subscriptionViewModel: SubscriptionViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // The factory ignores modelClass and returns whatever the component supplies, and the
            // cast is unchecked, so a mismatched type only fails later as a ClassCastException.
            // The factory runs only when the owner's store holds no instance yet, so an instance
            // survives configuration changes.
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.subscriptionFlowViewModel() as T
            }).get(SubscriptionViewModel::class.java)
        }
    }

    private val paymentViewModel: SubscriptionPaymentViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.membershipSubscriptionViewModel() as T
            }).get(SubscriptionPaymentViewModel::class.java)
        }
    }

    /**
     * Same factory pattern as above. This model supplies the session events that start a PURCHASE
     * payment.
     */
    private val checkoutViewModel: SubscriptionCheckoutViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.subscriptionPaymentViewModel() as T
            }).get(SubscriptionCheckoutViewModel::class.java)
        }
    }

    private val selectionViewModel: ValbeNexActivityViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to requireActivity(), so this instance lives in the activity's store and is
            // shared with anything else that uses that store. That shared instance is where the
            // selectionResult observed below comes from, and touching it before the fragment is
            // attached throws.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.valbeNexActivityViewModel() as T
            }).get(ValbeNexActivityViewModel::class.java)
        }
    }

    private val navigationViewModel: DashboardUiViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Also activity-scoped, so the selectTab call in navigateBook acts on the instance
            // held by the activity rather than on a private copy.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.dashboardUiViewModel() as T
            }).get(DashboardUiViewModel::class.java)
        }
    }

    /**
     * This is the only link between a Drop-In result and the flow that started it. It stays null
     * until the first payment event and is not saved in instance state, so a result that arrives
     * after the fragment is recreated falls into the else branch and is dropped.
     */
    private var pendingAction: FlowType? = null

    /**
     * Registration happens in a field initializer, during construction. The Activity Result API
     * requires registration before the fragment reaches STARTED, and registering later throws.
     */
    private val paymentLauncher: ActivityResultLauncher<SessionDropInResultContractParams> = DropIn.registerForDropInResult(
        this,
        SessionDropInCallback { result ->
            onDropInResult(result)
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // With this strategy the composition is disposed together with the fragment's view
            // lifecycle, not when the view is detached from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                AppTheme2 {
                    Surface(
                        color = AppTheme.getColors().background,
                        content = {
                            SubscriptionFlowScreen(
                                navigateExternal = ::navigateExternal,
                                navigateBook = ::navigateBook,
                                navigateProfile = ::navigateProfile,
                                openCancelFeedback = ::openCancelFeedback,
                            )
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before loadData is called, so anything the load emits from this
        // point on already has a collector.
        observeViewModels()
        subscriptionViewModel.loadData()
    }

    private fun navigateExternal(directions: NavDirections) {
        findNavController().navigateTo(directions)
    }

    private fun navigateBook() {
        // Non-inclusive, so the dashboard stays on top before its booking tab is selected.
        findNavController().popBackStack(R.id.tabs_fragment, false)
        // If tabs_fragment is not on the back stack, popBackStack returns false and pops nothing,
        // but the booking tab is still selected.
        navigationViewModel.selectTab(DashboardPageType.BOOKING)
    }

    private fun navigateProfile() {
        findNavController().navigateTo(SubscriptionFlowActions.actionToSubscriptionDetails())
        // Subscription details is pushed first. Then popUpTo(profileDestination, inclusive =
        // false) removes every destination above profileDestination before edit-profile is pushed,
        // with the ADDRESS edit type and the SUBSCRIPTION_INVOICE address form.
        findNavController().navigateWithOptions(
            ProfileFragmentDirections.actionToEditProfile(
                editType = EditProfileType.ADDRESS,
                addressType = AddressFormType.SUBSCRIPTION_INVOICE,
            ),
            NavOptions.Builder()
                .setPopUpTo(R.id.profileDestination, false)
                .build(),
        )
    }

    /** The cancel-membership feedback form, which the flow opens after a cancelled subscription. */
    private fun openCancelFeedback() {
        // The function returns without doing anything when the host is not an AppCompatActivity or
        // the fragment is detached.
        val activity = activity as? AppCompatActivity ?: return
        // Runs in the fragment's lifecycleScope, so it is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            PresentationComponentProvider.getPresentationComponent().oblanorEventTracker().openCancelMembershipForm(activity)
        }
    }

    private fun observeViewModels() {
        subscriptionViewModel.closeFlow.collectOnLifecycle(viewLifecycleOwner) {
            popBack()
        }

        selectionViewModel.selectionResult.observeNonNull(viewLifecycleOwner, subscriptionViewModel::onCountrySelected)

        checkoutViewModel.getSessionEvents().collectOnLifecycle(viewLifecycleOwner) { config ->
            pendingAction = FlowType.PURCHASE
            startPayment(config)
        }

        paymentViewModel.pollingEvents.collectOnLifecycle(viewLifecycleOwner) { config ->
            pendingAction = FlowType.UPDATE
            startPayment(config)
        }

        subscriptionViewModel.toasts.collectOnLifecycle(viewLifecycleOwner) { toast ->
            activity?.let { activity ->
                AppSnackbar.make(
                    activity,
                    toast.second,
                    toast.first,
                ).show()
            }
        }
    }

    private fun startPayment(config: SubscriptionPaymentConfigDisplay) {
        // The config supplies both the Drop-In session and its configuration. Drop-In runs with
        // SessionDropInService and reports back through paymentLauncher to onDropInResult.
        DropIn.startPayment(
            requireContext(),
            paymentLauncher,
            config.session,
            config.config,
            SessionDropInService::class.java,
        )
    }

    private fun popBack() {
        findNavController().popBackFrom(this)
    }

    private fun onDropInResult(result: SessionDropInResult) {
        // pendingAction is never cleared here, so it keeps the last flow type until the next
        // payment event overwrites it. A null value ignores the result.
        when (pendingAction) {
            FlowType.UPDATE -> paymentViewModel.onDropInResult(result)
            FlowType.PURCHASE -> checkoutViewModel.onPaymentResult(result)
            else -> Unit
        }
    }
}
