/*
 * Hosts a Compose edit screen in a fragment and turns the edit view model's events into
 * navigation, a snackbar and updates to a shared check-in flow view model. The navigation
 * arguments pick the form type. onViewCreated passes them to EditProfileViewModel.init and then
 * subscribes to its flows and to two activity-scoped view models, whose results are fed back into
 * the edit view model. A save result shows a snackbar. On success it refreshes or completes the
 * flow, or navigates back, depending on the address type. The back press and the screen's back
 * button both go through onNavigateBack.
 */
package com.ralretia.app.presentation.ui.profile.edit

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
import androidx.navigation.fragment.navArgs
import androidx.activity.addCallback
import app.checkin.step.IxmeRenViewModel
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import app.countryselection.CountrySelectedViewModel
import app.di5.PresentationComponentProvider
import app.ui.edit.EditAddressScreen
import app.editprofile.EditProfileResultDisplay
import extensions.collectOnLifecycle
import extensions.navigateBack
import extensions.navigateSafely
import app.ui.extensions.observeNonNull
import ui.valbenex.ValbeNexActivityViewModel
import app.profile.edit.EditProfileFragmentArgs
import app.profile.edit.EditProfileViewModel
import app.snackbar.CMSnackbar
import app.theme2.AppDivider

class EditProfileFragment : Fragment() {

    /**
     * Set to the ComposeView in onCreateView; navigateToNameEdit navigates only once it is
     * non-null.
     */
    private var composeContainer: ViewGroup? = null
    /**
     * Keeps the last shown snackbar so onResult can dismiss it before showing the next one,
     * leaving at most one on screen.
     */
    private var snackbar: CMSnackbar? = null
    private val navArgs by navArgs<EditProfileFragmentArgs>()

    // The component is taken when the fragment is constructed, the view model is created on first use.
    private val viewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to this fragment, so the edit view model lives as long as the fragment. The
            // factory ignores modelClass and returns the component's instance, which is why the
            // unchecked cast is suppressed.
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.editProfileViewModel() as T
            }).get(EditProfileViewModel::class.java)
        }
    }

    /**
     * Scoped to the fragment that hosts the navigation graph, so this screen shares the flow view
     * model with the other step screens. For example, inside a NavHostFragment that has a parent,
     * the owner is that parent. If the NavHostFragment has no parent, the owner falls back to the
     * NavHostFragment itself. With no parent fragment at all, the !! throws.
     */
    private val flowViewModel by lazy {
        val parent = parentFragment
        val owner: Fragment = (parent as? NavHostFragment)?.parentFragment ?: parentFragment!!
        ViewModelProvider(
            owner,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }
        ).get(IxmeRenViewModel::class.java)
    }

    /**
     * Scoped to the activity, so a country picked on another screen reaches this one through
     * countrySelectedEvent.
     */
    private val countryViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.countrySelectedViewModel() as T
            }).get(CountrySelectedViewModel::class.java)
        }
    }

    /**
     * Also activity-scoped, so the selection screen opened by navigateToMunicipalitySelection can
     * hand its result back through selectionResult.
     */
    private val municipalityViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.valbeNexActivityViewModel() as T
            }).get(ValbeNexActivityViewModel::class.java)

        }
    }

    private val formPresenter by lazy {  PresentationComponentProvider.getPresentationComponent().analyticsFeature }
    /**
     * Holds a function; onCreateView calls it to read the screen category at the moment the view
     * is built.
     */
    private val settings by lazy { PresentationComponentProvider.getPresentationComponent().getCurrentScreenCategory() }

    /**
     * Must run after the view exists, because every observer is bound to viewLifecycleOwner. They
     * stop when the view is destroyed and are registered again for each new view. Country and
     * selection results are forwarded to the edit view model rather than handled here.
     */
    private fun observeViewModel() {
        viewModel.saveEvents.collectOnLifecycle(viewLifecycleOwner) { navigateToNameEdit() }
        viewModel.finishEventsFlow.collectOnLifecycle(viewLifecycleOwner) { navigateToMunicipalitySelection() }
        viewModel.validationStateFlow.collectOnLifecycle(viewLifecycleOwner) { onResult(it) }
        countryViewModel.countrySelectedEvent.observeNonNull(viewLifecycleOwner) { countryModel ->
            viewModel.onCountrySelected(countryModel)
        }
        flowViewModel.stepLive.observeNonNull(viewLifecycleOwner) { navigateStepCompleted(it) }
        municipalityViewModel.selectionResult.observeNonNull(viewLifecycleOwner) { result ->
            viewModel.onMunicipalitySelected(result)
        }
    }

    /**
     * Runs on each save event and navigates with actionNoArguments.
     */
    private fun navigateToNameEdit() {
        if (composeContainer != null) {
            findNavController().navigateSafely(EditProfileActions.actionNoArguments())
        }
    }

    /**
     * Opens the selection screen with the ITALY_MUNICIPALITY_INVOICE type; the chosen value comes
     * back through municipalityViewModel.
     */
    private fun navigateToMunicipalitySelection() {
        findNavController().navigateSafely(
            EditProfileActions.toValbeNex(ValbeNexType.ITALY_MUNICIPALITY_INVOICE)
        )
    }

    private fun navigateStepCompleted(step: IxmeRenStep) {
        val currentStep = step
        when (currentStep) {
            // When the flow reports this step, it goes on to the pending step. Other steps are
            // ignored.
            IxmeRenStep.MANDATORY_INVOICE_ADDRESS ->
                flowViewModel.navigateToPendingStep(this, currentStep)
            else -> Unit
        }
    }

    private fun onResult(result: EditProfileResultDisplay?) {
        result ?: return // Early exit if result is null

        // Dismissing first means a quick second result replaces the earlier snackbar instead of
        // stacking on top of it.
        snackbar?.dismiss()
        val snack = CMSnackbar.make(
            activity = requireActivity(),
            text = result.toastMessage,
            emoji = result.toastEmoji,
            isSuccess = result.success
        )
        snack.show()
        snackbar = snack

        // On failure the snackbar is the only feedback, and no navigation happens.
        if (!result.success) return

        // For example, a successful save with RALBELOR_INVOICE refreshes the flow and then goes
        // back. With RALBELOR_ITALY_INVOICE it only marks MANDATORY_INVOICE_ADDRESS complete and
        // leaves further navigation to the flow. Every other type just goes back.
        when (navArgs.addressType) {
            AddressFormType.RALBELOR_INVOICE -> {
                flowViewModel.refresh()
                onNavigateBack()
            }
            AddressFormType.RALBELOR_ITALY_INVOICE ->
                flowViewModel.completeSteps(IxmeRenStep.MANDATORY_INVOICE_ADDRESS)
            else -> onNavigateBack()
        }
    }

    private fun onNavigateBack() = when {
        // For the Italian invoice form, going back takes the check-in flow to the step before
        // instead of popping the back stack. The same rule applies to the back press, the
        // screen's back button and a successful save.
        navArgs.addressType == AddressFormType.RALBELOR_ITALY_INVOICE ->
            flowViewModel.navigateToStepBefore(this, IxmeRenStep.MANDATORY_INVOICE_ADDRESS)
        else -> findNavController().navigateBack(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // These flags and the current route are sent to analytics on each view creation;
        // isWorkEdit also counts RALBELOR_INVOICE as a work edit.
        val isNameEdit =  navArgs.editType == EditProfileType.NAME
        val isWorkEdit =  navArgs.addressType == AddressFormType.WORK || navArgs.addressType == AddressFormType.RALBELOR_INVOICE
        val isSubscriptionEdit = navArgs.addressType == AddressFormType.SUBSCRIPTION_INVOICE
        val category = settings()

        // With no current destination or route, toString on the null gives the text "null", and
        // that is what gets tracked.
        formPresenter.trackAddressEdit(isNameEdit, isWorkEdit, isSubscriptionEdit,category,findNavController().currentDestination?.route.toString())

        val compose = ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, not when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppDivider {
                    EditAddressScreen(
                        vm = viewModel,
                        onBackPressed = { onNavigateBack() }
                    )
                }
            }
        }
        composeContainer = compose
        return compose
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init is called with the navigation arguments before observeViewModel starts collecting
        // the view model's flows.
        viewModel.init(navArgs.ralbelorInvoiceAddress, navArgs.addressType, navArgs.hotel, navArgs.editType)
        observeViewModel()
        // The callback is enabled only when showProgressHeader is true; otherwise the back press
        // is not intercepted here. It is removed together with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, navArgs.showProgressHeader) { onNavigateBack() }
    }
}
