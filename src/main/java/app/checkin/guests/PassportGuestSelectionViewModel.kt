/*
 * Drives the passport guest-selection screen. initialize stores the check-in data, seeds the guest
 * count and emits a display model whose callbacks write the counters back into this ViewModel. The
 * primary button copies the check-in states, derives the secondary-guest and child passport states
 * from the counters and emits them on statesEvents. The help callback emits Unit on saveEvents.
 * Saving before initialize has stored data emits nothing.
 */
package app.checkin.guests

import androidx.lifecycle.ViewModel
import app.checkin4.CheckinStatesData
import app.ui.extensions.asCallback
import app.ui.extensions.launchInViewModelScope
import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import privavan.guestselection.PassportGuestSelectionDisplay
import privavan.guestselection.mapper.PassportGuestSelectionDisplayMapper

class PassportGuestSelectionViewModel(
    private val mapper: PassportGuestSelectionDisplayMapper
) : ViewModel() {

    private var checkinStatesData: CheckinStatesData? = null
    /**
     * Null until the coroutine in initialize emits the first display.
     */
    private val _state = MutableStateFlow<PassportGuestSelectionDisplay?>(null)
    val state: StateFlow<PassportGuestSelectionDisplay?> = _state

    /**
     * This flow has no replay, so an event emitted while nothing collects is dropped.
     */
    private val _statesEvents = MutableSharedFlow<CheckinStates>()
    val statesEvents: SharedFlow<CheckinStates> = _statesEvents

    private val _saveEvents = MutableSharedFlow<Unit>()
    val saveEvents: SharedFlow<Unit> = _saveEvents

    fun initialize(checkinStatesData: CheckinStatesData) {
        launchInViewModelScope {
            this@PassportGuestSelectionViewModel.checkinStatesData = checkinStatesData
            // Seeded here so that saving without touching the counter uses the booked people
            // count.
            guestCount = checkinStatesData.reservationDetails.reservation.people

            _state.emit(
                mapper.mapDisplay(
                    onPrimaryButtonClick = ::saveGuestsSelector,
                    onGuestsCounterUpdate = { guestCount = it },
                    onChildrenCounterUpdate = { childrenCount = it },
                    onHelpClick = asCallback { _saveEvents.emit(Unit) },
                    initialNumberOfGuests = checkinStatesData.reservationDetails.reservation.people,
                )
            )
        }
    }

    /**
     * guestCount takes the reservation's people count at initialize; childrenCount starts at 0.
     * Saving without a selection marks children data NOT_NEEDED.
     */
    private var guestCount = 0
    private var childrenCount = 0

    private fun saveGuestsSelector() {
        launchInViewModelScope {
            // A null checkinStatesData ends the coroutine silently. For example, guestCount 2 and
            // childrenCount 0 give a secondary state of OPEN and a child state of NOT_NEEDED,
            // while guestCount 1 gives NOT_NEEDED for both.
            val updatedCheckinStatesData = checkinStatesData?.checkinStates?.copy(
                passportStateSecondaryGuest = if (guestCount > 1) CheckinStatesState.OPEN else CheckinStatesState.NOT_NEEDED,
                passportStateChild = if (childrenCount > 0) CheckinStatesState.OPEN else CheckinStatesState.NOT_NEEDED
            ) ?: return@launchInViewModelScope

            _statesEvents.emit(updatedCheckinStatesData)
        }
    }
}
