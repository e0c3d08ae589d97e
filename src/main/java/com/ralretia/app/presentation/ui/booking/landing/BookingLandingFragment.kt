/*
 * Hosts the booking landing screen as a Compose view and connects it to eight view models and an
 * external-intent helper. The landing view model belongs to this fragment, while the other seven
 * come from the activity, so their state is shared with other screens under the same activity.
 * When the view is created, the landing view model is seeded from navigation arguments unless it
 * already holds landing data. observeState then routes each view model's output into another's
 * input, into navigation, into a snackbar or to an external URL.
 */
package com.ralretia.app.presentation.ui.booking.landing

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
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.booking.details.BookingDetailsViewModel
import app.booking3.BookingInfoViewModel
import app.booking3.TimeSpanViewModel
import booking.navigation.BookingNavigationData
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import dashboard.navigation.DashboardUiViewModel
import dashboard.navigation.MessageViewModel
import app.deeplink3.DeepLinkViewModel
import app.di5.PresentationComponentProvider
import app.errors.BookingNavDirections
import extensions.collectOnLifecycle
import extensions.navigateSafely
import extensions.observeNonNull
import extensions.observeNullable
import ralrevan.HotelSelectedViewModel
import app.intents.ExternalIntents
import app.booking.landing.BookingLandingFragmentArgs
import app.booking.landing.BookingLandingViewModel
import app.booking.landing.ComposableSingletons
import app.convenience.model.ReservationNavigationAction
import app.snackbar.CMSnackbar
import app.snackbar.CMSnackbarData
import app.snackbar.Emoji

class BookingLandingFragment : Fragment() {

    /**
     * Scoped to this fragment, so it outlives configuration changes but not the fragment. The
     * factory ignores modelClass and always returns the component's landing view model, which is
     * why the cast is unchecked. The component is fetched when the fragment is constructed, but
     * the provider lookup waits until first access.
     */
    private val bookingViewModel: BookingLandingViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.bookingLandingViewModel() as T
            }).get(BookingLandingViewModel::class.java)
        }
    }
    private val checkoutViewModel: BookingDetailsViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to the activity, so other screens in the same activity get this same
            // instance. requireActivity throws if the fragment is not attached, so first access
            // must come after attach; the lazy delegate defers it until then.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.bookingDetailsViewModel() as T
            }).get(BookingDetailsViewModel::class.java)
        }
    }
    private val infoViewModel: BookingInfoViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.bookingInfoViewModel() as T
            }).get(BookingInfoViewModel::class.java)
        }
    }
    private val calendarViewModel: TimeSpanViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.timeSpanViewModel() as T
            }).get(TimeSpanViewModel::class.java)
        }
    }
    private val hotelSearchViewModel: MessageViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.messageViewModel() as T
            }).get(MessageViewModel::class.java)
        }
    }
    private val promoViewModel: DeepLinkViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.deepLinkViewModel() as T
            }).get(DeepLinkViewModel::class.java)
        }
    }
    private val dashboardViewModel: DashboardUiViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.dashboardUiViewModel() as T
            }).get(DashboardUiViewModel::class.java)
        }
    }
    private val flowViewModel: HotelSelectedViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.hotelSelectedViewModel() as T
            }).get(HotelSelectedViewModel::class.java)
        }
    }
    /**
     * Opens URLs outside the app when navigate gets non-hybrid data.
     */
    private val messageHandler: ExternalIntents by lazy { PresentationComponentProvider.getPresentationComponent().externalIntents() }

    private val navArgs by navArgs<BookingLandingFragmentArgs>()

    /**
     * Hybrid data opens the in-app details destination with the URL. Any other data hands the URL
     * to messageHandler instead.
     */
    private fun navigate(data: BookingNavigationData) {
        if (data.isHybrid) {
            findNavController().navigateSafely(
                BookingNavDirections.openBookingDetails(data.url)
            )
        } else {
            messageHandler.openWebUrl(data.url)
        }
    }

    private fun navigateExternal(directions: NavDirections) {
        findNavController().navigateSafely(directions)
    }

    private fun observeState() {
        // Pushes the landing summary into the activity-scoped info view model, where other screens
        // sharing it can read it.
        observeNonNull(
            bookingViewModel.summary,
            viewLifecycleOwner, infoViewModel::setBookingInfo
        )
        // Each hotel selection from the shared flow is passed to the landing view model. The flow
        // is collected against the view lifecycle.
        flowViewModel.selection.collectOnLifecycle(
            viewLifecycleOwner,
            bookingViewModel::hotelSelected
        )
        observeNonNull(calendarViewModel.timeSpan, viewLifecycleOwner, bookingViewModel::setTimeSpan)
        observeNonNull(bookingViewModel.navigation, viewLifecycleOwner, ::navigate)
        // Each return state becomes a snackbar, with errorTitle as its text and errorDescription
        // as its description.
        observeNonNull(
            bookingViewModel.returnState, viewLifecycleOwner
        ) { hotelSearchViewModel.showData(CMSnackbarData(text = it.errorTitle, description = it.errorDescription)) }
        // Checkout errors are fed back as the landing return state. That is how they reach the
        // snackbar observer above.
        observeNonNull(checkoutViewModel.errorMessage,
            viewLifecycleOwner, bookingViewModel::setReturnState)

        // Hotel info held by the checkout view model is used to restore the landing booking info.
        observeNonNull(checkoutViewModel.hotelInfo,
            viewLifecycleOwner, bookingViewModel::restoreBookingInfo)

        // Selecting the HOME dashboard tab clears the landing booking. Any other tab leaves it
        // untouched.
        observeNonNull(dashboardViewModel.selectedTabLiveData, viewLifecycleOwner) {
            if (it == DashboardPageType.HOME) bookingViewModel.resetBooking()
        }
        // On each refresh emission, the checkout view model's pending state is reset; the emitted
        // value itself is not used.
        observeNonNull(
            bookingViewModel.refresh, viewLifecycleOwner,
        ) { checkoutViewModel.resetPendingState() }
        // The destination value may be null here. Only BookingLanding actions are forwarded, and
        // every other action or null is ignored.
        observeNullable(promoViewModel.finalDestinationsLiveData, viewLifecycleOwner) {
            if (it is ReservationNavigationAction.BookingLanding)
                bookingViewModel.onBookingLandingData(it)
        }

        // Booking codes are shown through the error-style snackbar in showToast.
        observeNonNull(bookingViewModel.bookingCode, viewLifecycleOwner, ::showToast)
        bookingViewModel.messages.collectOnLifecycle(viewLifecycleOwner, ::navigateExternal)
    }

    /**
     * If the fragment has no activity at this moment, run is skipped and nothing is shown.
     */
    private fun showToast(text: String) {
        activity?.run {
            CMSnackbar.make(this, text, Emoji.ERROR).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it lives exactly as
        // long as the fragment's view.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent(ComposableSingletons.themedContent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view is recreated, for example on returning from the back stack, the view model
        // keeps its landing data. This guard stops the original navigation arguments from
        // overwriting that data.
        if (!bookingViewModel.hasLandingData())
            bookingViewModel.initVM(
                navArgs.hotelCode, navArgs.arrival, navArgs.departure,
                navArgs.rooms, navArgs.guests
            )
        // Runs on every view creation, re-registering each observer against the new
        // viewLifecycleOwner.
        observeState()
    }

}
