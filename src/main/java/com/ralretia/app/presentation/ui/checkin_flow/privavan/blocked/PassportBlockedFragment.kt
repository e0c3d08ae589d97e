/*
 * Shows the check-in screen for a blocked passport, drawn in Compose from
 * PassportBlockedViewModel, and returns to the reservation overview when that view model emits an
 * event. The fragment builds the view model and hands it to PassportBlockedContent, which renders
 * the screen. The fragment itself only watches the view model's event stream for navigation.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.blocked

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
import androidx.navigation.fragment.findNavController
import app.di5.PresentationComponentProvider
import extensions.observeNonNull
import passport.blocked.PassportBlockedViewModel
import resources.R
import screens.PassportBlockedContent
import app.theme2.AppDivider
import views.ViewTreeSetup

class PassportBlockedFragment : Fragment() {

    /**
     * The component is fetched when the fragment is constructed, and the view model is created
     * lazily and scoped to this fragment. The factory always returns passportBlockedViewModel()
     * whatever class is asked for.
     */
    private val viewModel by PresentationComponentProvider.getPresentationComponent().let { presentationComponent ->
        lazy {
            ViewModelProviders.of(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = presentationComponent.passportBlockedViewModel() as T
                },
            ).get(PassportBlockedViewModel::class.java)
        }
    }

    // region lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view is destroyed rather than the
            // fragment, so it is rebuilt each time the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppDivider { PassportBlockedContent(viewModel) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        ViewTreeSetup.attach(view)
    }
    // endregion

    private fun observeState() {
        // Every non-null event navigates, whatever it carries, and the observer ends with the view
        // lifecycle.
        viewModel.event.observeNonNull(viewLifecycleOwner) { navigateToDestination() }
    }

    private fun navigateToDestination() {
        // Back to the check-in's overview, which stays on top (inclusive false) whether the blocked
        // screen came from the overview's step or from the scanner.
        findNavController().popBackStack(R.id.reservationDetailsOverview, false)
    }
}
