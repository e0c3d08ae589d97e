/*
 * Backs a screen that edits, adds or removes one guest on a reservation and reports progress to
 * the UI through LiveData streams. init loads the reservation and decides whether removal is
 * offered, and form focus changes revalidate the form and set the button state. Save and remove
 * each set a loading button state, call the reservation use cases, send analytics, show a toast
 * and emit a close event on success. Every failure goes through onError, which counts errors for
 * the lifetime of the view model. The buttons are reset to idle at the end of each flow.
 */
package editguest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.booking.analytics3.BookingEditCategory
import app.booking.analytics3.BookingEventListener
import app.booking.analytics4.ModifyBookingAnalytics
import app.booking.analytics4.ModifyBookingItem
import app.checkin4.GuestType
import app.checkin4.PostGuestData
import app.checkin4.ReservationDetails
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import livedata.SingleLiveEvent
import app.logger.Logger as AppLogger
import app.modifications.CalculatedModifications
import reservation.display.ModifyGuestToast
import app.reservation.toast.ModifyGuestToastMessageProvider
import app.reservation.usecase2.DeleteGuest
import app.reservation.usecase2.GetReservationBalance
import app.reservation.usecase2.GetReservationDetails
import app.reservation.usecase2.RemoveGuest
import app.reservation.usecase2.SaveReservationGuest
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.mapAsync
import reservation.checkin2.CheckinAvailabilityCheck
import reservation.checkin2.ReservationAvailabilityChecker
import reservation.checkin2.StayDetailsUpdater
import cache.CachingStrategy
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import validation.FormValidationErrorMapper
import editguest2.EditGuestDisplayMapper
import editguest3.EditGuestButtonDisplay
import editguest3.EditGuestDisplay
import editguest3.EditGuestDoneData
import editguest3.EditGuestForm
import editguest3.EditGuestFormErrorStatus
import editguest3.resolveSlotCount
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes every use case and mapper through its constructor. Mutable state lives only in the private
 * fields below and in the LiveData holders, which all coroutines on viewModelScope share.
 */
class EditGuestViewModel(
    private val getReservationBalance: GetReservationBalance,
    private val postGuest: SaveReservationGuest,
    private val editSecondGuest: RemoveGuest,
    private val deleteGuest: DeleteGuest,
    private val getReservationDetails: GetReservationDetails,
    private val confirmModifications: StayDetailsUpdater,
    private val calculateModifications: ReservationAvailabilityChecker,
    private val validationErrorMapper: FormValidationErrorMapper,
    private val modifyGuestToastMessageProvider: ModifyGuestToastMessageProvider,
    private val displayMapper: EditGuestDisplayMapper,
    private val modifyBookingTracker: BookingEventListener,
    private val canModifyReservationGuestAmount: CheckinAvailabilityCheck
) : ViewModel() {

    /**
     * Counts every error passed to onError and is never reset, so the third error from any flow
     * switches to the chat message.
     */
    private var errorAttempts: Int = 0
    /**
     * Set in init and used as the baseline for deciding whether the form has changed, and for the
     * segment code in the chat error message.
     */
    private var guestData: EditGuestData? = null
    private var originalAmount: Double = 0.0
    /**
     * Stays null when the details lookup in init fails, which turns off both the price check and
     * the check-in check.
     */
    private var reservation: ReservationDetails? = null

    /**
     * Must be called before the other methods, because guestData is only set inside this
     * coroutine. The loading flag is posted true on entry and false once the display has been
     * posted.
     */
    fun init(data: EditGuestData, displayReservationAmount: Double) {
        originalAmount = displayReservationAmount

        viewModelScope.launch {

            _isLoadingLiveData.postValue(true)

            guestData = data

            reservation =
                getReservationDetails.getReservationDetails(data.reservationId).getOrNull()

            // True only when the balance lookup returns a non-zero pricePaid. A missing
            // reservation or a failed balance lookup falls back to 0f, so pricePaid 12.5f gives
            // true and a failed lookup gives false.
            val hasPrice: Boolean =
                (reservation?.let { getReservationBalance.getBalance(it).getOrNull()?.pricePaid } ?: 0f) != 0f

            // Comparing with == true turns both a null reservation and a failed check into false.
            val isCheckinAvailable: Boolean =
                reservation?.let { canModifyReservationGuestAmount.isCheckinAvailable(it) }
                    ?.getOrNull() == true

            // All four conditions must hold. For example, an existing guest with guestIndex 2, no
            // price paid and check-in available gives true. The primary guest (index 1), a new
            // guest or any paid price gives false.
            val isEmptyGuestRemovalFlow: Boolean =
                data.newGuest
                    .not()
                    .and(data.guestIndex != 1)
                    .and(hasPrice.not())
                    .and(isCheckinAvailable)

            // The price flag here comes from the amount the caller passed in, not from the balance
            // fetched above. The two can therefore differ.
            _focusLiveData.postValue(
                displayMapper.map(
                    data = data,
                    hasPriceImplications = displayReservationAmount != 0.0,
                    canRemove = isEmptyGuestRemovalFlow
                )
            )

            // Built but not posted
            EditGuestButtonDisplay(
                saveButtonEnabled = false,
                removeButtonEnabled = true,
                saveButtonLoading = false,
                removeButtonLoading = false
            )

            // Runs on every path through the coroutine because no step above returns early.
            _isLoadingLiveData.postValue(false)
        }
    }

    /**
     * Reads the current value, so a state sent with postValue counts only once it has been
     * dispatched. save sets the value directly so that its busy state is visible at once.
     */
    fun isBusy() = _buttonStateLiveData.value?.removeButtonLoading == true ||
            _buttonStateLiveData.value?.saveButtonLoading == true

    /**
     * Runs on every focus change. The button update is skipped while a save or remove is in
     * progress, so the loading state is not overwritten.
     */
    fun onFormFocusChanged(form: EditGuestForm) {
        viewModelScope.launch {
            val validity = validationErrorMapper.map(form)
            _validityLiveData.postValue(validity)
            if (isBusy().not()) {
                // The non-short-circuit `and` still evaluates both sides. Save is enabled only
                // when the form is complete and differs from the form data given to init.
                _buttonStateLiveData.postValue(
                    EditGuestButtonDisplay(
                        saveButtonEnabled = validity.isComplete() and
                                (form != guestData?.formData),
                        removeButtonEnabled = true,
                        saveButtonLoading = false,
                        removeButtonLoading = false
                    )
                )
            }
        }
    }

    /**
     * Ignored while busy. An incomplete form only posts its validity and never reaches save.
     */
    fun onSaveButtonClicked(data: EditGuestData) {
        if (isBusy()) return
        viewModelScope.launch {
            val validity = validationErrorMapper.map(data.formData)
            if (validity.isComplete()) {
                save(data = data)
            } else {
                _validityLiveData.postValue(validity)
            }
            // Posts the error toast for one or more empty fields. This check runs after the save
            // launch, so it does not wait for save to finish.
            if (validity.countEmptyFields() >= 1) {
                _navigationLiveData.postValue(modifyGuestToastMessageProvider.provideErrorMessage())
            }
        }
    }

    /**
     * Shows the remove spinner, deletes the guest, then shrinks the stay to one guest and waits
     * until the backend reflects the change.
     */
    fun remove(data: EditGuestData) {
        if (isBusy()) return

        viewModelScope.launch {
            _buttonStateLiveData.postValue(
                EditGuestButtonDisplay(
                    saveButtonEnabled = false,
                    saveButtonLoading = false,
                    removeButtonEnabled = false,
                    removeButtonLoading = true
                )
            )

            // Without form data no delete call is made. A failed delete reports the error, restores
            // the buttons and ends the remove flow here.
            data.formData?.let { formData ->

                PostGuestData(
                    reservationId = data.reservationId,
                    amadeusGuestId = data.amadeusGuestId,
                    guestType = if (data.guestIndex == 1) GuestType.PrimaryGuest else GuestType.Guest,
                    guestIndex = data.guestIndex,
                    firstName = formData.firstName,
                    lastName = formData.lastName,
                    email = formData.email,
                    notify = null
                ).let { guest ->
                    val result = deleteGuest.deleteGuest(guest)
                    // Reports the failure before the branch below restores the buttons and leaves
                    // the coroutine.
                    result.onFailureAsync { error -> onError(error) }
                    // A failed delete stops the flow here, so the stay is never reduced to one
                    // guest.
                    if (result is TResult.Failure) {
                        _buttonStateLiveData.postValue(
                            EditGuestButtonDisplay(
                                saveButtonEnabled = data.formData != guestData?.formData &&
                                        validationErrorMapper.map(data.formData).isComplete(),
                                removeButtonEnabled = true,
                                saveButtonLoading = false,
                                removeButtonLoading = false
                            )
                        )
                        // Leaves the whole coroutine, so the button reset at the end of remove is
                        // not reached. The reset just above takes its place.
                        return@launch
                    }
                }
            }

            // A fresh details fetch supplies the identifier, currency and current guest count. The
            // analytics pairs record that guest count moving to 1.
            getReservationDetails.getReservationDetails(data.reservationId)
                .onSuccessAsync { details ->

                    modifyBookingTracker.trackEditToConfirm(
                        ModifyBookingAnalytics(
                            details.reservation.identifier,
                            0.0,
                            details.hotelDetails.currencyCode,
                            ModifyBookingItem.GUESTS,
                            null,
                            null,
                            details.guestCount() to 1
                        ), navigateBack = false
                    )
                    modifyBookingTracker.trackPurchase(
                        ModifyBookingAnalytics(
                            details.reservation.identifier,
                            0.0,
                            details.hotelDetails.currencyCode,
                            ModifyBookingItem.GUESTS,
                            null,
                            null,
                            details.guestCount() to 1
                        )
                    )

                    // Sets the stay to exactly one guest, whatever the count was before.
                    confirmModifications.updateStayDetails(
                        details = details,
                        notifyGuests = false,
                        numberOfGuests = 1
                    ).onSuccessAsync {
                        // Suspends in a polling loop before the success tracking below runs.
                        checkDeleteSuccess(
                            data.reservationId,
                            1,
                            data
                        )
                        modifyBookingTracker.trackModifyBookingSuccess(BookingEditCategory.GUESTS)
                    }.onFailureAsync {
                        // Each of the two failures, the update and the details fetch, is reported
                        // separately through onError.
                        onError(it)
                    }
                }.onFailureAsync { onError(it) }

            // Runs after the success and failure callbacks above, so the buttons return to idle on
            // both paths.
            _buttonStateLiveData.postValue(
                EditGuestButtonDisplay(
                    saveButtonEnabled = data.formData != guestData?.formData &&
                            validationErrorMapper.map(data.formData).isComplete(),
                    removeButtonEnabled = true,
                    saveButtonLoading = false,
                    removeButtonLoading = false
                )
            )
        }
    }

    /**
     * Returns without any UI change when formData is null, so the caller's launch ends quietly in
     * that case.
     */
    private fun save(data: EditGuestData) {
        val formData = data.formData ?: return

        viewModelScope.launch {
            // Assigned directly rather than posted, so isBusy returns true at once and blocks a
            // second tap.
            _buttonStateLiveData.value =
                EditGuestButtonDisplay(
                    saveButtonEnabled = false,
                    removeButtonEnabled = false,
                    saveButtonLoading = true,
                    removeButtonLoading = false
                )

            // guestIndex 1 maps to PrimaryGuest and every other index to Guest. That type selects
            // the branch in the when below.
            val guest = PostGuestData(
                reservationId = data.reservationId,
                amadeusGuestId = data.amadeusGuestId,
                guestType = if (data.guestIndex == 1) GuestType.PrimaryGuest else GuestType.Guest,
                guestIndex = data.guestIndex,
                firstName = formData.firstName,
                lastName = formData.lastName,
                email = formData.email,
                notify = formData.notify
            )

            // A failed fetch resets the buttons and leaves the coroutine. The guest is not saved.
            val details = getReservationDetails.getReservationDetails(data.reservationId)

            val reservationDetails = when (details) {
                is TResult.Failure -> {
                    onError(details.exception)
                    _buttonStateLiveData.postValue(
                        EditGuestButtonDisplay(
                            saveButtonEnabled = formData != guestData?.formData &&
                                    validationErrorMapper.map(formData).isComplete(),
                            removeButtonEnabled = true,
                            saveButtonLoading = false,
                            removeButtonLoading = false
                        )
                    )
                    return@launch
                }
                is TResult.Success -> details.value
            }

            // The when acts as an expression, and its TResult feeds the success and failure
            // callbacks below. The primary guest is saved directly, using newGuest from the data.
            when (guest.guestType) {
                GuestType.PrimaryGuest ->
                    postGuest.saveGuest(guest, data.newGuest)

                else ->
                    if (reservationDetails.secondGuest == null) {
                        // A failed calculation counts as a price difference
                        val hasPriceDifference = calculateModifications.checkRoomAvailability(
                            details = reservationDetails,
                            numberOfGuests = 2
                        ).runCatching {
                            (getOrNull() as? CalculatedModifications)?.differenceTotalGrossAmount != 0.0
                        }.getOrDefault(true)
                        // A price difference stops the save and only emits the success event,
                        // leaving the next step to the observer. For example,
                        // differenceTotalGrossAmount 15.0 stops here, while 0.0 goes on to the
                        // update.
                        if (hasPriceDifference) {
                            _successLiveData.postValue(Unit)
                            _buttonStateLiveData.postValue(
                                EditGuestButtonDisplay(
                                    saveButtonEnabled = formData != guestData?.formData &&
                                            validationErrorMapper.map(formData).isComplete(),
                                    removeButtonEnabled = true,
                                    saveButtonLoading = false,
                                    removeButtonLoading = false
                                )
                            )
                            return@launch
                        }
                        // Raises the stay to two guests first. The guest is saved as new only
                        // after that update succeeds, through mapAsync.
                        confirmModifications.updateStayDetails(
                            details = reservationDetails,
                            notifyGuests = formData.notify ?: false,
                            numberOfGuests = 2
                        ).mapAsync {
                            postGuest.saveGuest(guest, isNewGuest = true)
                        }
                    } else {
                        // Runs when the reservation already has a second guest.
                        editSecondGuest.removeGuest(guest)
                    }
            }.onSuccessAsync {
                // The pair records the current guest count and the count given by resolveSlotCount
                // for this data.
                modifyBookingTracker.trackEditToConfirm(
                    ModifyBookingAnalytics(
                        reservationDetails.reservation.identifier,
                        0.0,
                        reservationDetails.hotelDetails.currencyCode,
                        ModifyBookingItem.GUESTS,
                        null,
                        null,
                        reservationDetails.guestCount() to reservationDetails.resolveSlotCount(data)
                    ), navigateBack = false
                )
                modifyBookingTracker.trackPurchase(
                    ModifyBookingAnalytics(
                        reservationDetails.reservation.identifier,
                        0.0,
                        reservationDetails.hotelDetails.currencyCode,
                        ModifyBookingItem.GUESTS,
                        null,
                        null,
                        reservationDetails.guestCount() to reservationDetails.resolveSlotCount(data)
                    )
                )

                // On success a toast and a close event are emitted, with guestIsCurrentUser passed
                // through.
                _navigationLiveData.postValue(modifyGuestToastMessageProvider.provideSuccessMessage())
                _closeEventsLiveData.postValue(
                    EditGuestDoneData(
                        guestIsCurrentUser = data.guestIsCurrentUser
                    )
                )
                modifyBookingTracker.trackEditGuestSuccess()
            }.onFailureAsync {
                // Sends the exception message and its cause's message as error code and element
                // name before the shared error handling.
                modifyBookingTracker.trackGuestError(
                    errorCode = it.message,
                    elementName = it.cause?.message
                )
                onError(it)
            }

            // Runs after either callback, so the buttons return to idle whether the save succeeded
            // or failed. The early returns above post their own reset.
            _buttonStateLiveData.postValue(
                EditGuestButtonDisplay(
                    saveButtonEnabled = formData != guestData?.formData &&
                            validationErrorMapper.map(formData).isComplete(),
                    removeButtonEnabled = true,
                    saveButtonLoading = false,
                    removeButtonLoading = false
                )
            )
        }
    }

    /**
     * Called only from remove, with numberOfGuests 1.
     */
    private suspend fun checkDeleteSuccess(
        reservationId: ReservationID,
        numberOfGuests: Int,
        data: EditGuestData
    ) {
        var successful = false
        // Polls the reservation online until it reports the expected number of guests
        for (i in 0 until 10) {
            if (successful) break
            getReservationDetails.getReservationDetails(
                reservationId,
                CachingStrategy.OnlineOnly
            ).onSuccessAsync { details ->
                if (details.reservation.people == numberOfGuests) {
                    successful = true
                }
            }
            // The delay also runs after the attempt that matched, so the loop waits once more
            // before breaking.
            delay(200)
        }
        // The toast and close event are posted once the loop ends, whether it ended by a match or
        // after the tenth attempt.
        val editGuestDoneData = EditGuestDoneData(
            guestIsCurrentUser = data.guestIsCurrentUser
        )
        _navigationLiveData.postValue(modifyGuestToastMessageProvider.provideSuccessMessage())
        _closeEventsLiveData.postValue(editGuestDoneData)
    }

    /**
     * Every caller here passes only the throwable, so the tracker gets null for errorCode and
     * elementName.
     */
    private suspend fun onError(error: Throwable, errorCode: String? = null, elementName: String? = null) {
        modifyBookingTracker.trackModifyBookingError(
            errorCode, elementName, BookingEditCategory.GUESTS
        )
        errorAttempts += 1
        // The counter increments before this check. Going from 0 to 1 or from 1 to 2 shows the
        // generic toast, and 2 to 3 and later show the chat message with the segment code.
        if (errorAttempts < 3) {
            _navigationLiveData.postValue(modifyGuestToastMessageProvider.provideErrorMessage())
        } else {
            _navigationLiveData.postValue(
                modifyGuestToastMessageProvider.provideErrorMessageToChat(
                    bookingCode = guestData?.segmentCode
                )
            )
        }
        // Logs the throwable after the toast has been posted.
        AppLogger.d(error)
    }

    /**
     * Each private mutable holder is exposed only as a read-only LiveData, so only this class can
     * post values.
     */
    private val _isLoadingLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData

    private val _buttonStateLiveData = MutableLiveData<EditGuestButtonDisplay>()
    val buttonStateLiveData: LiveData<EditGuestButtonDisplay> = _buttonStateLiveData

    private val _focusLiveData = MutableLiveData<EditGuestDisplay>()
    val focusLiveData: LiveData<EditGuestDisplay> = _focusLiveData

    /**
     * Closing the screen and navigation toasts use SingleLiveEvent, while loading, button, display
     * and validity state use plain MutableLiveData.
     */
    private val _closeEventsLiveData = SingleLiveEvent<EditGuestDoneData>()
    val closeEventsLiveData: LiveData<EditGuestDoneData> = _closeEventsLiveData

    /**
     * Posted only when adding a second guest would change the price.
     */
    private val _successLiveData = SingleLiveEvent<Unit>()
    val successLiveData: LiveData<Unit> = _successLiveData

    private val _navigationLiveData = SingleLiveEvent<ModifyGuestToast>()
    val navigationLiveData: LiveData<ModifyGuestToast> = _navigationLiveData

    /**
     * Posted by focus changes and by a save attempt on an incomplete form.
     */
    private val _validityLiveData = MutableLiveData<EditGuestFormErrorStatus>()
    val validityLiveData: LiveData<EditGuestFormErrorStatus> = _validityLiveData
}
