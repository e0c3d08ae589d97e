/*
 * Drives the confirmation screen for adding a guest to a reservation. init() stores the
 * reservation; initGuest() stores the guest form, checks room availability and fetches the balance
 * to publish an overview; confirm() applies the change. Confirming first updates the stay's guest
 * count, then saves the guest, then polls the reservation until its people count matches. State
 * reaches the UI through LiveData for loading, guest-missing, overview, saving and error, and
 * analytics are sent at the edit, confirm, success, purchase and error steps. If initGuest() runs
 * before init(), init() runs it again once the reservation is known.
 */
package addguest.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import livedata.SingleLiveEvent
import app.booking.analytics3.BookingEditCategory
import app.booking.analytics3.BookingEventListener
import app.booking.analytics4.ModifyBookingAnalytics
import app.booking.analytics4.ModifyBookingItem
import app.checkin4.GuestType
import app.checkin4.PostGuestData
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.guest.display.AddGuestOverviewDisplay
import app.logger.Logger as Logger2
import app.modifications.CalculatedModifications
import com.ralretia.app.presentation.ui.reservation.details.add.mapper.AddGuestOverviewDisplayMapper as GuestOverviewDisplayMapper
import app.reservation.toast.ModifyGuestToastMessageProvider
import app.tresult.getOrNull
import app.tresult.onSuccess
import cache.CachingStrategy
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import editguest3.resolveSlotCount
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reservation.checkin2.ReservationAvailabilityChecker
import reservation.checkin2.StayDetailsUpdater
import reservation.display.ModifyGuestToast
import app.reservation.usecase2.GetReservationBalance
import app.reservation.usecase2.GetReservationDetails
import app.reservation.usecase2.SaveReservationGuest

class AddGuestOverviewViewModel(
    private val calculateModifications: ReservationAvailabilityChecker,
    private val confirmModifications: StayDetailsUpdater,
    private val getReservationBalanceDetails: GetReservationBalance,
    private val getReservationDetails: GetReservationDetails,
    private val postGuest: SaveReservationGuest,
    private val displayMapper: GuestOverviewDisplayMapper,
    private val modifyGuestToastMessageProvider: ModifyGuestToastMessageProvider,
    private val modifyBookingTracker: BookingEventListener,
) : ViewModel() {

    // Set by init(); confirm() passes it to updateStayDetails.
    private var reservationDetails: ReservationDetails? = null

    /**
     * Counts failures over the ViewModel's life and is never reset, so from the third error on,
     * onError switches to the chat message.
     */
    private var errorCount = 0

    private val loadingMutable = MutableLiveData<Boolean>()
    /**
     * Set true when confirm() starts; cleared when snapshot data is missing or in onError.
     */
    val loading: LiveData<Boolean> get() = loadingMutable

    private val guestMissingMutable = MutableLiveData<Boolean>()
    /**
     * Set true at the start of initGuest() and false once the balance request finishes; init()
     * also sets it true when no guest data exists yet.
     */
    val guestMissing: LiveData<Boolean> get() = guestMissingMutable

    /**
     * Receives a mapped display only when the balance request succeeds.
     */
    private val overviewMutable = SingleLiveEvent<AddGuestOverviewDisplay>()
    val overview: LiveData<AddGuestOverviewDisplay> get() = overviewMutable

    private val savingMutable = SingleLiveEvent<Boolean>()
    /**
     * Posted true when polling ends and false from onError.
     */
    val saving: LiveData<Boolean> get() = savingMutable

    private val errorMutable = SingleLiveEvent<ModifyGuestToast>()
    val error: LiveData<ModifyGuestToast> get() = errorMutable

    /**
     * Form data stored by initGuest(); confirm() builds the save payload from it.
     */
    private var guestData: EditGuestData? = null
    /**
     * Availability result, null when the check fails; analytics then report a value of 0.0.
     */
    private var balanceDetails: CalculatedModifications? = null
    private var guestProfile: ReservationDetailedBalance? = null
    /**
     * Becomes true after updateStayDetails succeeds, so a retried confirm() skips the stay update
     * and only saves the guest again.
     */
    private var modifying = false

    // Polls the reservation (at most 10 times, 200 ms apart) until it reports the expected guest count.
    private suspend fun checkConfirmationSuccess(
        reservationId: ReservationID,
        numberOfGuests: Int
    ) {
        // Each attempt fetches online-only and then waits 200 ms, so a match on the first attempt
        // still costs one delay, and ten misses add about 2 seconds of delay plus request time.
        var count = 0
        var confirmed = false
        while (count < 10 && !confirmed) {
            getReservationDetails.getReservationDetails(
                reservationId = reservationId,
                strategy = CachingStrategy.OnlineOnly
            ).onSuccess { details ->
                if (details.reservation.people == numberOfGuests) {
                    confirmed = true
                    savingMutable.postValue(true)
                    // Local copies let the compiler smart-cast these mutable nullable properties
                    // after the null check.
                    val currentReservationDetails = reservationDetails
                    val currentGuestData = guestData
                    if (currentReservationDetails != null && currentGuestData != null) {
                        val modifyBookingAnalytics = ModifyBookingAnalytics(
                            reservationID = currentReservationDetails.reservation.identifier,
                            value = balanceDetails?.differenceTotalGrossAmount ?: 0.0,
                            currency = currentReservationDetails.hotelDetails.currencyCode,
                            item = ModifyBookingItem.GUESTS,
                            checkinDates = null,
                            checkoutDates = null,
                            guestAmounts = Pair(
                                currentReservationDetails.guestCount(),
                                currentReservationDetails.resolveSlotCount(currentGuestData)
                            )
                        )
                        modifyBookingTracker.trackPurchase(modifyBookingAnalytics)
                    }
                }
            }
            delay(200)
            count++
        }
        // Runs after the loop whether or not a match was found, so saving ends true even when all
        // ten checks miss; on a match it is posted a second time.
        savingMutable.postValue(true)
    }

    private suspend fun onError(
        error: Throwable,
        errorCode: String? = null,
        elementName: String? = null,
    ) {
        // Every failure is tracked under the GUESTS category before the user sees a message.
        modifyBookingTracker.trackModifyBookingError(
            errorCode = errorCode,
            elementName = elementName,
            BookingEditCategory.GUESTS
        )
        // Example: errorCount going 0→1 or 1→2 shows the generic message; 2→3 and beyond shows the
        // chat message with the reservation's segment code.
        errorCount++
        if (errorCount < 3) {
            errorMutable.postValue(modifyGuestToastMessageProvider.provideErrorMessage())
        } else {
            errorMutable.postValue(
                modifyGuestToastMessageProvider.provideErrorMessageToChat(reservationDetails?.segmentCode)
            )
        }
        // Clears both busy flags so the UI leaves its saving and loading state.
        savingMutable.postValue(false)
        loadingMutable.postValue(false)
        Logger2.d(error)
    }

    private suspend fun postGuestChanges(
        data: PostGuestData,
        reservationId: ReservationID,
        totalGuests: Int
    ) {
        // isNewGuest is always true here; on success the booking-success event fires before
        // polling starts.
        postGuest
            .saveGuest(data, isNewGuest = true)
            .onSuccessAsync {
                modifyBookingTracker.trackModifyBookingSuccess(BookingEditCategory.GUESTS)
                checkConfirmationSuccess(reservationId, totalGuests)
            }
            .onFailureAsync(::onError)
    }

    /**
     * Reads the stored reservation and guest form, then either updates the stay and saves the
     * guest, or, after an earlier stay update succeeded, only saves the guest.
     */
    fun confirm() {
        viewModelScope.launch {

            loadingMutable.postValue(true)

            // Snapshots keep one consistent view of the mutable fields for the whole coroutine.
            val reservationDetailsSnapshot = reservationDetails
            val guestDataSnapshot = guestData
            val guestDataFormSnapshot = guestDataSnapshot?.formData

            // A missing form inside guestData also aborts, with loading reset.
            if (reservationDetailsSnapshot == null
                || guestDataSnapshot == null
                || guestDataFormSnapshot == null
            ) {
                loadingMutable.postValue(false)
                return@launch
            }

            val postGuestData = PostGuestData(
                reservationId = guestDataSnapshot.reservationId,
                amadeusGuestId = guestDataSnapshot.amadeusGuestId,
                guestType = if (guestDataSnapshot.guestIndex == 1) GuestType.PrimaryGuest else GuestType.Guest,
                guestIndex = guestDataSnapshot.guestIndex,
                firstName = guestDataFormSnapshot.firstName,
                lastName = guestDataFormSnapshot.lastName,
                email = guestDataFormSnapshot.email,
                notify = null
            )

            if (modifying) {
                postGuestChanges(
                    postGuestData,
                    reservationDetailsSnapshot.reservation.identifier,
                    guestDataSnapshot.guestIndex
                )
            } else {
                // notify defaults to false when the form left it null; guestIndex doubles as the
                // new total guest count.
                confirmModifications
                    .updateStayDetails(
                        details = reservationDetailsSnapshot,
                        notifyGuests = guestDataFormSnapshot.notify ?: false,
                        numberOfGuests = guestDataSnapshot.guestIndex,
                    )
                    .onSuccessAsync {
                        modifying = true
                        postGuestChanges(
                            postGuestData,
                            reservationDetailsSnapshot.reservation.identifier,
                            guestDataSnapshot.guestIndex
                        )
                    }
                    .onFailureAsync(::onError)
            }
        }
    }

    /**
     * Stores the reservation, then either re-runs initGuest() with earlier guest data or flags the
     * guest as missing.
     */
    fun init(details: ReservationDetails) {
        this.reservationDetails = details

        viewModelScope.launch {
            // An earlier initGuest() call returned before loading anything because the reservation
            // was not yet set, so it is repeated here.
            guestData?.let { initGuest(it) } ?: guestMissingMutable.postValue(true)
        }
    }

    fun initGuest(data: EditGuestData) {
        viewModelScope.launch {
            // Acts as a busy flag until the balance request below finishes.
            guestMissingMutable.postValue(true)
            guestData = data

            // guestData is already stored, so a later init() can resume from here.
            val reservationDetailsSnapshot = reservationDetails ?: return@launch
            // A failed check is swallowed by getOrNull, leaving balanceDetails null for both
            // analytics and the mapper.
            balanceDetails = calculateModifications
                .checkRoomAvailability(
                    details = reservationDetailsSnapshot,
                    numberOfGuests = data.guestIndex,
                )
                .getOrNull()

            val modifyBookingAnalytics = ModifyBookingAnalytics(
                reservationID = reservationDetailsSnapshot.reservation.identifier,
                value = balanceDetails?.differenceTotalGrossAmount ?: 0.0,
                currency = reservationDetailsSnapshot.hotelDetails.currencyCode,
                item = ModifyBookingItem.GUESTS,
                checkinDates = null,
                checkoutDates = null,
                guestAmounts = Pair(
                    reservationDetailsSnapshot.guestCount(),
                    reservationDetailsSnapshot.resolveSlotCount(data)
                )
            )
            // The false flag separates this edit-to-confirm event from the one
            // reportGuestChanges() sends with true.
            modifyBookingTracker.trackEditToConfirm(modifyBookingAnalytics, false)
            // Runs in its own coroutine, so initGuest's outer coroutine ends without waiting for
            // the balance.
            viewModelScope.launch {
                getReservationBalanceDetails
                    .getBalance(reservationDetailsSnapshot)
                    .onSuccessAsync {
                        guestProfile = it
                        val display = displayMapper.map(data, balanceDetails, it)
                        overviewMutable.postValue(display)
                    }
                // Reached whether getBalance succeeded or failed, so the flag clears even when no
                // overview is posted.
                guestMissingMutable.postValue(false)
            }
        }
    }

    /**
     * Sends the edit-to-confirm event with the true flag, silently doing nothing until both the
     * reservation and guest data are set.
     */
    fun reportGuestChanges() {
        val reservationDetailsSnapshot = reservationDetails ?: return
        val guestDataSnapshot = guestData ?: return

        val modifyBookingAnalytics = ModifyBookingAnalytics(
            reservationID = reservationDetailsSnapshot.reservation.identifier,
            value = balanceDetails?.differenceTotalGrossAmount ?: 0.0,
            currency = reservationDetailsSnapshot.hotelDetails.currencyCode,
            item = ModifyBookingItem.GUESTS,
            checkinDates = null,
            checkoutDates = null,
            guestAmounts = Pair(
                reservationDetailsSnapshot.guestCount(),
                reservationDetailsSnapshot.resolveSlotCount(guestDataSnapshot)
            )
        )
        modifyBookingTracker.trackEditToConfirm(modifyBookingAnalytics, true)
    }
}
