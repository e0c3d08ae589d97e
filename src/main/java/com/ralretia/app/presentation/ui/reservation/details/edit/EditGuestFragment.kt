/*
 * Edits or removes one reservation guest. It fills a form from the navigation arguments, passes
 * save and remove clicks to EditGuestViewModel, and reacts to that view model's LiveData streams.
 * Loading state and refreshes go to an IxmeRenViewModel shared with an ancestor fragment. When
 * editing finishes, it either goes back or pops to the reservation overview. On a success event it
 * moves forward with the edited form data. Toast events show a snackbar that can open a messaging
 * session.
 */
package com.ralretia.app.presentation.ui.reservation.details.edit

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.R
import app.checkin.step.IxmeRenViewModel
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import app.ui.binding.EditGuestBinding
import app.di5.PresentationComponentProvider
import editguest.EditGuestFragmentArgs
import editguest.EditGuestViewModel
import editguest3.EditGuestButtonDisplay
import editguest3.EditGuestDisplay
import editguest3.EditGuestDoneData
import extensions.applyPaddingInsets
import extensions.navigateBackFrom
import extensions.navigateTo
import extensions.observeNonNull
import localization.loadLocalizedTexts
import reservation.display.ModifyGuestToast
import app.snackbar.CMSnackbar

class EditGuestFragment : Fragment(R.layout.edit_guest) {

    private val component = PresentationComponentProvider.getPresentationComponent()

    /**
     * The factory ignores modelClass and returns component.editGuestViewModel(). The provider
     * calls it only when no instance is stored for this fragment yet, so the same instance is
     * reused after recreation.
     */
    private val viewModel: EditGuestViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                component.editGuestViewModel() as T
        }).get(EditGuestViewModel::class.java)
    }

    // Scoped to the fragment that hosts the nav host, or to the direct parent otherwise
    private val parentViewModel: IxmeRenViewModel by lazy {
        val navHost = parentFragment as? NavHostFragment
        val owner = navHost?.parentFragment ?: parentFragment
        // owner!! throws if this fragment has no parent fragment, so it must be hosted inside a
        // fragment rather than directly in an activity.
        ViewModelProvider(owner!!, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
        }).get(IxmeRenViewModel::class.java)
    }

    private val args: EditGuestFragmentArgs by navArgs()

    lateinit var fragmentBinding: EditGuestBinding

    private val tracker by lazy {
        PresentationComponentProvider.getPresentationComponent()
            .profileFeature
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding = EditGuestBinding.bind(view)
        // The form is filled from the arguments only on first creation, so a recreated view is not
        // reset to the original guest data.
        if (savedInstanceState == null) fragmentBinding.guestContainer.setForm(args.guestData.formData)
        loadLocalizedTexts(null, fragmentBinding.guestContainer.viewBinding.primaryButton.getCarousel())
        loadLocalizedTexts(null, fragmentBinding.guestContainer.viewBinding.secondaryButton.getCarousel())
        tracker.trackEditGuestDetails(args.guestData.relation)
        // init runs on every view creation, including after recreation, with priceImplications
        // converted to Double.
        viewModel.init(args.guestData, args.priceImplications.toDouble())
        observeViewModel()
        setupListeners()
        applyInsetsPadding()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and are
     * not stacked when the view is recreated.
     */
    private fun observeViewModel() = viewModel.run {
        observeNonNull(validityLiveData, viewLifecycleOwner, fragmentBinding.guestContainer::showErrors)
        observeNonNull(isLoadingLiveData, viewLifecycleOwner, parentViewModel::setLoading)
        observeNonNull(buttonStateLiveData, viewLifecycleOwner, ::setButtonsDisplay)
        observeNonNull(closeEventsLiveData, viewLifecycleOwner, ::onDoneData)
        observeNonNull(successLiveData, viewLifecycleOwner) { navigateWithGuestData() }
        observeNonNull(focusLiveData, viewLifecycleOwner, ::setDisplay)
        observeNonNull(navigationLiveData, viewLifecycleOwner, ::showToast)
        fragmentBinding.guestContainer.onFormFocusChanged = { focused ->
            onFormFocusChanged(focused)
        }
    }

    private fun setupListeners() {
        // System back and the back layout both lead to navigateBack. The callback is removed with
        // the view lifecycle.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { navigateBack() }
        fragmentBinding.backLayout.onBackPressed = ::navigateBack
        with(fragmentBinding.guestContainer.viewBinding) {
            primaryButton.setOnClickListener {
                // Save sends a copy of the argument guest that carries the current form contents.
                // The navigation arguments themselves stay unchanged.
                viewModel.onSaveButtonClicked(
                    args.guestData.copy(formData = fragmentBinding.guestContainer.getForm())
                )
            }
            submitButton.setOnClickListener { navigateBack() }
            // Remove passes the original argument guest, not the edited form.
            secondaryButton.setOnClickListener { viewModel.remove(args.guestData) }
        }
    }

    private fun showToast(error: ModifyGuestToast) {
        val chatArgs = error.chatMessage
        CMSnackbar.make(
            activity = requireActivity(),
            text = error.message,
            emoji = error.emoji
        ).apply {
            // The action button is added only when chatMessage is present. It opens messaging with
            // the CHANGE_GUESTS type and that message prefilled.
            if (chatArgs != null) {
                setPrimaryAction {
                    navigateTo(
                        navController = findNavController(),
                        action = ReservationDetailsOverviewDirections.openMessaging(
                            messagingSessionType = MessagingSessionType.CHANGE_GUESTS,
                            initialMessage = chatArgs
                        )
                    )
                }
            }
        }.show()
    }

    private fun navigateBack() {
        navigateBackFrom(findNavController(), this)
    }

    private fun applyInsetsPadding() {
        fragmentBinding.guestContainer.applyPaddingInsets { view, insets, padding, _ ->
            val bottom = padding.bottom + insets.systemWindowInsetBottom
            val top = padding.top + insets.systemWindowInsetTop
            view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
        }
    }

    private fun onDoneData(data: EditGuestDoneData) {
        // The shared parent is refreshed before any navigation, on both branches.
        parentViewModel.refresh()
        if (!data.guestIsCurrentUser) {
            navigateBack()
            return
        }
        // popBackStack returns false when reservationDetailsOverview is not on the back stack. The
        // .not() turns that into true, which triggers the fallback navigateBack.
        findNavController().popBackStack(
            destinationId = R.id.reservationDetailsOverview,
            inclusive = false
        ).not() // -> navigate back if POPPING the back stack failed
            .let { if (it) navigateBack() }
    }

    private fun navigateWithGuestData() {
        // The form is read again when the success event arrives, so the forward navigation carries
        // the form as it is at that moment.
        val data = args.guestData.copy(formData = fragmentBinding.guestContainer.getForm())
        val directions = EditGuestNavigation.toAddGuestOverview(data)
        navigateTo(findNavController(), directions)
    }

    fun setDisplay(display: EditGuestDisplay) {
        fragmentBinding.guestContainer.setDisplay(display)
    }

    /**
     * Maps the four flags onto the two buttons: the save flags drive primaryButton and the remove
     * flags drive secondaryButton.
     */
    private fun setButtonsDisplay(buttons: EditGuestButtonDisplay) {
        val container = fragmentBinding.guestContainer.viewBinding
        container.primaryButton.setLoading(buttons.saveButtonLoading)
        container.primaryButton.isEnabled = buttons.saveButtonEnabled
        container.secondaryButton.setLoading(buttons.removeButtonLoading)
        container.secondaryButton.isEnabled = buttons.removeButtonEnabled
    }
}
