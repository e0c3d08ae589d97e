/*
 * Shows the key card error step. It inflates a binding in onCreateView and applies inset
 * listeners. It binds the first key card error content from the primary view model's results, and
 * it turns the action button and the back press into a dashboard update request. Check-in state
 * changes are reported to keycard tracking.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.keycarderror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.ui.binding.ConstraintStepBinding
import app.di5.PresentationComponentProvider
import extensions.observeNonNull
import extensions.setInsetsListener
import app.checkin.keycardmissing.CheckinKeyCardMissingText as KeyCardErrorContent
import app.checkin.keycardmissing.toAsync
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel

class CheckinKeyCardErrorFragment : Fragment() {

    /**
     * Resolved on first use through ViewModelLocator, so the view model is scoped to a parent
     * fragment rather than this one.
     */
    private val ixmeRenLazy = lazy(ViewModelLocator(this))
    private val keycardTrackingLazy = lazy(NavigatorProvider)
    private var binding: ConstraintStepBinding? = null

    private fun ixmeRenViewModel() = ixmeRenLazy.value

    /**
     * Throws outside the window from onCreateView to onDestroyView, so every caller must run while
     * the view exists.
     */
    private fun requireBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConstraintStepBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps views from being held after the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs the binding, so it must stay after onCreateView has run.
        applyInsets()

        super.onViewCreated(view, savedInstanceState)

        val initialUiState = KeyCardErrorContent().toAsync()

        // Built again on each onViewCreated call, with the presentation component fetched at that
        // point.
        val primaryViewModelLazy = lazy(
            initializer = FragmentViewModelInitializer(
                fragment = this,
                provider = PresentationComponentProvider.getPresentationComponent()
            )
        )
        getPrimaryViewModel(primaryViewModelLazy).results.observeNonNull(viewLifecycleOwner) {
            // The state list may hold several kinds of content; only the first key card error content is shown
            it.filterIsInstance<KeyCardErrorContent>().firstOrNull()?.let { content ->
                bindContent(content)
            }
        }
        getPrimaryViewModel(primaryViewModelLazy).translate(initialUiState)

        setupActionButton()
        setupBackNavigationAndTracking()

        ixmeRenViewModel().setHeaderButton(null)
    }

    private fun applyInsets() {
        requireBinding().apply {
            subtitleText.setInsetsListener(TopPaddingInsetsListener)
            actionButton.setInsetsListener(ButtonMarginInsetsListener)
        }
    }

    private fun setupActionButton() {
        requireBinding().actionButton.setOnClickListener {
            refreshCheckinStates()
        }
    }

    private fun bindContent(content: KeyCardErrorContent) {
        requireBinding().apply {
            subtitleText.text = content.subtitle
            titleText.text = content.title
            actionButton.text = content.buttonContinue
        }
    }

    private fun setupBackNavigationAndTracking() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and isn't added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = { refreshCheckinStates() }
        )

        // Each delivered check-in state triggers one trackAskAmbassador call with that
        // reservation's guest relation.
        ixmeRenViewModel().checkinStatesLive.observeNonNull(viewLifecycleOwner) {
            keycardTrackingLazy.value.trackAskAmbassador(it.reservationDetails.reservation.guestRelation)
        }
    }

    private fun refreshCheckinStates() {
        // Shared by the action button and the back press, so both paths behave the same way.
        ixmeRenViewModel().requestDashboardUpdate(true)
    }
}
