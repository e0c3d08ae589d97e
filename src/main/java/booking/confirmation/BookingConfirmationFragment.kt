/*
 * Wires the booking confirmation layout to three view models and to the notification permission
 * flow. On a new view it sets click handlers, asks a text view model to translate
 * BookingConfirmationText, and fills the static labels when they arrive. It observes the
 * confirmation view model for the display, for when to show the permission sheet, and for errors.
 * It forwards each confirmation from the activity-scoped details view model to trackPurchase. The
 * notification switch is re-read from the granted permission on resume, after the permission
 * result, after an error and when the sheet's secondary button is chosen.
 */
package booking.confirmation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.booking.details.BookingDetailsViewModel
import app.booking.model.BookingConfirmationDisplay
import app.di5.PresentationComponentProvider
import app.errors.BookingNavDirections
import app.intent.startIfResolvable
import app.keycard.viewmodel.FragmentViewModelInitializer
import app.permission.sheet.BottomSheetRequestPermissionClickInfo
import app.reservation.dialog.ConfirmationBottomSheet
import booking.confirmation2.BookingConfirmationText
import booking.confirmation2.toBuilder
import com.ralretia.app.R
import com.ralretia.app.common_presentation.component.card.CMCutCard
import com.ralretia.app.common_presentation.ui.components.button.CMBottomStickyButton
import com.ralretia.app.presentation.ui.booking.confirmation.ConfirmationScreenFactory
import extensions.navigateSafely
import extensions.observeNonNull

/**
 * The screen after a successful web booking (BookingDetailsDirections.toBookingConfirmation): the
 * reservation code, the stay card, the notification switch and the other topics. The purchase that
 * the booking web view saw (BookingDetailsViewModel.bookingConfirmation, shared through the
 * activity) is tracked here.
 */
class BookingConfirmationFragment : Fragment(R.layout.fragment_booking_confirmation) {
    /**
     * Holds successUrl and initialUrl, which go to the view model only when the fragment is first
     * created.
     */
    private val navArgs: BookingConfirmationFragmentArgs by navArgs()

    /**
     * Taken once when the fragment is constructed; every lazy dependency below is pulled from this
     * component.
     */
    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()
    /**
     * Scoped to this fragment, so the factory runs only when the fragment's store holds no
     * BookingConfirmationViewModel yet; otherwise the stored one is returned.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.bookingConfirmationViewModel() as T
            }
        }).get(BookingConfirmationViewModel::class.java)
    }
    /**
     * Scoped to the activity, not the fragment, so this resolves the instance already held in the
     * activity's store when there is one; the factory only runs if there is none.
     */
    private val bookingDetailsViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.bookingDetailsViewModel() as T
            }
        }).get(BookingDetailsViewModel::class.java)
    }
    /**
     * Fetched from the component on first use only.
     */
    private val permissionsManager by lazy { presentationComponent.permissionsManager() }
    private val calendarIntentFactory by lazy { presentationComponent.calendarIntentFactory() }
    private val appLauncher by lazy { presentationComponent.appLauncher() }
    /**
     * Lazy because requireContext() throws before the fragment is attached; the sheet reports its
     * button taps to onPermissionSheetClicked.
     */
    private val permissionSheet by lazy {
        ConfirmationBottomSheet(requireContext(), ::onPermissionSheetClicked)
    }
    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the fragment is created; whatever the user answers, the sheet is closed and the
     * switch re-read.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionSheet.dismiss()
            refreshNotificationSwitch()
        }

    /**
     * Looked up through requireView() on every access, so it can only be used while the fragment's
     * view exists.
     */
    private val notificationSwitch get() = requireView().findViewById<SwitchCompat>(R.id.bookingConfirmationNotificationSwitch)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pops back to the tabs destination and keeps it (inclusive is false), removing every
        // booking screen above it from the stack.
        val button = view.findViewById<CMBottomStickyButton>(R.id.bookingConfirmationButton)
        button.setOnClick { findNavController().popBackStack(R.id.tabs_fragment, false) }
        view.findViewById<View>(R.id.bookingConfirmationSeeBookings).setOnClickListener {
            findNavController().navigateSafely(BookingNavDirections.openReservationsList())
        }
        view.findViewById<View>(R.id.bookingConfirmationQuestions).setOnClickListener {
            findNavController().navigateSafely(ConfirmationScreenFactory.createSession())
        }
        // When the listener runs the switch has already toggled, so isChecked is the value the
        // user asked for; the view model also gets whether notification access is granted right
        // now.
        notificationSwitch.setOnClickListener {
            viewModel.onNotificationSwitchClicked(
                notificationSwitch.isChecked,
                permissionsManager.hasNotificationAccess(requireActivity()),
            )
        }

        // A delegated local built by the fragment-aware initializer on its first access, which is
        // the observe call on the next line.
        val textViewModel by lazy(FragmentViewModelInitializer(this, presentationComponent))
        // Translations arrive as a list of mixed text types; only the first
        // BookingConfirmationText is shown, and a list without one changes nothing.
        textViewModel.translations.observeNonNull(viewLifecycleOwner) { texts ->
            texts.filterIsInstance<BookingConfirmationText>().firstOrNull()?.let(::showTexts)
        }
        // Requests every field of an empty BookingConfirmationText; the translated result comes
        // back through the observer above.
        textViewModel.translate(BookingConfirmationText().toBuilder())

        with(viewModel) {
            displayModel.observeNonNull(viewLifecycleOwner, ::showDisplay)
            // Each emission binds the sheet to the new state and shows it; when the sheet is
            // needed is decided by the view model.
            notificationState.observeNonNull(viewLifecycleOwner) {
                permissionSheet.bindData(it)
                permissionSheet.show()
            }
            // After the toast the switch is set back from the real permission, so a toggle that
            // failed does not stay shown as on or off.
            errorMessage.observeNonNull(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                refreshNotificationSwitch()
            }
        }
        // Each non-null confirmation held by the activity-scoped view model is handed directly to
        // trackPurchase.
        bookingDetailsViewModel.bookingConfirmation.observeNonNull(viewLifecycleOwner, viewModel::trackPurchase)

        // Only on a fresh creation: after a restore the view model keeps its state, so init and
        // the entrance animation are not run again.
        if (savedInstanceState == null) {
            viewModel.init(navArgs.successUrl, navArgs.initialUrl)
            // Deferred until the view has been laid out, so the views handed to the animator
            // already have their sizes when it starts.
            view.doOnLayout {
                BookingScreenAnimator(
                    root = view.findViewById(R.id.bookingConfirmationRoot),
                    topArea = view.findViewById(R.id.bookingConfirmationTopArea),
                    titleArea = view.findViewById(R.id.bookingConfirmationTitleArea),
                    card = view.findViewById<CMCutCard>(R.id.bookingConfirmationCard),
                    button = button,
                ).playEntranceAnimation()
            }
        }
    }

    /**
     * Re-reads the permission each time the screen returns, which also picks up a change made in
     * the system settings.
     */
    override fun onResume() {
        super.onResume()
        refreshNotificationSwitch()
    }

    private fun refreshNotificationSwitch() {
        notificationSwitch.isChecked = permissionsManager.isNotificationGranted()
    }

    /**
     * Secondary button only resets the switch; primary opens the app settings when the sheet says
     * so, else starts the system request, whose answer reaches permissionLauncher.
     */
    private fun onPermissionSheetClicked(info: BottomSheetRequestPermissionClickInfo) {
        if (!info.primaryButton) {
            refreshNotificationSwitch()
        } else if (info.goToSettings) {
            appLauncher.getSettingsIntent(requireContext()).startIfResolvable(context)
        } else {
            permissionsManager.requestNotificationPermission(permissionLauncher)
        }
    }

    /**
     * Each id passed here must be a TextView in this layout; the switch qualifies because
     * SwitchCompat extends TextView.
     */
    private fun setText(id: Int, text: String) {
        requireView().findViewById<TextView>(id).text = text
    }

    /**
     * Fills the static labels; it runs apart from showDisplay, so either may arrive first without
     * overwriting the other's views.
     */
    private fun showTexts(text: BookingConfirmationText) {
        setText(R.id.bookingConfirmationOtherTitle, text.stepTwoOtherTitle)
        setText(R.id.bookingConfirmationAddToCalendar, text.stepTwoOtherAddToCalendar)
        setText(R.id.bookingConfirmationSeeBookings, text.stepTwoOtherBookings)
        setText(R.id.bookingConfirmationQuestions, text.stepTwoOtherQuestions)
        setText(R.id.bookingConfirmationConfirmTitle, text.stepOneConfirmTitle)
        setText(R.id.bookingConfirmationConfirmDescription, text.stepOneConfirmDescription)
        setText(R.id.bookingConfirmationCheckIn, text.stepTwoCheckIn)
        setText(R.id.bookingConfirmationCheckOut, text.stepTwoCheckOut)
        setText(R.id.bookingConfirmationNotificationSwitch, text.notificationsSwitchTitle)
        setText(R.id.bookingConfirmationNotificationDescription, text.notificationsSwitchDescription)
        requireView().findViewById<CMBottomStickyButton>(R.id.bookingConfirmationButton)
            .setButtonText(text.stepTwoConfirmButton)
    }

    /**
     * Fills the booking values. The add-to-calendar row is hidden when calendarIntentData is null,
     * and its listener checks the same value, so a tap with no data does nothing.
     */
    private fun showDisplay(display: BookingConfirmationDisplay) {
        setText(R.id.bookingConfirmationTitle, display.stepOneTitle)
        setText(R.id.bookingConfirmationSubtitle, display.stepOneSubtitle)
        setText(R.id.bookingConfirmationReservationCode, display.stepOneReservationCode)
        setText(R.id.bookingConfirmationEmail, display.stepOneEmail)
        setText(R.id.bookingConfirmationCheckInDay, display.stepTwoCheckInLargeDays)
        setText(R.id.bookingConfirmationCheckInMonthYear, display.stepTwoCheckInLargeMonthYear)
        setText(R.id.bookingConfirmationNights, display.stepTwoNights)
        setText(R.id.bookingConfirmationHotel, display.stepTwoHotelTitle)
        setText(R.id.bookingConfirmationGuestsRooms, display.stepTwoHotelGuestsRooms)
        setText(R.id.bookingConfirmationCheckInDate, display.stepTwoCheckInDate)
        setText(R.id.bookingConfirmationCheckOutDate, display.stepTwoCheckOutDate)
        val addToCalendar = requireView().findViewById<View>(R.id.bookingConfirmationAddToCalendar)
        addToCalendar.visibility = if (display.calendarIntentData != null) View.VISIBLE else View.GONE
        addToCalendar.setOnClickListener {
            display.calendarIntentData?.let { calendarIntentFactory.createIntent(it).startIfResolvable(context) }
        }
    }
}
