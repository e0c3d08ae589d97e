/*
 * Hosts the select-room step of check-in as a Compose screen inside a fragment, and links a
 * step-local flow view model to a check-in view model shared by the other steps. Check-in states
 * from the shared model are passed into the local model through init. The local model's back and
 * message flows drive navigation and snackbars. Screen callbacks complete steps, select a room or
 * leave the flow. Both view models are created lazily on first use, so the shared one needs the
 * fragment to be attached under a parent by then.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom_new

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.checkin.step.IxmeRenViewModel
import app.di5.PresentationComponentProvider
import progress.ProgressLayoutHelper
import progress.setProgressVisible
import app.snackbar.CMSnackbar
import app.theme2.AppDivider
import app.theme2.AppTheme
import app.ui.extensions.collectOnLifecycle
import extensions.navigateTo
import app.ui.extensions.observeNonNull
import backpress.addOnBackPressedCallback
import viewutils.hideKeyboard
import ixmeren.selectroom.SelectRoomFlowScreen
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import selectroom.SelectRoomFlowViewModel

class SelectRoomFragment : Fragment() {

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    /**
     * Scoped to this fragment. The factory ignores modelClass and always returns the component's
     * select-room flow model, so it only fits SelectRoomFlowViewModel.
     */
    private val checkinComponent: SelectRoomFlowViewModel by lazy {
        ViewModelProviders.of(this, object: ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.selectRoomFlowViewModel() as T
            }
        })[SelectRoomFlowViewModel::class.java]
    }

    // Shared with the other check-in steps through the nav host's parent fragment
    private val viewModel: IxmeRenViewModel by lazy {
        val navHostParentFragment = parentFragment as? NavHostFragment
        // When the parent is a NavHostFragment, the owner is the fragment above it; otherwise it
        // is the direct parent. With no parent at all, the !! below throws.
        val navParent = navHostParentFragment?.parentFragment ?: parentFragment

        ViewModelProvider(navParent!!, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }
        })[IxmeRenViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, which is the same owner the
            // observers in observeState use.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppDivider {
                    Surface(color = AppTheme.getColors().background) {
                        SelectRoomFlowScreen(
                            navigateExternal = ::navigateExternal,
                            completeStep = { viewModel.completeSteps(it) },
                            enableStepLayout = { doSetBackCallback ->
                                if (doSetBackCallback) {
                                    // A true flag registers another back callback that returns to
                                    // the previous step. A false flag only hides the keyboard, and
                                    // does nothing if the view is already gone.
                                    addOnBackPressedCallback(this@SelectRoomFragment) { navigateToSelectRoom() }
                                } else {
                                    view?.let(::hideKeyboard)
                                }
                            },
                            confirmRoomNumber = { roomCategoryId ->
                                this@SelectRoomFragment.viewModel.selectRoom(roomCategoryId)
                            },
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press goes through the shared model to the step before select room, instead of
        // simply popping this fragment.
        addOnBackPressedCallback(this) { navigateToSelectRoom() }

        // Shows progress in the nearest progress parent if one is found. Nothing in this fragment
        // hides it again.
        ProgressLayoutHelper.findProgressParent(view)?.also {
            it.setProgressVisible(true)
        }

        observeState()
    }

    private fun observeState() {

        viewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) {
            // Each non-null state emission reinitialises the local model, so it keeps following
            // the shared check-in state.
            checkinComponent.init(it)
        }

        checkinComponent.backFlow
            .collectOnLifecycle(viewLifecycleOwner) { navigateToSelectRoom() }

        checkinComponent.messageFlow
            .collectOnLifecycle(viewLifecycleOwner) {
                // Messages that arrive while the fragment has no activity are dropped.
                activity?.let { act ->
                    CMSnackbar.make(act, it.second, it.first).show()
                }
            }

        viewModel.stepLive.observeNonNull(viewLifecycleOwner) {
            // Emissions for other steps are ignored. Loading is set before handing off to the
            // shared model's pending-step navigation.
            if (it == IxmeRenStep.SELECT_ROOM) {
                viewModel.setLoading(true)

                viewModel.navigateToPendingStep(currentFragment = this, currentStep = it)
            }
        }
    }

    private fun navigateToSelectRoom() {
        viewModel.navigateToStepBefore(
            currentFragment = this,
            currentStep = IxmeRenStep.SELECT_ROOM,
        )
    }

    private fun navigateExternal(directions: NavDirections) {
        // The shared check-in model is refreshed first, then navigation follows the given
        // directions out of the flow.
        clearCheckinState()
        findNavController().navigateTo(directions)
    }

    private fun clearCheckinState() {
        viewModel.refresh()
    }
}
