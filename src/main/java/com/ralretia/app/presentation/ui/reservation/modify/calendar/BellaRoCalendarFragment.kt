/*
 * Shows a date-range calendar for changing a reservation's dates and passes data in a loop between
 * three view models. Check-in states from the shared modify view model start the calendar view
 * model. Its calendar output feeds the date-picker view model, whose info text the calendar
 * container draws. Its summary goes back to the shared model, and its selection becomes the
 * screen's texts, button and banner. Ranges the user picks go into the calendar view model, so the
 * loop can run again. All view access goes through the binding, which exists only between
 * onCreateView and onDestroyView.
 */
package com.ralretia.app.presentation.ui.reservation.modify.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.async.DataSourceLoader
import app.booking.analytics3.BookingEventListener
import app.booking3.BookingDatePickerViewModel
import app.checkin.step.IxmeRenViewModel
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import app.belranor.BellaRoCalendarViewModel
import app.reservation.display.BellaRoCalendarDisplay
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import app.ui.binding.BookingCalendarBinding
import extensions.navigateBack
import extensions.navigateTo
import extensions.observeNonNull
import extensions.setMargins
import extensions.applyInsets
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import edgetoedge.EdgeToEdgeHelper
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType

class BellaRoCalendarFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not hold a dead
     * view hierarchy.
     */
    private var binding: BookingCalendarBinding? = null
    /**
     * Throws a NullPointerException if read outside that window, for example from a callback that
     * fires after onDestroyView.
     */
    private val requireBinding
        get() = binding!!

    /**
     * Scoped to the NavHostFragment's parent when this fragment sits inside one, otherwise to its
     * direct parent. Any fragment that scopes to the same owner gets the same instance.
     * parentFragment!! throws if this fragment has no parent.
     */
    private val modifyViewModel: IxmeRenViewModel by lazy {
        ViewModelProvider(
            (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment!!,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and returns the component's view model, so the
                // cast holds only for the IxmeRenViewModel request below.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            },
        )[IxmeRenViewModel::class.java]
    }

    // the component is taken when the fragment is created, the view model only on first use
    private val checkinStatesViewModel: BellaRoCalendarViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to this fragment, so it outlives configuration changes but not the fragment
            // itself.
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.bellaRoCalendarViewModel() as T
            })[BellaRoCalendarViewModel::class.java]
        }
    }

    /**
     * Same scoping and factory pattern as the calendar view model, but it builds the date-picker
     * view model.
     */
    private val bookingInfoViewModel: BookingDatePickerViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.bookingDatePickerViewModel() as T
            })[BookingDatePickerViewModel::class.java]
        }
    }

    /**
     * Used only when the chat banner is clicked, so the lookup waits until then.
     */
    private val calendarHelper: BookingEventListener by lazy { PresentationComponentProvider.getPresentationComponent().platformFeature }

    /* handing back actions */
    private fun setupBackHandling() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and recreated views
        // do not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackClick() }
        // The root view's own back action goes to the same handler as the system back button.
        requireBinding.root.onBackPressed = { onBackClick() }
    }

    /* region: bind data to show */

    private fun setDisplay(display: BellaRoCalendarDisplay) {
        // Runs on every selection emission and rebinds every field from the latest display.
        with(requireBinding) {
            descriptionText.text = display.title
            confirmButton.apply {
                text = display.reviewButton.text
                isVisible = display.reviewButton.visible
                isEnabled = display.reviewButton.enabled
                setLoading(display.reviewButton.loading)
            }
            snackbar.apply {
                setEmoji(Emoji.WARNING)
                isVisible = display.errorBanner.visible
                isEnabled = display.errorBanner.enabled
                setArrowVisible(false)
                // The chevron shows only when the banner is clickable, which matches the early
                // return in onChatClick.
                setChevronVisible(display.errorBanner.clickable)
                setTitleAndSubtitle(display.errorBanner.text, null)
            }
            titleText.text = display.selectedDates
            // Replaced on each emission, so a click always uses the display that was bound last.
            snackbar.setOnClickListener { onChatClick(display, it) }
        }
    }

    private fun onChatClick(display: BellaRoCalendarDisplay, view: View) {
        // A non-clickable banner does nothing: no tracking, no flag and no navigation.
        if (!display.errorBanner.clickable) return
        calendarHelper.trackBellaRoChat()
        modifyViewModel.markResumeRefreshPending()
        // Opens the chat with the CHANGE_DATES session type and the message prepared in the
        // display.
        navigateTo(findNavController(), BellaRoCalendarDirections.openMessagingSession(MessagingSessionType.CHANGE_DATES, display.chatMessage))
    }

    /* endregion */

    /* region: apply insets */

    private fun applyInsets() {
        with(requireBinding) {
            // Adds the status-bar inset to the existing top margin. For example, a margin of 16
            // plus an inset of 24 gives 40.
            descriptionText.applyInsets { v, insets, _, margin ->
                v.setMargins(top = margin.top + insets.systemWindowInsetTop)
            }
            // Adds the bottom system inset to the overlay's bottom margin in the same way.
            overlayView.applyInsets { v, insets, _, margin ->
                v.setMargins(bottom = margin.bottom + insets.systemWindowInsetBottom)
            }
        }
    }

    /* endregion */

    /* region: methods for user interactions */

    private fun setupListeners() = with(requireBinding) {
        // Fires on every calendar change. Only a complete range with a non-null timeSpan reaches
        // the view model, so a lone start date is ignored.
        calendarContainer.calendarChangedListener = {
            if (calendarContainer.isRangeSelected()) {
                calendarContainer.timeSpan?.let { checkinStatesViewModel.setSelectedDates(it) }
            }
        }

        confirmButton.setOnClickListener(::onReviewClick)
    }

    private fun onReviewClick(view: View) {
        // Only navigates. The chosen dates have already reached the shared model through the
        // summary observer.
        navigateTo(findNavController(), BellaRoCalendarDirections.toBellaRoOverview())
    }

    /* endregion*/

    /* region: observe view models */

    private fun observeViewModels() {
        // The shared model's check-in states start the calendar view model, which is the entry
        // point of the data loop.
        observeNonNull(modifyViewModel.checkinStatesLive, viewLifecycleOwner, checkinStatesViewModel::initialize)
        observeNonNull(checkinStatesViewModel.calendar, viewLifecycleOwner, bookingInfoViewModel::initVM)
        // Each new summary is written back to the shared model, where the later overview step can
        // read it.
        observeNonNull(checkinStatesViewModel.summary, viewLifecycleOwner, modifyViewModel::setModifiedDates)
        observeNonNull(checkinStatesViewModel.selection, viewLifecycleOwner, ::setDisplay)
        // Reads requireBinding at registration time, so the observer is bound to this view's
        // container.
        observeNonNull(bookingInfoViewModel.infoText, viewLifecycleOwner, requireBinding.calendarContainer::setDisplay)
    }

    /* endregion */
    /* navigating back */
    private fun onBackClick() = navigateBack(findNavController(), this)

    /* ============== FRAGMENT LIFECYCLE ============== */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BookingCalendarBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super, so nothing reaches the old view once teardown begins.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //text content from display
        val confirmButtons = arrayOf<CMTextCarousel?>(
            requireBinding.confirmButton.getCarousel(),
        )

        val fullScreenError: CMFullScreenError? = null
        val snackbar: CMSnackbar? = null
        val component = PresentationComponentProvider.getPresentationComponent()
        val viewModel = lazy(FragmentViewModelInitializerAlt(this, component))
        // Each results emission is a list. Carousel texts go to every collected carousel, and
        // other types are skipped.
        observeNonNull(viewModel.value.results, viewLifecycleOwner) { display ->
            display.forEach { text ->
                when (text) {
                    is CMTextCarousel.Text -> confirmButtons.forEach { it?.setText(text.asList()) }
                    is CMFullScreenError.CMFullScreenErrorContent -> fullScreenError?.setText(text)
                    is CMSnackbar.TextData -> {
                        snackbar?.setTitle(text.text)
                        snackbar?.setMessage(text.retryButton)
                    }
                    else -> {}
                }
            }
        }
        // Requested after the observer is registered, so the translated carousel text is delivered
        // to it.
        viewModel.value.translate(
            *listOf<DataSourceLoader<*>>(
                CMTextCarousel.Text().toAsyncBuilder(),
            ).toTypedArray()
        )

        /* viewModels */
        observeViewModels()

        /* handing back actions */
        setupBackHandling()

        /* apply insets */
        applyInsets()

        /* setup user action listeners*/
        setupListeners()

        /* setup edge to edge for system bars*/
        EdgeToEdgeHelper.apply(requireBinding.root)
    }
}
