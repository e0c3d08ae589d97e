/*
 * Hosts the check-in flow's passport guest-selection step as a Compose screen and links two view
 * models. The flow-wide IxmeRenViewModel is shared through an ancestor fragment and handles step
 * changes and back navigation. The screen's PassportGuestSelectionViewModel is kept per fragment
 * and is filled from the flow's check-in states. Its state events go back to the flow, and its
 * save events trigger GuestSelectionModule's action. All observers and back handlers are
 * registered in onViewCreated and bound to the view lifecycle.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.guestselection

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
import app.checkin.step.IxmeRenViewModel
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout
import app.di5.PresentationComponentProvider
import extensions.collectOnLifecycle
import extensions.safeNavigate
import app.checkin.guests.PassportGuestSelectionViewModel
import extensions.requestApplyInsetsWhenAttached as applyInsets
import n40.PassportGuestSelectionScreen
import app.theme2.AppDivider as AppTheme

class PassportGuestSelectionFragment : Fragment() {

    // Scoped to the fragment that hosts the check-in navigation graph.
    private val guestSelectionViewModel by lazy {
        // If the parent is a NavHostFragment, its parent is the owner; otherwise the direct parent
        // is. A fragment with no parent throws on first access.
        ViewModelProvider(
            (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment!!,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass. The provider calls it only when the owner's
                // store has no instance, so fragments sharing that owner share one instance.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            },
        )[IxmeRenViewModel::class.java]
    }

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    /**
     * Owned by this fragment, so a new instance of this fragment that gets a fresh store builds
     * its own view model.
     */
    private val checkinStatesViewModel by lazy {
        ViewModelProviders
            .of(
                this,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        presentationComponent.passportGuestSelectionViewModel() as T
                },
            )[PassportGuestSelectionViewModel::class.java]
    }

    private fun back() {
        guestSelectionViewModel.navigateToStepBefore(this, IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION)
    }

    private fun navigateNext(newStep: IxmeRenStep) {
        // Only the guest-selection step leads to the pending step; any other step seen here is
        // ignored.
        when (newStep) {
            IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION -> {
                guestSelectionViewModel.navigateToPendingStep(this, newStep)
            }
            else -> {
            }
        }
    }

    private fun setupBackHandling() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { back() }

        // If the grandparent's view is not a ProgressBackButtonFrameLayout, only system back is
        // handled.
        val container =
            (parentFragment?.parentFragment?.view as? ProgressBackButtonFrameLayout)
        container?.apply {
            onBackPressed = { back() }
        }
    }

    private fun observeViewModels() {
        guestSelectionViewModel.apply {
            checkinStatesLive.observe(viewLifecycleOwner) {
                // Null state values are skipped, so initialize only receives non-null states.
                it?.let(checkinStatesViewModel::initialize)
            }
            stepLive.observe(viewLifecycleOwner) { it?.let(::navigateNext) }
        }
        checkinStatesViewModel.apply {
            statesEvents.collectOnLifecycle(
                owner = viewLifecycleOwner,
            ) {
                // Each states event hands the screen's result back to the flow view model.
                guestSelectionViewModel.completePassportGuestSelection(it)
            }
            saveEvents.collectOnLifecycle(
                owner = viewLifecycleOwner,
            ) {
                findNavController().safeNavigate(GuestSelectionModule.createDependency())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext())
            .apply {
                // The composition is disposed when the view tree's lifecycle is destroyed, not
                // when the ComposeView detaches.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                setContent {
                    AppTheme {
                        PassportGuestSelectionScreen(
                            viewModel = checkinStatesViewModel,
                            flowViewModel = guestSelectionViewModel,
                        )
                    }
                }
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because viewLifecycleOwner exists only once the view
        // has been created.
        setupBackHandling()
        observeViewModels()
        view.applyInsets()
    }

}
