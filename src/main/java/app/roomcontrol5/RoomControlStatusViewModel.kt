/*
 * Checks whether room controls are available, loads a reservation's details, turns them into
 * room-control display pages and publishes the results and error texts through LiveData.
 * initialize is the entry point: an availability failure posts an unavailable message and is
 * logged, and on success the reservation is fetched, stored in currentReservation and passed to
 * createPages. publishReservation and emitCurrentReservation re-send that stored reservation, so
 * they only post after a successful load.
 */
package app.roomcontrol5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin4.ReservationDetails
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.reservation.usecase2.GetReservationDetails
import app.tresult.onFailure
import app.tresult.onSuccess
import livedata.SingleLiveEvent
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import display.control.ErrorMessageMapper
import display.control.PageLocator
import display.control.RoomControlDisplayMapper
import kotlinx.coroutines.launch
import presentation.error.CMErrorMessageMapper
import roomcontrol2.RoomControlFetcher
import roomcontrol4.RoomControlDisplay
import app.logger.Logger as Logger2

class RoomControlStatusViewModel(
    private val getReservationDetails: GetReservationDetails,
    private val areRoomControlsAvailable: RoomControlFetcher,
    private val displayMapper: RoomControlDisplayMapper,
    private val indexMapper: PageLocator,
    private val roomControlErrorMapper: ErrorMessageMapper,
    private val errorMessageMapper: CMErrorMessageMapper,
) : ViewModel() {
    /**
     * Stays null until reservation details load successfully, and while it is null
     * publishReservation and emitCurrentReservation post nothing.
     */
    private var currentReservation: ReservationDetails? = null

    private val pagesSource = MutableLiveData<RoomControlDisplay>()
    val pages: LiveData<RoomControlDisplay> = pagesSource
    private val errorMessageSource = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = errorMessageSource
    private val unavailableMessageSource = SingleLiveEvent<String>()
    val unavailableMessage: LiveData<String> = unavailableMessageSource
    private val loadingSource = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = loadingSource
    private val reservationSource = MutableLiveData<ReservationDetails>()
    val reservation: LiveData<ReservationDetails> = reservationSource
    private val reservationEventSource = SingleLiveEvent<ReservationDetails>()
    val reservationEvent: LiveData<ReservationDetails> = reservationEventSource

    private suspend fun createPages(reservation: ReservationDetails, page: Int) {
        val list = displayMapper.map(
            reservation,
        )
        if (list != null) {
            // Picks the starting position within the built list from the page number the caller
            // asked for.
            val index = indexMapper.findPageIndex(
                page,
                list,
            )
            // postValue hands the value to the main thread, so this works from any coroutine
            // dispatcher.
            pagesSource.postValue(RoomControlDisplay(reservation, index, list))
        } else {
            // No displays could be built: report room controls as unavailable
            viewModelScope.launch {
                // Passes null because there is no failure cause here, unlike the fetch-failure
                // path in initialize that passes the real error.
                unavailableMessageSource.postValue(roomControlErrorMapper.getErrorMessage(null))
            }
        }
    }

    fun initialize(reservationID: ReservationID, page: Int) {
        viewModelScope.launch {
            // On failure both the async handler and onFailure run: the unavailable message is
            // posted and the error is logged; onSuccess runs only when the fetch succeeded.
            areRoomControlsAvailable.fetch().onFailureAsync {
                unavailableMessageSource.postValue(roomControlErrorMapper.getErrorMessage(it))
            }.onFailure {
                Logger2.e(
                    it,
                )
            }.onSuccess {
                getReservationDetails.getReservationDetails(
                    reservationID,
                ).onSuccessAsync {
                    // Stored before pages are built, so the reservation can still be published
                    // even when createPages reports room controls unavailable.
                    currentReservation = it
                    createPages(
                        it,
                        page,
                    )
                }.onFailure {
                    Logger2.e(
                        it,
                    )
                }
            }
        }
    }

    /**
     * Only ever posts true; nothing in this class posts false.
     */
    fun startLoading() = loadingSource.postValue(true)

    fun publishReservation() {
        currentReservation?.let { reservationSource.postValue(it) }
    }

    /**
     * Runs in viewModelScope, so the mapping and post are cancelled if the ViewModel is cleared.
     */
    fun showError(error: Throwable) {
        viewModelScope.launch {
            errorMessageSource.postValue(
                errorMessageMapper.map(
                    error,
                ),
            )
        }
    }

    /**
     * Sends the same stored reservation as publishReservation, but through the separate
     * reservationEvent stream.
     */
    fun emitCurrentReservation() {
        currentReservation?.let {
            reservationEventSource.postValue(
                it,
            )
        }
    }
}
