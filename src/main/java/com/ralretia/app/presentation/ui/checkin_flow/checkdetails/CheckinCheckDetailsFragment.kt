/*
 * Renders the check-in "check details" step and routes its user actions into a shared check-in
 * flow. Four view models feed it. The flow model is scoped to the fragment above the nav host. The
 * countdown model is scoped to the activity. The extras model shares the flow model's owner, and
 * the details model is scoped to this fragment. onViewCreated wires back handling, click listeners
 * and LiveData observers before anything else. The flow's check-in states are passed into the
 * details model, and its detailsDisplay is drawn by setDisplay. The CHECK_DETAILS step is marked
 * complete both on continue and whenever the view is destroyed.
 */
package com.ralretia.app.presentation.ui.checkin_flow.checkdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.accessibility3.AccessibilityLayoutText
import app.accessibility3.toBuilder
import addextras.AddExtrasViewModel
import addextras.PaymentCountDownViewModel
import app.checkin.checkdetails.CheckinCheckDetailsViewModel as CheckDetailsViewModel
import app.checkin.step.IxmeRenViewModel
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import app.checkin2.CheckinCheckDetailsDisplay
import app.checkin.error.ErrorToast as CheckinToastDisplay
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import com.ralretia.app.presentation.ui.profile.show.ProfileFragmentDirections
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import reservation.display.ModifyGuestToast
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import app.ui.binding.GuestDetailsBinding
import app.di5.PresentationComponentProvider
import extensions.applyInsetsPadding
import extensions.navigateBack
import extensions.navigateSafely
import extensions.navigateWithOptions
import extensions.observeNonNull
import extensions.observeNullable
import app.hotel4.Hotel
import viewutils.hideKeyboard
import keyboard.setUpKeyboardHandling
import app.reservation.overview.OverviewAction
import resources.R
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import app.snackbar.EmojiSnackbar
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel

class CheckinCheckDetailsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! below relies on
     * being called inside that window.
     */
    private var binding: GuestDetailsBinding? = null
    /**
     * Scoped to the fragment that holds the NavHostFragment, or to the direct parent when there is
     * no nav host, so step fragments under the same host share one instance; owner!! throws if
     * there is no parent fragment at all.
     */
    private val flowViewModel by lazy {
        val navHost = parentFragment as? NavHostFragment
        val owner = navHost?.parentFragment ?: parentFragment

        ViewModelProvider(
            owner = owner!!,
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns the flow view model, so it
                // must only be used with IxmeRenViewModel.
                override fun <T : ViewModel> create(
                    modelClass: Class<T>
                ) = PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }
        )[IxmeRenViewModel::class.java]
    }

    // The component is taken when the fragment is created, the view model on first use
    private val guestViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to the activity, so the countdown state outlives this fragment and is shared
            // with any other fragment that asks the activity for PaymentCountDownViewModel.
            ViewModelProviders.of(
                requireActivity(),
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(
                        modelClass: Class<T>
                    ) = component.paymentCountDownViewModel() as T
                }
            )[PaymentCountDownViewModel::class.java]
        }
    }
    /**
     * Uses the same owner lookup as flowViewModel, so it shares the flow's lifetime rather than
     * this fragment's.
     */
    private val editViewModel by lazy {
        val navHost = parentFragment as? NavHostFragment
        val owner = navHost?.parentFragment ?: parentFragment

        ViewModelProvider(
            owner = owner!!,
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(
                    modelClass: Class<T>
                ) = PresentationComponentProvider.getPresentationComponent().addExtrasViewModel() as T
            }
        )[AddExtrasViewModel::class.java]
    }

    private val checkinStatesViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to this fragment instance, so each new instance of the fragment gets its own
            // details state.
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    modelClass: Class<T>
                ) = component.checkDetailsViewModel() as T
            })[CheckDetailsViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GuestDetailsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * Nulls the binding before touching the flow, and marks the step complete on every view
     * teardown, including when navigating away to an edit screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        flowViewModel.completeSteps(IxmeRenStep.CHECK_DETAILS)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and observers are set up before the insets and translation work, and all of
        // them are bound to the view lifecycle.
        registerBackPress()
        setUpClickListeners()
        observeViewModels()

        // The footer is padded by the top and bottom system window insets so it clears the status
        // and navigation bars.
        binding!!.footerLayout.applyInsetsPadding { v, insets, _, _ ->
            v.updatePadding(top = insets.systemWindowInsetTop, bottom = insets.systemWindowInsetBottom)
        }

        binding!!.root.setUpKeyboardHandling()

        // Reports the step each time a view is created, so recreating the view reports it again.
        flowViewModel.trackCheckDetailsNextStep()

        val navList = AccessibilityLayoutText().toBuilder()

        val button = binding!!.root

        // One lazy is handed to both getPrimaryViewModel calls, so its initializer runs at most
        // once in this method.
        val navSource = lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent()))

        with(getPrimaryViewModel(navSource).translations) {
            // The observer is attached before translate is requested, and only the first
            // AccessibilityLayoutText in the result sets the button text; a list with none leaves
            // the text unchanged.
            observeNonNull(this, viewLifecycleOwner) { items ->
                val text = items.firstOrNull { it is AccessibilityLayoutText } as? AccessibilityLayoutText

                text?.let { button.setButtonText(it) }
            }
        }

        getPrimaryViewModel(navSource).translate(navList)
    }

    private fun onBackClick() {
        findNavController().navigateBack(this)
    }

    private fun setDisplay(display: CheckinCheckDetailsDisplay) {
        // The header button is cleared on every render, so this step never keeps one left by an
        // earlier step.
        flowViewModel.setHeaderButton(null)

        binding!!.titleText.text = display.title

        // The card is expected to emit only EditGuestAction; any other action type fails the cast.
        binding!!.guestsCard.setCard(display.guestsCard) { action ->
            flowViewModel.navigateToEditGuests((action as OverviewAction.EditGuestAction).details)
        }

        bindValbeMex(display)

        // The contact card is shown only when the display carries an invoice address card, and is
        // hidden otherwise.
        display.invoiceAddressCard?.let { contactCard ->
            binding!!.contactCard.apply {
                setCard(contactCard) {
                    showInvoiceAddress(display.hotel, display.invoiceAddressCard?.invoiceAddress)
                }

                isVisible = true
            }
        } ?: run {
            binding!!.contactCard.isGone = true
        }

        binding!!.continueButton.text = display.button
        // A null button label hides the continue button instead of showing an empty one.
        binding!!.continueButton.isVisible = display.button != null
    }

    private fun showInvoiceAddress(hotel: Hotel, address: RalbelorInvoiceAddress?) {
        hideKeyboard(binding!!.root)
        val navOption = navOptions {
            popUpTo(R.id.reservationDetailsOverview)
        }
        // An existing address opens the RALBELOR_INVOICE form prefilled with it; a null address
        // opens the WORK form empty.
        val direction = ProfileFragmentDirections.actionToEditProfile(
            addressType = if (address != null) AddressFormType.RALBELOR_INVOICE else AddressFormType.WORK,
            hotel = hotel.hotelCode,
            ralbelorInvoiceAddress = address,
            editType = EditProfileType.ADDRESS
        )

        // Navigates to the profile screen first, then pushes the edit screen with popUpTo on the
        // reservation overview, so the edit screen sits on top of the profile.
        findNavController().navigateSafely(CheckinDetailsActions.actionToProfile())
        findNavController().navigateWithOptions(direction, navOption)
    }

    private fun openGuestEdit(data: EditGuestData, priceImplications: Double) {
        hideKeyboard(binding!!.root)

        // The price is narrowed to Float for the action argument, so 12.5 passes unchanged but
        // large or very precise values can lose digits.
        findNavController().navigateSafely(CheckinDetailsActions.editGuest(data, priceImplications.toFloat()))
    }

    private fun registerBackPress() {
        // Because the callback is tied to viewLifecycleOwner, it is removed with the view; the
        // progress frame's own back button goes through the same handler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackClick() }

        binding!!.progressFrame.onBackPressed = { onBackClick() }
    }

    private fun setUpClickListeners() {
        binding!!.continueButton.setOnClickListener {
            // The step is completed before navigating, so the flow sees it as done when it moves
            // on.
            flowViewModel.completeSteps(IxmeRenStep.CHECK_DETAILS)

            flowViewModel.navigateToPendingStep(this, IxmeRenStep.CHECK_DETAILS)
        }

        binding!!.root.observeScroll(binding!!.scrollView)
    }

    /**
     * A null text hides the countdown banner; any other text shows it with the MONEY emoji and no
     * subtitle.
     */
    private fun setCountDown(text: String?) {
        binding!!.run {
            if (text != null) {
                snackbar.visibility = View.VISIBLE

                snackbar.apply {
                    setEmoji(Emoji.MONEY)

                    setTitleAndSubtitle(text, null)
                }
            } else {
                snackbar.visibility = View.GONE
            }
        }
    }

    private fun bindValbeMex(display: CheckinCheckDetailsDisplay) {
        display.extrasCard?.run {
            binding!!.extrasCard.visibility = View.VISIBLE
            binding!!.extrasCard.setCard(this)
        } ?: run {
            binding!!.extrasCard.visibility = View.GONE
        }

        // The click listener is set even when the card is hidden, so it takes effect as soon as a
        // later display shows the card.
        binding!!.extrasCard.setClickListener {
            findNavController().navigateSafely(CheckinDetailsActions.manageExtras())
        }
    }

    private fun observeViewModels() {
        // Check details VM
        observeNonNull(checkinStatesViewModel.isLoading, viewLifecycleOwner) {
            binding!!.loadingView.isVisible = it

            flowViewModel.setLoading(it)
        }
        // Nullable observation lets a null error reach setError.
        observeNullable(checkinStatesViewModel.error, viewLifecycleOwner, binding!!.errorView::setError)
        observeNonNull(checkinStatesViewModel.detailsDisplay, viewLifecycleOwner, ::setDisplay)

        // Flow VM
        observeNonNull(flowViewModel.checkinStatesLive, viewLifecycleOwner) { states ->
            checkinStatesViewModel.initVm(states)
        }
        observeNonNull(
            flowViewModel.editGuestLive,
            viewLifecycleOwner,
            action = { openGuestEdit(it.first, it.second) }
        )
        // Any skip emission plays the animation; the value itself is ignored.
        observeNonNull(flowViewModel.skipLive, viewLifecycleOwner) {
            startLoadingAnimation()
        }
        observeNonNull(flowViewModel.toastStateLive, viewLifecycleOwner, ::showToast)
        observeNonNull(flowViewModel.modifyGuestToastLive, viewLifecycleOwner, ::showModifyGuestToast)

        // Guest VM
        observeNonNull(editViewModel.toastMessage, viewLifecycleOwner, action = ::showEditError)
        observeNullable(guestViewModel.countDown, viewLifecycleOwner, action = ::setCountDown)
        observeNonNull(guestViewModel.expirationMessage, viewLifecycleOwner, action = ::showInfoToast)
        // When the countdown model reports finish, the whole flow is refreshed.
        observeNonNull(guestViewModel.finish, viewLifecycleOwner, action = { flowViewModel.refresh() })
    }

    private fun startLoadingAnimation() {
        binding!!.animationView.run {
            // Opacity is reset to full on every start, because an earlier run ends faded out to 0.
            alpha = 1f
            playAnimation()

            // Fade out once the composition is loaded
            addLottieOnCompositionLoadedListener { composition -> fadeOutOnUpdate(this, composition) }
        }
    }

    /**
     * The fade starts after a delay equal to the composition duration in milliseconds, truncated
     * to a whole number, so a 1500.7 ms animation begins fading 1500 ms after the listener fires.
     */
    private fun fadeOutOnUpdate(lottie: LottieAnimationView, composition: LottieComposition) {
        lottie.animate()
            .setStartDelay(composition.duration.toLong())
            .alpha(0f)
            .start()
    }

    private fun showInfoToast(text: String) {
        // Returns silently when the fragment is no longer attached to an activity.
        CMSnackbar.make(activity ?: return, text, Emoji.MONEY).show()
    }

    private fun showModifyGuestToast(error: ModifyGuestToast) {
        // The guest card's loading state is cleared before the message shows, whether or not a
        // chat action follows.
        binding!!.guestsCard.resetLoading()

        // requireActivity throws if the fragment is detached, unlike the other toast helpers.
        CMSnackbar.make(requireActivity(), error.message, error.emoji).apply {
            // A "change guests" messaging action is added only when the toast carries a chat
            // message, and that message is passed on to the messaging screen.
            error.chatMessage?.let { message ->
                setPrimaryAction {
                    findNavController().navigateSafely(
                        ReservationDetailsOverviewDirections.openMessaging(
                            MessagingSessionType.CHANGE_GUESTS,
                            message
                        )
                    )
                }
            }
        }.show()
    }

    private fun showToast(error: CheckinToastDisplay) {
        // Shows nothing when there is no activity; the chat message is passed straight to the
        // snackbar.
        activity?.let { act ->
            EmojiSnackbar.makeFromActivity(act, error.message, error.emoji, error.chatMessage).show()
        }
    }

    private fun showEditError(message: String) {
        CMSnackbar.make(activity ?: return, message).show()
    }
}
