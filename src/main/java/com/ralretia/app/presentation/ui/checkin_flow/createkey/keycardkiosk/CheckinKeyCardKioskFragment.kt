/*
 * Shows a key-card kiosk step of the check-in flow: it inflates a layout, asks a primary view
 * model to translate a kiosk text source, and fills the views from the first matching translated
 * item. Both the action button and system back press go to the global completion destination. A
 * check-in view model shared through the host fragment gets a tracking call for each observed
 * check-in state and has its header button cleared. onCreateView must set the binding before
 * onViewCreated touches any view.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.keycardkiosk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.checkin.step.IxmeRenViewModel
import app.ui.binding.SnackbarBinding
import app.di5.PresentationComponentProvider
import extensions.setInsetsListener
import extensions.observeNonNull
import extensions.navigateTo
import app.checkin.kiosk.CheckinKeyCardKioskText
import app.checkin.kiosk.toCheckinKeyCardKioskTextSource
import navigation.R
import app.snackbar.Emoji
import app.keycard.navigation.KeycardTracking
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel

class CheckinKeyCardKioskFragment : Fragment() {
    private var _binding: SnackbarBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws.
     */
    private val binding: SnackbarBinding get() = _binding!!

    private val viewModel: IxmeRenViewModel by lazy {
        // The checkin flow view model is owned by the fragment hosting the NavHostFragment,
        // falling back to the direct parent fragment
        val navHostFragment = parentFragment as? NavHostFragment
        // If the parent is a NavHostFragment, its own parent owns the model, otherwise the direct
        // parent does; with no parent at all, owner!! throws.
        val owner = navHostFragment?.parentFragment ?: parentFragment
        // The factory runs only when the owner's store has no IxmeRenViewModel yet, so later
        // lookups share the same instance.
        ViewModelProvider(owner!!, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }
        }).get(IxmeRenViewModel::class.java)
    }

    /**
     * The emoji is fixed, and only the texts come from the translation.
     */
    private fun updateContent(text: CheckinKeyCardKioskText) {
        binding.footerText.text = text.title
        binding.messageText.text = text.body

        binding.actionButton.text = text.button

        binding.snackbar.apply {
            setTitleAndSubtitle(text.ambassadorTitle, text.ambassadorBody)
            setEmoji(Emoji.QUESTIONS)
        }
    }

    /**
     * Resolved lazily, on the first tracking call.
     */
    private val dependencies: KeycardTracking by lazy {
        PresentationComponentProvider.getPresentationComponent().mapFeature
    }

    private fun setupButtonClick() {
        val onClick = { view: View ->
            navigateForward()
        }

        binding.actionButton.setOnClickListener(onClick)
    }

    private fun navigateForward() {
        // Both the action button and system back press land here. Navigation follows the
        // global completion action.
        findNavController().navigateTo(R.id.action_global_nav_complete)
    }

    private fun setupObservers() {
        // handles system back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateForward()
        }

        // Each state delivered while the view is alive triggers one tracking call with that
        // reservation's guest relation.
        viewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) {
            dependencies.trackCheckinKeyCardFailed(it!!.reservationDetails.reservation.guestRelation)
        }
    }

    private fun applyInsets() {
        binding.footerText.apply {
            // Top padding is the initial top plus the system top inset, for example 16 + 24 = 40,
            // and the other sides keep their current values.
            setInsetsListener { view, insets, initialPadding, _ ->
                view.setPadding(
                    view.paddingLeft,
                    initialPadding.top + insets.systemWindowInsetTop,
                    view.paddingRight,
                    view.paddingBottom
                )
            }
        }
        binding.snackbar.apply {
            // Same scheme for the bottom: initial bottom plus the system bottom inset.
            setInsetsListener { view, insets, initialPadding, _ ->
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    initialPadding.bottom + insets.systemWindowInsetBottom
                )
            }
        }
    }

    //region LIFECYCLE
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        _binding = SnackbarBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsets()

        super.onViewCreated(view, savedInstanceState)

        val textSource = CheckinKeyCardKioskText().toCheckinKeyCardKioskTextSource()
        val component = PresentationComponentProvider.getPresentationComponent()
        // Wrapped in lazy so both getPrimaryViewModel calls below share one instance, created on
        // first use.
        val primaryViewModel = lazy(FragmentViewModelInitializer(this, component))

        // The observer is registered before translate is called so that the result is received.
        getPrimaryViewModel(primaryViewModel)
            .translations.observeNonNull(
                viewLifecycleOwner
            ) {
                // first kiosk text item in the content
                val text = it.find { it is CheckinKeyCardKioskText }
                // find returns null when no kiosk item is present, and then the views keep their
                // layout defaults.
                if (text is CheckinKeyCardKioskText) updateContent(text)
            }
        getPrimaryViewModel(primaryViewModel).translate(textSource)

        setupButtonClick()
        setupObservers()

        // Passing null clears the header button for this step.
        viewModel.setHeaderButton(null)
    }
    //endregion
}
