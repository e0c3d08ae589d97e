/*
 * Drives a calendar for changing the dates of an existing reservation and exposes the results as
 * LiveData. initialize stores the reservation and posts the starting selection display and
 * calendar setup. setSelectedDates then runs an availability check for each picked range and posts
 * a loading display, then either a summary plus a continuable display or a blocked display. The
 * reservation, the running check job and a failure counter are shared between the two calls.
 * initialize must run first, because setSelectedDates silently does nothing while no reservation
 * is stored.
 */
package app.belranor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.analytics3.BookingEventListener
import app.booking.modification.ModifiedBookingData
import app.checkin4.CheckinStatesData
import app.checkin4.ReservationDetails
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.dialog.DialogType
import app.factories.GetTime
import app.logger.Logger as Logger2
import app.reservation.display.BellaRoCalendarDisplay
import booking.BookingCalendarTimeSpan
import booking.navigation.BookingInfo
import calendar.mapper.BellaRoCalendarDisplayMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reservation.checkin2.ReservationAvailabilityChecker

class BellaRoCalendarViewModel(
    private val displayMapper: BellaRoCalendarDisplayMapper,
    private val calculateModifications: ReservationAvailabilityChecker,
    private val getTime: GetTime,
    private val modifyBookingTracker: BookingEventListener
): ViewModel() {

    /**
     * Set only by initialize; while it is null, setSelectedDates returns without posting anything.
     */
    private var reservation: ReservationDetails? = null
    /**
     * Holds the latest availability check so that a newer date selection can cancel it.
     */
    private var calculationJob: Job? = null
    /**
     * Counts failed checks since the last success and is passed to the mapper as errorCount, e.g.
     * failure, failure, success gives 1, 2, then 0.
     */
    private var failureCount: Int = 0

    private val mutableCalendarState = MutableLiveData<DialogType>()
    private val calendarState: LiveData<DialogType> = mutableCalendarState

    private val mutableSelection = MutableLiveData<BellaRoCalendarDisplay>()
    val selection: LiveData<BellaRoCalendarDisplay> = mutableSelection

    private val mutableCalendar = MutableLiveData<BookingInfo>()
    val calendar: LiveData<BookingInfo> = mutableCalendar

    private val mutableSummary = MutableLiveData<ModifiedBookingData>()
    val summary: LiveData<ModifiedBookingData> = mutableSummary

    /**
     * Both values are posted from a coroutine, so observers receive them asynchronously, not
     * before this call returns.
     */
    fun initialize(data: CheckinStatesData) {
        reservation = data.reservationDetails
        viewModelScope.launch {
            // The first selection shows the reservation's current stay, not loading, with
            // canContinue left null because no availability check has run yet.
            val selectionSpan = BookingCalendarTimeSpan(
                checkInDate = data.reservationDetails.checkInTime.toLocalDate(),
                checkOutDate = data.reservationDetails.checkOutTime.toLocalDate(),
            )
            mutableSelection.postValue(
                displayMapper.map(
                    timeSpan = selectionSpan,
                    isLoading = false,
                    canContinue = null,
                    reservationCode = data.reservationDetails.segmentCode,
                    errorCount = failureCount,
                )
            )
            // The calendar is built for one room and the reservation's guest count, with today
            // taken from getTime rather than the system clock directly.
            mutableCalendar.postValue(
                BookingInfo(
                    today = getTime.now().toLocalDate(),
                    hotelCode = data.reservationDetails.hotelDetails.hotel.code,
                    rooms = 1,
                    guests = data.reservationDetails.reservation.people,
                    timeSpan = BookingCalendarTimeSpan(
                        checkInDate = data.reservationDetails.checkInTime.toLocalDate(),
                        checkOutDate = data.reservationDetails.checkOutTime.toLocalDate(),
                    ),
                )
            )
        }
    }

    fun setSelectedDates(timeSpan: BookingCalendarTimeSpan) {
        // Cancelling first keeps a slower, older check from posting its result over the newest
        // selection.
        this.calculationJob?.cancel()
        this.calculationJob =
            viewModelScope.launch {
                val currentReservation = this@BellaRoCalendarViewModel.reservation ?: return@launch

                // While the check runs, the display shows loading with canContinue still null.
                mutableSelection.postValue(
                    displayMapper.map(
                        timeSpan = timeSpan,
                        isLoading = true,

                        canContinue = null,
                        reservationCode = currentReservation.segmentCode,
                        errorCount = failureCount,
                    )
                )

                calculateModifications.checkRoomAvailability(
                    details = currentReservation,
                    startDate = timeSpan.checkInDate,
                    endDate = timeSpan.checkOutDate,
                )
                    .onSuccessAsync { modifications ->
                        failureCount = 0
                        // failureCount has already been reset before tracking and posting, so the
                        // display below receives errorCount 0.
                        modifyBookingTracker.trackDatesSelectionUpdated(timeSpan.checkInDate, timeSpan.checkOutDate, isAvailable = true)
                        // The summary is posted only on success, so observers keep the last
                        // successful summary after a failure.
                        mutableSummary.postValue(
                            ModifiedBookingData(
                                modifications = modifications,
                                timeSpan = timeSpan,
                            )
                        )

                        mutableSelection.postValue(
                            displayMapper.map(
                                timeSpan = timeSpan,
                                isLoading = false,

                                canContinue = true,
                                reservationCode = currentReservation.segmentCode,
                                errorCount = failureCount,
                            )
                        )
                    }
                    .onFailureAsync {
                        Logger2.e(it, "modify calculate failed")
                        // Incremented before mapping so this failure is already counted, e.g. the
                        // first failure after a success shows errorCount 1.
                        failureCount++
                        modifyBookingTracker.trackDatesSelectionUpdated(timeSpan.checkInDate, timeSpan.checkOutDate, isAvailable = false)
                        mutableSelection.postValue(
                            displayMapper.map(
                                timeSpan = timeSpan,
                                isLoading = false,

                                canContinue = false,
                                reservationCode = currentReservation.segmentCode,
                                errorCount = failureCount,
                            )
                        )
                    }
            }
    }
}
