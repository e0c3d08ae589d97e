/*
 * Drives a screen that reviews and confirms new stay dates for a reservation. init supplies the
 * reservation and initDates the chosen dates. initDates fetches the balance, and both calls push a
 * mapped display, a loading flag and a notice through LiveData. confirm sends the update: on
 * success it polls the reservation online until the dates match, then enables confirm and records
 * a purchase; on failure it sets awaitingConfirm so later init calls show the unavailable notice.
 * The four private vars are shared state written by these calls and their coroutines.
 */
package overview

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.analytics3.BookingEditCategory
import app.booking.analytics3.BookingEventListener
import app.booking.analytics4.ModifyBookingAnalytics
import app.booking.analytics4.ModifyBookingItem
import app.booking.modification.ModifiedBookingData
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.common.result.ApiException
import app.common.result.ErrorCode
import feedback.ModificationFeedback
import overview2.DisplayMapper
import app.bellaro.overview.BellaRoOverviewDisplay
import app.bellaro.overview.BellaRoOverviewNotice
import app.modify.notice.BellaRoOverviewNoticeProvider
import app.reservation.usecase2.GetReservationBalance
import app.reservation.usecase2.GetReservationDetails
import app.tresult.onSuccess
import cache.CachingStrategy
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import presentation.error.CMErrorMessageMapper
import reservation.checkin2.StayDetailsUpdater
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logger.Logger as AppLogger

/**
 * Collaborators are injected. The screen must call init before initDates, because initDates does
 * nothing beyond storing the dates until details is set.
 */
class BellaRoOverviewViewModel(
    private val confirmModifications: StayDetailsUpdater,
    private val getReservationBalanceDetails: GetReservationBalance,
    private val getReservationDetails: GetReservationDetails,
    private val displayMapper: DisplayMapper,
    private val noticeProvider: BellaRoOverviewNoticeProvider,
    private val modifyBookingTracker: BookingEventListener,
    private val cmErrorMapper: CMErrorMessageMapper
) : ViewModel() {

    /**
     * Set only by init. Until it is set, confirm, initDates and sendDatesUpdate have nothing to
     * build on.
     */
    private var details: ReservationDetails? = null
    /**
     * Set by initDates. init reads it to decide whether loading should show.
     */
    private var dates: ModifiedBookingData? = null
    /**
     * Holds the last balance fetched by initDates, so a later init can map the display with it.
     */
    private var modification: ReservationDetailedBalance? = null
    /**
     * Set to true by onConfirmFailure and reset to false once updateStayDetails succeeds. init
     * reads it to choose which notice to post.
     */
    private var awaitingConfirm = false

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val datesMutable = SingleLiveEvent<BellaRoOverviewDisplay>()
    val datesLiveData: LiveData<BellaRoOverviewDisplay> = datesMutable

    private val confirmEnabledMutable = SingleLiveEvent<Boolean>()
    val confirmEnabled: LiveData<Boolean> = confirmEnabledMutable

    private val noticeMutable = SingleLiveEvent<BellaRoOverviewNotice>()
    val notice: LiveData<BellaRoOverviewNotice> = noticeMutable

    private val messageMutable = SingleLiveEvent<String>()
    val message: LiveData<String> = messageMutable

    // Polls the reservation every two seconds, at most six times, until it shows the new dates.
    private suspend fun checkConfirmationSuccess(
        reservationId: ReservationID,
        newCheckinDate: LocalDate,
        newCheckoutDate: LocalDate
    ) {
        // With six calls and a 2000 ms delay after each, an unconfirmed run waits about 12 seconds
        // plus call time before reporting failure. A match on the third call still waits one more
        // delay before the loop ends.
        var confirmed = false
        var attempt = 0
        while (attempt <= 5 && !confirmed) {
            val result = getReservationDetails.getReservationDetails(
                reservationId,
                CachingStrategy.OnlineOnly
            )
            // A failed fetch is not treated as a mismatch that ends polling. It simply uses up one
            // attempt.
            result.onSuccess { newDetails ->
                if (newDetails.reservation.checkInDateNoTime.dayOfYear == newCheckinDate.dayOfYear
                    && newDetails.reservation.checkOutDateNoTime.dayOfYear == newCheckoutDate.dayOfYear
                ) {
                    // Setting this stops the loop after the current delay. The purchase tracking
                    // below is skipped if dates or details are null, but confirm stays enabled.
                    confirmed = true
                    confirmEnabledMutable.postValue(true)
                    val modifiedBookingData = dates ?: return@onSuccess
                    val details = details ?: return@onSuccess
                    val eventData = ModifyBookingAnalytics(
                        reservationID = details.reservation.identifier,
                        value = modifiedBookingData.modifications.differenceTotalGrossAmount,
                        currency = details.hotelDetails.currencyCode,
                        item = ModifyBookingItem.DATES,
                        checkinDates = Pair(details.reservation.checkInDateNoTime.toLocalDate(), modifiedBookingData.timeSpan.checkInDate),
                        checkoutDates = Pair(details.reservation.checkOutDateNoTime.toLocalDate(), modifiedBookingData.timeSpan.checkOutDate),
                        guestAmounts = null
                    )
                    modifyBookingTracker.trackPurchase(eventData)
                }
            }
            delay(2000)
            attempt++
        }
        // Loading is cleared here for every polling outcome. This is the only place it ends on the
        // success path of confirm.
        loadingState.postValue(false)
        // After all six attempts fail to match, a mapped modification-failed message is shown and
        // confirm is disabled.
        if (!confirmed) {
            messageMutable.postValue(cmErrorMapper.map(ApiException(ErrorCode.MODIFICATION_FAILED)))
            confirmEnabledMutable.postValue(false)
        }
    }

    /**
     * Records the error, disables confirm and shows the unavailable notice. It also sets
     * awaitingConfirm, so a later init repeats that state instead of the default notice.
     */
    private suspend fun onConfirmFailure(modificationFeedback: ModificationFeedback?) {
        modifyBookingTracker.trackModifyBookingError(
            null,
            null,
            BookingEditCategory.DATES
        )
        awaitingConfirm = true
        confirmEnabledMutable.postValue(false)
        noticeMutable.postValue(noticeProvider.provideUnavailable())
        loadingState.postValue(false)
        AppLogger.d(ApiException(ErrorCode.MODIFICATION_FAILED))
    }

    /**
     * The modifying flag is passed on as notifyGuests.
     */
    fun confirm(modifying: Boolean) {
        viewModelScope.launch {
            loadingState.postValue(true)
            // Copies the fields into locals so the null check smart-casts them. The rest of the
            // coroutine then works with these fixed values even if init or initDates replace the
            // fields.
            val details = details
            val dates = dates
            // Without both details and dates there is nothing to send, so loading is switched off
            // and nothing else happens.
            if (details == null || dates == null) {
                loadingState.postValue(false)
                return@launch
            }
            confirmModifications.updateStayDetails(
                details = details,
                notifyGuests = modifying,
                startDate = dates.timeSpan.checkInDate,
                endDate = dates.timeSpan.checkOutDate
            ).onSuccessAsync {
                modifyBookingTracker.trackModifyBookingSuccess(BookingEditCategory.DATES)
                awaitingConfirm = false
                // Suspends for the whole polling run. Loading stays on until
                // checkConfirmationSuccess clears it.
                checkConfirmationSuccess(
                    reservationId = details.reservation.identifier,
                    newCheckinDate = dates.timeSpan.checkInDate,
                    newCheckoutDate = dates.timeSpan.checkOutDate
                )
            }.onFailureAsync {
                AppLogger.e(it, "failed to confirm dates")
                // Passes null because no feedback is extracted from the failure.
                onConfirmFailure(null)
            }
        }
    }

    /**
     * Stores the details before launching, so an initDates call right after it finds them.
     */
    fun init(details: ReservationDetails) {
        this.details = details
        viewModelScope.launch {
            // Loading shows only while no dates have arrived. A re-init after initDates maps the
            // stored dates and balance at once.
            loadingState.postValue(dates == null)
            val display = displayMapper.map(
                details = details,
                data = dates,
                balance = modification
            )
            datesMutable.postValue(display)
            // After a failed confirm, the screen keeps confirm disabled and the unavailable notice
            // on every re-init until a confirm succeeds.
            if (!awaitingConfirm) {
                noticeMutable.postValue(noticeProvider.provideDefault())
            } else {
                confirmEnabledMutable.postValue(false)
                noticeMutable.postValue(noticeProvider.provideUnavailable())
            }
        }
    }

    fun initDates(data: ModifiedBookingData) {
        dates = data
        // If init has not run yet, the dates are kept but no balance is fetched and no event is
        // tracked.
        val details = details ?: return
        viewModelScope.launch {
            getReservationBalanceDetails.getBalance(details)
                .onSuccessAsync {
                    // Kept so a later init can rebuild the display with this balance.
                    modification = it
                    datesMutable.postValue(
                        displayMapper.map(
                            details = details,
                            data = data,
                            balance = it
                        )
                    )
                }
            // Runs whether or not the balance call succeeded, so a failed fetch only leaves the
            // previous display in place.
            loadingState.postValue(false)
        }
        // This event does not depend on the balance result. It records original versus chosen
        // check-in and check-out dates and the gross difference in the hotel currency.
        val eventData = ModifyBookingAnalytics(
            reservationID = details.reservation.identifier,
            value = data.modifications.differenceTotalGrossAmount,
            currency = details.hotelDetails.currencyCode,
            item = ModifyBookingItem.DATES,
            checkinDates = Pair(details.reservation.checkInDateNoTime.toLocalDate(), data.timeSpan.checkInDate),
            checkoutDates = Pair(details.reservation.checkOutDateNoTime.toLocalDate(), data.timeSpan.checkOutDate),
            guestAmounts = null
        )
        modifyBookingTracker.trackEditToConfirm(eventData)
    }

    /**
     * Sends the same edit-to-confirm event as initDates with the extra true flag. It does nothing
     * unless both dates and details are set.
     */
    fun sendDatesUpdate() {
        val modifiedBookingData = dates ?: return
        val details = details ?: return
        val eventData = ModifyBookingAnalytics(
            reservationID = details.reservation.identifier,
            value = modifiedBookingData.modifications.differenceTotalGrossAmount,
            currency = details.hotelDetails.currencyCode,
            item = ModifyBookingItem.DATES,
            checkinDates = Pair(details.reservation.checkInDateNoTime.toLocalDate(), modifiedBookingData.timeSpan.checkInDate),
            checkoutDates = Pair(details.reservation.checkOutDateNoTime.toLocalDate(), modifiedBookingData.timeSpan.checkOutDate),
            guestAmounts = null
        )
        modifyBookingTracker.trackEditToConfirm(eventData, true)
    }


}
