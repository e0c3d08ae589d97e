/*
 * Shows the Compose success screen for the Italian passport step and sends its events back into
 * the check-in flow. It uses three view models: one scoped to this fragment that drives the
 * screen, a passport holder shared across the activity, and a flow navigation model scoped above
 * the nav host. Once the view exists, the flow's check-in states and the shared passport are
 * zipped and passed, with the step from the navigation arguments, into the screen model. Its
 * loading, step-completed and back events then drive the flow model and the back stack.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.italy.success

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
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import backpress.addOnBackPressedCallback
import app.checkin.step.IxmeRenViewModel
import app.di5.PresentationComponentProvider
import app.passport.scanner.PassportHolderViewModel
import app.passportitaly.PrivaVanItalySuccessFragmentArgs
import app.passportitaly.PrivaVanItalySuccessViewModel
import ui.PrivaVanItalySuccessScreen
import app.res.R
import app.theme2.AppDivider
import app.ui.extensions.observeNonNull
import app.ui.extensions.zip
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep

class PrivaVanItalySuccessFragment : Fragment() {
    /**
     * Each lazy view model asks its component for a new instance only when the owner's provider
     * has none cached, so a configuration change reuses the existing one.
     */
    private val viewModelComponent = PresentationComponentProvider.getPresentationComponent()
    private val viewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelComponent.privaVanItalySuccessViewModel() as T
            }
        }).get(PrivaVanItalySuccessViewModel::class.java)
    }

    private val sharedComponent = PresentationComponentProvider.getPresentationComponent()
    /**
     * Scoped to the activity, so it outlives this fragment; requireActivity throws if this is
     * first read before the fragment is attached.
     */
    private val sharedViewModel: PassportHolderViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return sharedComponent.passportHolderViewModel() as T
            }
        }).get(PassportHolderViewModel::class.java)
    }

    /**
     * Resolved on first use, which happens inside the state observer; if the fragment has no
     * arguments Bundle, that first use throws IllegalStateException.
     */
    private val navArgs by NavArgsLazy(PrivaVanItalySuccessFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Scoped to the fragment hosting the check-in flow's nav host
    private val navigationViewModel: IxmeRenViewModel by lazy {
        // If the direct parent is a NavHostFragment, the owner is that host's parent; if the host
        // has no parent, the owner falls back to the host itself; with no parent at all, the !!
        // throws.
        val navHost = parentFragment as? NavHostFragment

        ViewModelProvider(
            navHost?.parentFragment ?: parentFragment!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
                }
            }
        ).get(IxmeRenViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Tying disposal to the view tree's lifecycle releases the composition when the fragment's
        // view is destroyed, even while the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            AppDivider {
                PrivaVanItalySuccessScreen(
                    viewModel = viewModel,
                    onBackClicked = ::navigateBack
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()

        // Routes the system back press through navigateBack, the same path the screen's back
        // button takes.
        addOnBackPressedCallback(this) {
            navigateBack()
        }
    }

    /**
     * Public because it is also passed as a method reference for step-completed events; it clears
     * the shared passport before the flow model is asked to move on from stepType.
     */
    fun navigateStepCompleted(stepType: IxmeRenStep) {
        sharedViewModel.setPassport(null)
        navigationViewModel.navigateToPendingStep(this, stepType)
    }

    /**
     * With inclusive set to false, reservationDetailsOverview stays on top; if that destination is
     * not on the back stack, nothing is popped.
     */
    private fun navigateBack() {
        // Pops everything above ixmeRenDestination but keeps that destination itself.
        findNavController().popBackStack(R.id.reservationDetailsOverview, false)
    }

    private fun observeState() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again when onViewCreated runs for a new view.
        navigationViewModel.checkinStatesLive.zip(sharedViewModel.passport).observeNonNull(
            viewLifecycleOwner
        ) { (state, passport) ->
            viewModel.setPassportData(passport, state, navArgs.passportStep)
        }

        // Loading state is passed to the flow model instead of being shown by this fragment.
        viewModel.getLoadingEvents().observeNonNull(viewLifecycleOwner, navigationViewModel::setLoading)
        viewModel.getStepCompletedEvents().observeNonNull(viewLifecycleOwner, ::navigateStepCompleted)
        viewModel.getNavigateBackEvents().observeNonNull(viewLifecycleOwner) { navigateBack() }
    }
}
